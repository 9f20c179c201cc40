/*
 * Holds one member's push alarm settings as plain strings plus a list of sub-alarm entries. It has
 * getters only, so values are set through its package-private fields.
 */
package com.selmedor.estimate.data.model;

import java.util.ArrayList;

public class PushInfoModel {

    String memberSeq;
    String mobilePushAlarmState;
    String deviceCertificationKey;
    String mobilePushAlarmUserInfoSeq;

    /**
     * Returned as the same list object, so edits made by a caller change this model.
     */
    ArrayList<MobilePushSubAlarmInfo> pushSubAlarmInfoList;

    public String getDeviceCertificationKey() {
        return deviceCertificationKey;
    }

    public String getMemberSeq() {
        return memberSeq;
    }

    public String getMobilePushAlarmState() {
        return mobilePushAlarmState;
    }

    public String getMobilePushAlarmUserInfoSeq() {
        return mobilePushAlarmUserInfoSeq;
    }

    public ArrayList<MobilePushSubAlarmInfo> getPushSubAlarmInfoList() {
        return pushSubAlarmInfoList;
    }
}
