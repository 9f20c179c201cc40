// Stand-in for the Kakao SDK (KakaoLink v2), which no registry serves: only the members this app
// calls.
package com.kakao.kakaolink.v2;

/** Result of a successful KakaoLink send (carries nothing here). */
public class KakaoLinkResponse {
}
