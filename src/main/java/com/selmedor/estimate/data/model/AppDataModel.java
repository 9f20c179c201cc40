/*
 * Holds a deploy version model, a setting model and four string values, each exposed only through
 * a getter; no constructor or setter here assigns the fields, so they are filled from outside the
 * class.
 */
package com.selmedor.estimate.data.model;

public class AppDataModel {
    VersionDataModel deploy;

    public VersionDataModel getDeploy() {
        return deploy;
    }

    public SettingDataModel getSetting() {
        return setting;
    }

    public String getWwt_sd() {
        return wwt_sd;
    }

    public String getLky() {
        return lky;
    }

    public String getKey() {
        return key;
    }

    public String getDtx_rf() {
        return dtx_rf;
    }

    SettingDataModel setting;
    String wwt_sd;
    String lky;
    String key;
    String dtx_rf;
}
