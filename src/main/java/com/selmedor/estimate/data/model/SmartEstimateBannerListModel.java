/*
 * Carries a response whose result is a list of smart estimate banners, returned through the
 * ResponseState getResult contract.
 */
package com.selmedor.estimate.data.model;

import java.util.ArrayList;

public class SmartEstimateBannerListModel extends ResponseState<ArrayList<SmartEstimateBannerModel>> {
    private ArrayList<SmartEstimateBannerModel> result;

    @Override
    public ArrayList<SmartEstimateBannerModel> getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "SmartEstimateBannerListModel{" +
                "result=" + result +
                '}';
    }
}
