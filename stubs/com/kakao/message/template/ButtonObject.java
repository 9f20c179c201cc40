// Stand-in for the Kakao SDK (KakaoLink v2), which no registry serves: only the members this app
// calls.
package com.kakao.message.template;

/** A titled button under a feed item. */
public class ButtonObject {
    public ButtonObject(String title, LinkObject link) {
    }
}
