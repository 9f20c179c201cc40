/*
 * Describes one icon shown on an item: its text, its type, and an event title and URL. It can be
 * filled through setters or rebuilt from a Parcel. The four strings are written and read back in
 * one fixed order.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IconListItemModel implements Parcelable {

    String iconText;
    /**
     * 아이콘 타입 [MD추천플러스, MD추천, 사은품, 퍼펙트케어, 유튜브채널, 조립갤러리]
     */
    String iconType;
    String eventTitle;
    String eventUrl;

    /**
     * Leaves all four fields null until the setters fill them.
     */
    public IconListItemModel() {

    }

    public String getEventTitle() {
        return eventTitle;
    }

    public String getEventUrl() {
        return eventUrl;
    }

    public String getIconText() {
        return iconText;
    }

    public String getIconType() {
        return iconType;
    }


    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void setEventUrl(String eventUrl) {
        this.eventUrl = eventUrl;
    }

    public void setIconText(String iconText) {
        this.iconText = iconText;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is iconText, iconType, eventTitle, eventUrl. The Parcel constructor reads the
        // same order, so both must change together.
        dest.writeString(this.iconText);
        dest.writeString(this.iconType);
        dest.writeString(this.eventTitle);
        dest.writeString(this.eventUrl);
    }

    protected IconListItemModel(Parcel in) {
        // Each readString returns exactly what was written, including null, so unset fields stay
        // null after the round trip.
        this.iconText = in.readString();
        this.iconType = in.readString();
        this.eventTitle = in.readString();
        this.eventUrl = in.readString();
    }

    /**
     * Used by Parcel readers such as createTypedArrayList to rebuild instances and arrays of this
     * type.
     */
    public static final Parcelable.Creator<IconListItemModel> CREATOR = new Parcelable.Creator<IconListItemModel>() {
        @Override
        public IconListItemModel createFromParcel(Parcel source) {
            return new IconListItemModel(source);
        }

        @Override
        public IconListItemModel[] newArray(int size) {
            return new IconListItemModel[size];
        }
    };
}
