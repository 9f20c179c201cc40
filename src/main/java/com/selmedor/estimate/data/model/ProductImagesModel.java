/*
 * Wraps a list of ImageModel and passes it through a Parcel, written as a typed list and rebuilt
 * with ImageModel.CREATOR. The protected no-argument constructor leaves the list null.
 * ProductListItemModel creates such an instance in setProductImageUrl, and getImage on it returns
 * null.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductImagesModel implements Parcelable {

    public static final Creator<ProductImagesModel> CREATOR = new Creator<ProductImagesModel>() {
        @Override
        public ProductImagesModel createFromParcel(Parcel in) { return new ProductImagesModel(in); }

        @Override
        public ProductImagesModel[] newArray(int size) { return new ProductImagesModel[size]; }
    };

    List<ImageModel> image;

    public ProductImagesModel(List<ImageModel> image) {
        this.image = image;
    }

    public List<ImageModel> getImage() {
        return image;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(image);
    }

    /**
     * The class has no setter for the list, so an instance built here keeps a null list.
     */
    protected ProductImagesModel() {
    }

    protected ProductImagesModel(Parcel in) {
        image = in.createTypedArrayList(ImageModel.CREATOR);
    }
}
