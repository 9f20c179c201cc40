/*
 * Parcelable creator for CompatibilityItem: it builds one item by passing the Parcel to the item's
 * Parcel constructor, and it allocates typed arrays of the requested size.
 */
package com.selmedor.estimate.adapter.items;

import android.os.Parcel;
import android.os.Parcelable;

final class CompatibilityItemCreator implements Parcelable.Creator<CompatibilityItem> {
    @Override
    public CompatibilityItem createFromParcel(Parcel source) {
        return new CompatibilityItem(source);
    }

    @Override
    public CompatibilityItem[] newArray(int size) {
        return new CompatibilityItem[size];
    }
}
