/*
 * Read-only holder for one billing internal product: its identifiers, name, maker, detail and
 * display types, creation date and time, product sequence, register area and an image model. Every
 * field is a string except the image, which is a ProductImagesModel. There is no constructor or
 * setter, so values arrive only from however instances are populated outside this class, and each
 * getter returns the stored value unchanged, null included.
 */
package com.selmedor.estimate.data.model;

public class BillingInternalProductModel {
    public ProductImagesModel getBillingGoodsImage() {
        return billingGoodsImage;
    }

    public String getBillingInternalProductDetailType() {
        return billingInternalProductDetailType;
    }

    public String getBillingInternalProductMakerSeq() {
        return billingInternalProductMakerSeq;
    }

    public String getBillingInternalProductName() {
        return billingInternalProductName;
    }

    public String getBillingInternalProductSeq() {
        return billingInternalProductSeq;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getLinkBillingInternalProduct() {
        return linkBillingInternalProduct;
    }

    public String getLinkDisplayYN() {
        return linkDisplayYN;
    }

    public String getMakerName() {
        return makerName;
    }

    public String getProductRegisterAreaSeq() {
        return productRegisterAreaSeq;
    }

    public String getProductSeq() {
        return productSeq;
    }

    public String getProductType() {
        return productType;
    }

    String billingInternalProductDetailType;
    String billingInternalProductMakerSeq;
    String billingInternalProductName;
    String billingInternalProductSeq;
    ProductImagesModel billingGoodsImage;
    String productSeq;
    String createDate;
    String createTime;
    String displayType;
    String linkBillingInternalProduct;
    /**
     * Kept as raw text; getLinkDisplayYN does no Y/N conversion, so callers compare the string
     * themselves.
     */
    String linkDisplayYN;
    String makerName;
    String productRegisterAreaSeq;
    String productType;
}
