/*
 * Helpers over the WebView cookie store: blanking or wiping cookies, parsing a cookie string into
 * a map, and writing such a map back. removeCookieForDomains ties these together. It snapshots
 * each listed domain's cookies, clears the whole store, then parses each snapshot with
 * getCookieList and writes it back with writeCookies under a leading-dot domain. The methods
 * branch on API level 21: newer versions use CookieManager's removal methods directly, and older
 * ones wrap the calls in a CookieSyncManager.
 */
package com.selmedor.estimate.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CookieUtils {

    /**
     * 도메인의 cookie 값을 비우고 session cookie를 삭제함.
     */
    public static void deleteCookiesForDomain(Context context, String domain) {
        try {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
            cookieSyncManager.startSync();
            CookieManager cookieManager = CookieManager.getInstance();

            String cookieString = cookieManager.getCookie(domain);
            if (cookieString != null) {
                // getCookie returns only names and values, e.g. a=1; b=2, so each part yields a
                // name that is rewritten with an empty value.
                String[] cookies = cookieString.split(";");
                for (String cookie : cookies) {
                    String[] cookieParts = cookie.split("=");
                    // The overwrite always targets the dot-prefixed form of the domain.
                    if (domain.startsWith(".")) {
                        cookieManager.setCookie(domain, cookieParts[0] + "=;");
                    } else {
                        cookieManager.setCookie("." + domain, cookieParts[0] + "=;");
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Only session cookies are removed here; persistent cookies keep the blank values
                // written above.
                cookieManager.removeSessionCookies(null);
            } else  {
                cookieManager.removeExpiredCookie();
                cookieManager.removeSessionCookie();
            }
            cookieSyncManager.stopSync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static HashMap<String, String> getCookieList(Context context, String cookies){
        // Null or empty input gives null, not an empty map.
        if (TextUtils.isEmpty(cookies)) return null;

        HashMap<String, String> savedCookies = new HashMap<>();

        String[] cookieSplitTmp = cookies.trim().split("; ");
        String key,val;
        String[] split;
        try {
        for (int i = 0; i < cookieSplitTmp.length; i++) {
                // Limit 2 keeps any '=' inside the value: b=x=y gives key b and value x=y, and a
                // bare c gives an empty value.
                split = cookieSplitTmp[i].split("\\=", 2);
                if (split.length > 0) {
                    key = split[0];
                    if (split.length > 1) {
                        val = split[1];
                        // A "cipher" cookie is also stored through CommonUtils as a side effect
                        // of parsing.
                        if ("cipher".equals(key)) {
                            CommonUtils.setEncryptCipher(context, val);
                        }
                    } else {
                        val = "";
                    }

                    // A repeated name keeps the last value seen.
                    savedCookies.remove(key);
                    savedCookies.put(key, val);
                    Logger.d("cookie:" + key);
                }
            }
        } catch (Exception e) { return null; }

        // Callers get null both for a parse failure and for no entries, and writeCookies treats
        // null as nothing to write.
        return (savedCookies.size()>0) ? savedCookies : null;
    }

    /**
     * cookie 전체 삭제
     */
    public static void removeAllCookies(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieSyncMngr.stopSync();
        }
    }

    /**
     * cookie를 전체 삭제한 뒤 list의 도메인에 해당하는 cookie를 다시 write함.
     */
    public static void removeCookieForDomains(Context context, List<String> listDomain) {
        final HashMap<String,String> domainCookies = new HashMap<>();
        // The cookies must be read before the store is cleared, because afterwards they are gone.
        for (String item:listDomain) {domainCookies.put(item, CookieManager.getInstance().getCookie(item));}

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Context ctx = context;
            // On API 21 and above the removal completes asynchronously, so the rewrite runs in the
            // callback, once the store has been emptied.
            CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    rewriteDomainCookies(ctx, domainCookies);
                }
            });
            // Returning here keeps the older-API path below from also running.
            return;
        }

        removeAllCookies(context);
        rewriteDomainCookies(context, domainCookies);
    }

    private static void rewriteDomainCookies(Context context, HashMap<String,String> domainCookies) {
        String strCookie;
        String domain;
        for (Map.Entry<String, String> domainCookie :domainCookies.entrySet()) {
            strCookie = domainCookie.getKey();
            // The entry key is the domain, and it is dot-prefixed, so a domain d becomes .d.
            domain = strCookie.startsWith(".") ? strCookie : "." + strCookie;
            Logger.d("-------------------------------------------");
            Logger.d("domain=" + domain + ">");
            // A domain that had no cookies gives null from getCookieList, so nothing is written
            // for it.
            writeCookies(context, domain, getCookieList(context, domainCookie.getValue()));
        }
    }

    public static boolean writeCookies(Context context, String domain, HashMap<String, String> cookies){
        if (cookies==null) return false;

        Iterator<String> keys = cookies.keySet().iterator();
        CookieManager cm = CookieManager.getInstance();

        String key;
        while (keys.hasNext()) {
            key = keys.next();
            // Only name=value is written, with no path or expiry attributes.
            cm.setCookie(domain, key + "=" + cookies.get(key));
            Logger.d("writeCookie:" + key);
        }

        return true;
    }
}
