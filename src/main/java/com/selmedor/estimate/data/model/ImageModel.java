package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One product image URL; ProductImagesModel, PBProductImageModel and ProductModel keep lists of
 * them (small, medium and large at indexes 0, 1 and 2 in ProductListItemModel).
 */
public class ImageModel implements Parcelable {

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) { return new ImageModel(in); }

        @Override
        public ImageModel[] newArray(int size) { return new ImageModel[size]; }
    };

    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    protected ImageModel(Parcel in) {
        url = in.readString();
    }
}
