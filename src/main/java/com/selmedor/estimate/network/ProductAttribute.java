package com.selmedor.estimate.network;

/**
 * Read-only view of one attribute and its chosen value for a product, both as sequence and name.
 */
public interface ProductAttribute {

    /**
     * 제품의 속성의 시퀀스
     */
    String getAttributeSeq();
    /**
     * 제품의 속성명
     */
    String getAttributeName();
    /**
     * 제품의 속성값 시퀀스
     */
    String getAttributeValueSeq();
    /**
     * 제품의 속성값
     */
    String getAttributeValueName();

}
