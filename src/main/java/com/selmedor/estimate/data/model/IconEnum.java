/*
 * Lists the icon kinds an item can show. Each constant maps to a string value equal to its own
 * name and to a Korean display label.
 */
package com.selmedor.estimate.data.model;

public enum IconEnum {
    MD_RECOMMEND_PLUS("MD_RECOMMEND_PLUS"),
    MD_RECOMMEND("MD_RECOMMEND"),
    FREE_GIFT("FREE_GIFT"),
    CARE("CARE"),
    YOUTUBE_CHANNEL("YOUTUBE_CHANNEL"),
    ASSEMBLE_GALLERY("ASSEMBLE_GALLERY");

    private final String value;

    IconEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Gives the same result as ie.getValue(), for example MD_RECOMMEND gives "MD_RECOMMEND". A
     * null argument throws NullPointerException at the first equals call, before any branch runs.
     */
    public static String getValue(IconEnum ie) {
        if (ie.equals(MD_RECOMMEND_PLUS)) {
            return MD_RECOMMEND_PLUS.value;
        } else if (ie.equals(MD_RECOMMEND)) {
            return MD_RECOMMEND.value;
        } else if (ie.equals(FREE_GIFT)) {
            return FREE_GIFT.value;
        } else if (ie.equals(CARE)) {
            return CARE.value;
        } else if (ie.equals(YOUTUBE_CHANNEL)) {
            return YOUTUBE_CHANNEL.value;
        } else if (ie.equals(ASSEMBLE_GALLERY)) {
            return ASSEMBLE_GALLERY.value;
        } else {
            // Reached only by a constant that has no branch above, so a constant added to the enum
            // must also get a branch here.
            throw new AssertionError("알 수 없는 값: " + ie);
        }
    }
    /**
     * Maps each constant to its display text, for example FREE_GIFT to "사은품". As with getValue, a
     * null argument throws NullPointerException, and a constant without a branch throws
     * AssertionError.
     */
    public static String getValueOfText(IconEnum ie){
        if (ie.equals(MD_RECOMMEND_PLUS)) {
            return "MD추천플러스";
        } else if (ie.equals(MD_RECOMMEND)) {
            return "MD추천";
        } else if (ie.equals(FREE_GIFT)) {
            return "사은품";
        } else if (ie.equals(CARE)) {
            return "퍼펙트케어";
        } else if (ie.equals(YOUTUBE_CHANNEL)) {
            return "유튜브채널";
        }else if (ie.equals(ASSEMBLE_GALLERY)) {
            return "조립갤러리";
        } else {
            throw new AssertionError("알 수 없는 값: " + ie);
        }
    }

}
