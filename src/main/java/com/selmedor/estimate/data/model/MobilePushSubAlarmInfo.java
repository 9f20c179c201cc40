/*
 * Holds one push sub-alarm setting: its type, a YN flag kept as a raw string, and two sequence
 * values. Each field has a plain getter and setter with no checks or conversion.
 */
package com.selmedor.estimate.data.model;

public class MobilePushSubAlarmInfo {
    String alarmType;
    /**
     * Kept as the raw string from the response. Nothing here turns it into a boolean, so callers
     * compare the text themselves.
     */
    String alarmYN;
    String mobilePushSubAlarmInfoSeq;

    /**
     * Returns the field declared just below. Declaration order does not affect the getter.
     */
    public String getMobilePushSubAlarmUserInfoSeq() {
        return mobilePushSubAlarmUserInfoSeq;
    }

    String mobilePushSubAlarmUserInfoSeq;

    public String getAlarmType() {
        return alarmType;
    }

    public String getAlarmYN() {
        return alarmYN;
    }

    public String getMobilePushSubAlarmInfoSeq() {
        return mobilePushSubAlarmInfoSeq;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setAlarmYN(String alarmYN) {
        this.alarmYN = alarmYN;
    }

    public void setMobilePushSubAlarmInfoSeq(String mobilePushSubAlarmInfoSeq) {
        this.mobilePushSubAlarmInfoSeq = mobilePushSubAlarmInfoSeq;
    }

    public void setMobilePushSubAlarmUserInfoSeq(String mobilePushSubAlarmUserInfoSeq) {
        this.mobilePushSubAlarmUserInfoSeq = mobilePushSubAlarmUserInfoSeq;
    }
}
