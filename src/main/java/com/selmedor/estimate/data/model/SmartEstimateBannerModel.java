/*
 * Describes one banner: a theme seq, a title, an image path and the list of product seqs it points
 * to.
 */
package com.selmedor.estimate.data.model;

import com.selmedor.estimate.util.CommonUtils;

import java.util.ArrayList;

public class SmartEstimateBannerModel {

    private String provideThemeSeq;
    private String title;
    private String imageUrl;
    private ArrayList<String> productSeqList;

    /**
     * Each call passes the stored path through CommonUtils.getHttpImageUrl, while toString prints
     * the raw imageUrl.
     */
    public String getImageUrl() {
        return CommonUtils.getHttpImageUrl(imageUrl);
    }

    public ArrayList<String> getProductSeqList() {
        return productSeqList;
    }
    /**
     * Joins the product seqs into one string using CommonUtils.buildString.
     */
    public String getStringProductSeqList() {
        return CommonUtils.buildString(productSeqList);
    }

    public String getProvideThemeSeq() {
        return provideThemeSeq;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "SmartEstimateBannerModel{" +
                "provideThemeSeq='" + provideThemeSeq + '\'' +
                ", title='" + title + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", productSeqList=" + productSeqList +
                '}';
    }
}
