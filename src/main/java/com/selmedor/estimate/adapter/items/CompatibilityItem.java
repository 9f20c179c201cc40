package com.selmedor.estimate.adapter.items;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One pair of the compatibility check (CompatibilityCheckCallback), handed to
 * CompatibilityCheckActivity as a Parcelable list and shown by CompatibilityListAdapter.
 */
public class CompatibilityItem implements Parcelable {
    public static final Parcelable.Creator<CompatibilityItem> CREATOR = new CompatibilityItemCreator();

    private final String result;
    private final String firstName;
    private final String firstMessage;
    private final String secondName;
    private final String secondMessage;

    public CompatibilityItem(String result, String firstName, String firstMessage, String secondName, String secondMessage) {
        this.result = result;
        this.firstName = firstName;
        this.firstMessage = firstMessage;
        this.secondName = secondName;
        this.secondMessage = secondMessage;
    }

    CompatibilityItem(Parcel source) {
        this(source.readString(), source.readString(), source.readString(), source.readString(), source.readString());
    }

    /**
     * The view type of the row: 1 success, 2 fail, anything else impossible. The server's "result"
     * of the pair is read as that code, so "1" gives 1, "2" gives 2, and any other value (also
     * null) shows the impossible row.
     */
    public int getType() {
        if ("1".equals(result)) return 1;
        if ("2".equals(result)) return 2;
        return 3;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFirstMessage() {
        return firstMessage;
    }

    public String getSecondName() {
        return secondName;
    }

    public String getSecondMessage() {
        return secondMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(result);
        dest.writeString(firstName);
        dest.writeString(firstMessage);
        dest.writeString(secondName);
        dest.writeString(secondMessage);
    }
}
