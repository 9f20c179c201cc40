// Stand-in for the Kakao SDK (KakaoLink v2), which no registry serves: only the members this app
// calls.
package com.kakao.message.template;

/** A titled button under a feed item. */
public class ButtonObject {
    private final String title;
    private final LinkObject link;

    public ButtonObject(String title, LinkObject link) {
        this.title = title;
        this.link = link;
    }
}
