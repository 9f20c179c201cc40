/*
 * A response carrying a list of banner entries that can pass through an Android Parcel.
 * ResponseState supplies the base response type and getResult exposes the list. Parcelling here
 * covers only the list: writeToParcel stores it with writeTypedList and the Parcel constructor
 * rebuilds it through BannerItemModel.CREATOR, so nothing ResponseState may hold is written by
 * this class. Each BannerItemModel writes and reads its six fields in one fixed order.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BannerModel extends ResponseState<List<BannerModel.BannerItemModel>> implements Parcelable {
    @Override
    public List<BannerItemModel> getResult() {
        return result;
    }

    List<BannerItemModel> result;

    /**
     * Rebuilds the list with BannerItemModel.CREATOR; a list written as null by writeTypedList
     * comes back as null.
     */
    protected BannerModel(Parcel in) {
        result = in.createTypedArrayList(BannerItemModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BannerModel> CREATOR = new Creator<BannerModel>() {
        @Override
        public BannerModel createFromParcel(Parcel in) {
            return new BannerModel(in);
        }

        @Override
        public BannerModel[] newArray(int size) {
            return new BannerModel[size];
        }
    };

    /**
     * Static, so items can be created from a parcel without an enclosing BannerModel.
     */
    public static class BannerItemModel implements Parcelable {
        public String getContents() {
            return contents;
        }
        public String getExposureStart() {
            return exposureStart;
        }
        public String getExposureEnd() {
            return exposureEnd;
        }
        public int getEventTypeValue() {
            return eventTypeValue;
        }

        public int getEventServiceSeq() {
            return eventServiceSeq;
        }
        public String getTitle() {
            return title;
        }

        String contents;
        String exposureStart;
        String exposureEnd;
        int eventTypeValue;
        int eventServiceSeq;
        String title;

        /**
         * Reads exactly in write order: three strings, two ints, then the title string; reordering
         * or retyping one side shifts every later field.
         */
        protected BannerItemModel(Parcel in) {
            contents = in.readString();
            exposureStart = in.readString();
            exposureEnd = in.readString();
            eventTypeValue = in.readInt();
            eventServiceSeq = in.readInt();
            title = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(contents);
            dest.writeString(exposureStart);
            dest.writeString(exposureEnd);
            dest.writeInt(eventTypeValue);
            dest.writeInt(eventServiceSeq);
            dest.writeString(title);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<BannerItemModel> CREATOR = new Creator<BannerItemModel>() {
            @Override
            public BannerItemModel createFromParcel(Parcel in) {
                return new BannerItemModel(in);
            }

            @Override
            public BannerItemModel[] newArray(int size) {
                return new BannerItemModel[size];
            }
        };
    }
}
