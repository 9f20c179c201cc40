package com.selmedor.estimate.data.model;

import com.selmedor.estimate.util.CommonUtils;

import java.util.List;

/**
 * Response whose result is a list of ad banner items; the subclass keeps its own result field and
 * returns it from getResult.
 */
public class AdBannerModel extends ResponseState<List<AdBannerModel.AdBannerItemModel>> {
    @Override
    public List<AdBannerItemModel> getResult() {
        return result;
    }

    List<AdBannerItemModel> result;

    public class AdBannerItemModel{
        String imageUrl;
        public String getImageUrl() {
            // The stored URL is passed through CommonUtils.getHttpImageUrl on every call, so
            // callers get the converted form, not the raw field.
            return CommonUtils.getHttpImageUrl(imageUrl);
        }
        public String getInfoSeq() {
            return infoSeq;
        }

        String infoSeq;

    }
}
