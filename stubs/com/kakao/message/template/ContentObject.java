// Stand-in for the Kakao SDK (KakaoLink v2), which no registry serves: only the members this app
// calls.
package com.kakao.message.template;

/** The main item of a feed: title and link; the image is not shown here. */
public class ContentObject {
    private final String title;
    private final LinkObject link;

    private ContentObject(String title, LinkObject link) {
        this.title = title;
        this.link = link;
    }

    public static Builder newBuilder(String title, String imageUrl, LinkObject link) {
        return new Builder(title, link);
    }

    public String getTitle() {
        return title;
    }

    public LinkObject getLink() {
        return link;
    }

    public static class Builder {
        private final String title;
        private final LinkObject link;

        Builder(String title, LinkObject link) {
            this.title = title;
            this.link = link;
        }

        public ContentObject build() {
            return new ContentObject(title, link);
        }
    }
}
