// Stand-in for the Kakao SDK (KakaoLink v2), which no registry serves: only the members this app
// calls.
package com.kakao.message.template;

/** The main item of a feed: title, image and link. */
public class ContentObject {
    private final String title;
    private final String imageUrl;
    private final LinkObject link;

    private ContentObject(String title, String imageUrl, LinkObject link) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.link = link;
    }

    public static Builder newBuilder(String title, String imageUrl, LinkObject link) {
        return new Builder(title, imageUrl, link);
    }

    public String getTitle() {
        return title;
    }

    public LinkObject getLink() {
        return link;
    }

    public static class Builder {
        private final String title;
        private final String imageUrl;
        private final LinkObject link;

        Builder(String title, String imageUrl, LinkObject link) {
            this.title = title;
            this.imageUrl = imageUrl;
            this.link = link;
        }

        public ContentObject build() {
            return new ContentObject(title, imageUrl, link);
        }
    }
}
