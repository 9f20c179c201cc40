// Stand-in for the Kakao SDK (KakaoLink v2), which no registry serves: only the members this app
// calls.
package com.kakao.message.template;

/** Where a feed item or button leads. */
public class LinkObject {
    private final String mobileWebUrl;

    private LinkObject(String mobileWebUrl) {
        this.mobileWebUrl = mobileWebUrl;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getMobileWebUrl() {
        return mobileWebUrl;
    }

    public static class Builder {
        private String mobileWebUrl;

        public Builder setMobileWebUrl(String mobileWebUrl) {
            this.mobileWebUrl = mobileWebUrl;
            return this;
        }

        public LinkObject build() {
            return new LinkObject(mobileWebUrl);
        }
    }
}
