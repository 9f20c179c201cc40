/*
 * Holds lists of URL paths that decide how in-app web pages are handled, one list per action, and
 * passes them between components as a Parcelable. Each list is written with writeSerializable and
 * read back with readSerializable in one fixed order. SettingDataModel exposes an instance as its
 * urlAction.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UrlActionModel implements Parcelable {

    public ArrayList<String> selmedorServices; // 서비스 웹페이지 경로
    public ArrayList<String> externalBrowsers;// 외부 브라우저로 열기 필요한 경로
    public ArrayList<String> notBase; // 특수 URL, 직접 구현 필요
    public ArrayList<String> hiddenNavigation; // 네비게이션 안보이게
    public ArrayList<String> hiddenActionBar; // 액션바 안보이게
    public ArrayList<String> newWindow; // 새창 필요

    /**
     * Fills every list from the parcel through readFromParcel.
     */
    public UrlActionModel (Parcel parcel) {
        readFromParcel(parcel);
    }

    private void readFromParcel(Parcel parcel) {
        // The unchecked casts rely on writeToParcel having written ArrayList values in this same
        // order; any other order would assign lists to the wrong fields.
        selmedorServices = (ArrayList<String>) parcel.readSerializable();
        externalBrowsers= (ArrayList<String>) parcel.readSerializable();
        notBase = (ArrayList<String>) parcel.readSerializable();
        hiddenNavigation = (ArrayList<String>) parcel.readSerializable();
        hiddenActionBar = (ArrayList<String>) parcel.readSerializable();
        newWindow = (ArrayList<String>) parcel.readSerializable();
    }

    public ArrayList<String> getSelmedorServices() {
        return selmedorServices;
    }

    public ArrayList<String> getExternalBrowsers() {
        return externalBrowsers;
    }

    public ArrayList<String> getHiddenActionBar() {
        return hiddenActionBar;
    }

    public ArrayList<String> getHiddenNavigation() {
        return hiddenNavigation;
    }

    public ArrayList<String> getNewWindow() {
        return newWindow;
    }

    public ArrayList<String> getNotBase() {
        return notBase;
    }

    @Override
    public String toString() {
        return "UrlActionData{" +
                "selmedorServices=" + selmedorServices +
                ", externalBrowsers=" + externalBrowsers +
                ", notBase=" + notBase +
                ", hiddenNavigation=" + hiddenNavigation +
                ", hiddenActionBar=" + hiddenActionBar +
                ", newWindow=" + newWindow +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ArrayList is Serializable, so each list goes in as one value. The order must stay in
        // step with readFromParcel.
        dest.writeSerializable(selmedorServices);
        dest.writeSerializable(externalBrowsers);
        dest.writeSerializable(notBase);
        dest.writeSerializable(hiddenNavigation);
        dest.writeSerializable(hiddenActionBar);
        dest.writeSerializable(newWindow);
    }

    public static final Creator<UrlActionModel> CREATOR = new Creator<UrlActionModel>() {
        @Override
        public UrlActionModel createFromParcel(Parcel source) {
            return new UrlActionModel(source);
        }

        @Override
        public UrlActionModel[] newArray(int size) {
            return new UrlActionModel[size];
        }
    };
}
