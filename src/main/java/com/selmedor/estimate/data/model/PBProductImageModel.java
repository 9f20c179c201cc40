/*
 * Holds a list of ImageModel and passes it through a Parcel. The list comes either from the public
 * constructor or from the Parcel constructor, which rebuilds it with ImageModel.CREATOR in the
 * same typed-list form that writeToParcel writes.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PBProductImageModel implements Parcelable {

    public static final Creator<PBProductImageModel> CREATOR = new Creator<PBProductImageModel>() {
        @Override
        public PBProductImageModel createFromParcel(Parcel in) { return new PBProductImageModel(in); }

        @Override
        public PBProductImageModel[] newArray(int size) { return new PBProductImageModel[size]; }
    };

    List<ImageModel> productImages;

    /**
     * The list is kept by reference, so later changes made by the caller show up through getImage
     * and in what gets parcelled.
     */
    public PBProductImageModel(List<ImageModel> productImages) {
        this.productImages = productImages;
    }

    public List<ImageModel> getImage() {
        return productImages;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(productImages);
    }

    protected PBProductImageModel(Parcel in) {
        // A null list that writeTypedList wrote comes back as null here, so getImage can return
        // null.
        productImages = in.createTypedArrayList(ImageModel.CREATOR);
    }
}
