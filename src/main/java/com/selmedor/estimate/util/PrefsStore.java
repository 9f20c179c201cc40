/*
 * Static getters and setters over the SharedPreferences files "default", "login_info", "push_info"
 * and "message_info", each reading a fixed key with a fixed default. Login state is also cached in
 * cachedLoginInfo. getLoginInfo fills it from the decrypted cookie through CookieUtils and
 * CommonUtils, and setCookie drops it so the next read parses the new cookie. Setters using commit
 * write to disk before returning, while those using apply update memory at once and write in the
 * background.
 */
package com.selmedor.estimate.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.UrlActionModel;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class PrefsStore {
    /**
     * Parsed cookie map shared by every getLoginInfo caller. The same instance is handed out, so
     * clearing it in setCookie also empties maps that callers still hold.
     */
    static HashMap<String, String> cachedLoginInfo;
    public static PrefsStore mInstance;

    /**
     * Helper for long values; within this class it serves only the bannerNoToday key.
     */
    private static long getLongPref(Context context, String preferName, String key, long defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(preferName, Context.MODE_PRIVATE);
        return prefs.getLong(key, defaultValue);
    }

    /**
     * The write goes through apply, so it returns before the value reaches disk.
     */
    private static void putLongPref(Context context, String preferName, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(preferName, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Defaults to true, so the feature stays on until it is explicitly turned off.
     */
    public static boolean getAutoKeywordOnOff(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        return prefs.getBoolean("auto_keyword_enabled", true);
    }

    /**
     * Defaults to false, so auto login stays off until setAutoLogin stores true.
     */
    public static boolean getAutoLogin(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        return prefs.getBoolean("auto_login", false);
    }

    /**
     * Returns 0 until putBannerNoToday stores a time.
     */
    public static long getBannerNoTodaySaveTime(Context context) {
        return getLongPref(context,"default", "bannerNoToday", 0);
    }

    /**
     * Returns an empty string until setCartDefaultPrice stores a value.
     */
    public static String getCartDefaultPrice(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        return prefs.getString("default_pc_price", "");
    }

    /**
     * Index 0 is returned both for a stored 0 and for a key that was never written.
     */
    public static int getCartIndex(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        return prefs.getInt("cart_index", 0);
    }

    /**
     * The resource name is used only when the key is absent; a stored empty string is returned as
     * is.
     */
    public static String getCartName(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        return prefs.getString("cart_name", context.getResources().getString(R.string.cart_menu_name));
    }

    public static int getCartType(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        return prefs.getInt("cart_type", 0);
    }

    /**
     * A null context or any exception yields an empty string rather than a failure.
     */
    public static String getCookie(Context context) {
        String cookie = "";
        if (context != null) {
            try {
                SharedPreferences preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
                cookie = preferences.getString("cookie", "");
            } catch (Exception e) {
            }
        }
        return cookie;
    }

    /**
     * The cipher is stored apart from the cookie and is written by setCookieCipher.
     */
    public static String getCookieCipher(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        return prefs.getString("cipher", "");
    }

    public static String getCropPicturePath(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        return prefs.getString("crop_picture_path", "");
    }

    /**
     * which is the key itself. "00-00" is returned for a missing key or an exception, and it can
     * never equal a real MM-dd date written by setDateStr.
     */
    public static String getDateStr(Context context, String which) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
            return prefs.getString(which, "00-00");
        } catch (Exception e) {
            Logger.e("e="+e.getMessage());
            return "00-00";
        }
    }

    public static String getIntroSavedURL(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        return prefs.getString("intro_url", "");
    }

    public static HashMap<String, String> getLoginInfo(Context context) {
        // An empty cached map is treated like no cache and triggers a fresh parse.
        if (cachedLoginInfo != null && cachedLoginInfo.size() > 0) {
            return cachedLoginInfo;
        } else {
            // The stored cookie is decrypted and split into a map, which is accepted and cached
            // only if it has a "cipher" key. Otherwise null is returned and nothing is cached, so
            // the next call parses again.
            HashMap<String, String> cookieList = CookieUtils.getCookieList(context, CommonUtils.getDecryptCookie(context));
            if (cookieList != null && cookieList.containsKey("cipher")) {
                cachedLoginInfo = cookieList;
                return cookieList;
            } else {
                return null;
            }
        }
    }

    public static String getMemberSeq(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        return prefs.getString("member_seq", "");
    }

    public static int getModifiedCartIndex(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        return prefs.getInt("modified_cart_index", 0);
    }

    /**
     * Defaults to false; setPushConfirm writes it.
     */
    public static boolean getPushConfirm(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("push_info", Context.MODE_PRIVATE);
        return prefs.getBoolean("push_confirm", false);
    }

    public static String getPushID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("push_info", Context.MODE_PRIVATE);
        return prefs.getString("push_id", "");
    }

    public static String getSavePicturePath(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        return prefs.getString("save_picture_path", "");
    }

    /**
     * Reads search_list_size entries from the keys search_list0, search_list1 and so on. A size of
     * 3 reads three keys, and a missing entry comes back as an empty string.
     */
    public static ArrayList<String> getSearchList(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        ArrayList list = new ArrayList<>();

        int size = prefs.getInt("search_list_size", 0);

        for(int i = 0; i < size; i++) {
            list.add(prefs.getString("search_list"+i, ""));
        }

        return list;
    }

    public static int getTopBannerCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        return prefs.getInt("top_banner_count", 0);
    }

    /**
     * A missing key hands Gson a null string, which it turns into null; malformed JSON throws, is
     * logged and also yields null.
     */
    public static UrlActionModel getUrlActionList(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        UrlActionModel model = null;
        Gson gson = new Gson();

        try {
            String json = prefs.getString("url_action", null);
            model = gson.fromJson(json, UrlActionModel.class);
        } catch (Exception e) {
            Logger.d("error=" + e.getMessage());
        }

        return model;
    }

    public static String getUserId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        return prefs.getString("user_id", "");
    }

    public static String getUserNickName(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        return prefs.getString("user_nickname", "");
    }

    /**
     * Kept in its own "message_info" file and defaults to false.
     */
    public static boolean isAsAndOsMessage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("message_info", Context.MODE_PRIVATE);
        return prefs.getBoolean("as_os_msg_check", false);
    }

    /**
     * Defaults to false until setFirstActivate stores true.
     */
    public static boolean isFirstActivated(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        return prefs.getBoolean("first_activate", false);
    }

    /**
     * Defaults to true, unlike isPushAgree, which defaults to false.
     */
    public static boolean isInitPushAgree(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("push_info", Context.MODE_PRIVATE);
        return prefs.getBoolean("init_push_agree", true);
    }

    /**
     * Logged in means getLoginInfo found a cookie with a cipher entry; the call may parse and
     * cache the cookie as a side effect.
     */
    public static Boolean isLogin(Context context) {
        return getLoginInfo(context) != null;
    }

    /**
     * Defaults to true until setLoginInit writes false.
     */
    public static boolean isLoginInit(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        return prefs.getBoolean("login_init", true);
    }

    public static boolean isLoginSaveId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        return prefs.getBoolean("is_saveid", false);
    }

    public static boolean isPushAgree(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("push_info", Context.MODE_PRIVATE);
        return prefs.getBoolean("push_agree", false);
    }

    /**
     * The guide shows by default until setShowGuide stores false.
     */
    public static boolean isShowGuide(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        return prefs.getBoolean("show_intro_guide", true);
    }

    public static boolean isSocialLogin(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        return prefs.getBoolean("social_login", false);
    }

    /**
     * Stores whatever time the caller passes; getBannerNoTodaySaveTime reads it back.
     */
    public static void putBannerNoToday(Context context, long time) {
        putLongPref(context, "default", "bannerNoToday", time);
    }

    /**
     * commit blocks until the value is written, unlike the apply-based setters.
     */
    public static void setAsAndOsMessage(Context context, boolean isCheck) {
        SharedPreferences prefs = context.getSharedPreferences("message_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("as_os_msg_check", isCheck);
        editor.commit();
    }

    public static void setAutoKeywordOnOff(Context context, boolean flag) {
        SharedPreferences.Editor edit = context.getSharedPreferences("default",Context.MODE_PRIVATE).edit();
        edit.putBoolean("auto_keyword_enabled", flag);
        edit.apply();
    }

    /**
     * Written with commit, so a following read in another process sees the new flag.
     */
    public static void setAutoLogin(Context context, boolean autoLogin) {
        SharedPreferences.Editor edit = context.getSharedPreferences("login_info",Context.MODE_PRIVATE).edit();
        edit.putBoolean("auto_login", autoLogin);
        edit.commit();
    }

    public static void setCartDefaultPrice(Context context, String price) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("default_pc_price", price);
        editor.commit();
    }

    public static void setCartIndex(Context context, int index) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("cart_index", index);
        editor.commit();
    }

    public static void setCartName(Context context, String name) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("cart_name", name);
        editor.commit();
    }

    public static void setCartType(Context context, int type) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("cart_type", type);
        editor.commit();
    }

    /**
     * The cache is emptied and dropped before the write, so the next getLoginInfo parses the new
     * cookie instead of returning the old login.
     */
    public static void setCookie(Context context, String cookie) {
        if (cachedLoginInfo != null) {
            cachedLoginInfo.clear();
        }
        cachedLoginInfo = null;
        SharedPreferences prefs = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("cookie", cookie);
        editor.apply();
    }

    /**
     * Only the stored value changes; cachedLoginInfo is left as is.
     */
    public static void setCookieCipher(Context context, String cipher) {
        SharedPreferences prefs = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("cipher", cipher);
        editor.apply();
    }

    public static void setCropPicturePath(Context context, String path) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("crop_picture_path", path);
        editor.commit();
    }

    /**
     * dateStr names the key, not a date. Today is formatted as MM-dd in the default time zone and
     * stored under that key, so getDateStr with the same key returns it later.
     */
    public static void setDateStr(Context context, String dateStr) {
        try {
            long now = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
            String date = sdf.format(new Date(now));

            SharedPreferences.Editor edit = context.getSharedPreferences("default", Context.MODE_PRIVATE).edit();
            edit.putString(dateStr, date);
            edit.apply();
        } catch (Exception e) {
            Logger.e("e="+e.getMessage());
        }
    }

    public static void setFirstActivate(Context context, boolean firstActivate) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("first_activate", firstActivate);
        editor.commit();
    }

    /**
     * Pairs with isInitPushAgree, whose default of true holds until this writes a value.
     */
    public static void setInitPushAgree(Context context, boolean isAgree) {
        SharedPreferences prefs = context.getSharedPreferences("push_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("init_push_agree", isAgree);
        editor.apply();
    }

    public static void setIntroSavedURL(Context context, String url) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("intro_url", url);
        editor.commit();
    }

    public static void setIsLoginSaveId(Context context, boolean isSaveId) {
        SharedPreferences prefs = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_saveid", isSaveId);
        editor.apply();
    }

    public static void setLoginInit(Context context, boolean loginInit) {
        SharedPreferences.Editor edit = context.getSharedPreferences("default",Context.MODE_PRIVATE).edit();
        edit.putBoolean("login_init", loginInit);
        edit.apply();
    }

    public static void setMemberSeq(Context context, String seq) {
        SharedPreferences prefs = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("member_seq", seq);
        editor.commit();
    }

    public static void setModifiedCartIndex(Context context, int index) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("modified_cart_index", index);
        editor.commit();
    }

    public static void setPushAgree(Context context, boolean isAgree) {
        SharedPreferences prefs = context.getSharedPreferences("push_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("push_agree", isAgree);
        editor.apply();
    }

    public static void setPushConfirm(Context context, boolean isConfirm) {
        SharedPreferences prefs = context.getSharedPreferences("push_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("push_confirm", isConfirm);
        editor.apply();
    }

    public static void setPushID(Context context, String pushId) {
        SharedPreferences prefs = context.getSharedPreferences("push_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("push_id", pushId);
        editor.apply();
    }

    public static void setSavePicturePath(Context context, String path) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("save_picture_path", path);
        editor.commit();
    }

    /**
     * Writes the size, then one key per item. A shorter list leaves older higher-index keys in
     * place, but getSearchList ignores them. Saving 5 items and then 2 keeps search_list2 to
     * search_list4, while reads return only 2.
     */
    public static void setSearchList(Context context, ArrayList<String> searchList) {
        SharedPreferences prefs = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("search_list_size", searchList.size());
        for (int i = 0; i < searchList.size(); i++) {
            editor.putString("search_list"+i, searchList.get(i));
        }
        editor.apply();
    }

    public static void setShowGuide(Context context, boolean showGuide) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("show_intro_guide", showGuide);
        editor.apply();
    }

    public static void setSocialLogin(Context context, boolean isSocialLogin) {
        SharedPreferences prefs = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("social_login", isSocialLogin);
        editor.apply();
    }

    public static void setTopBannerCount(Context context, int count) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("top_banner_count", count);
        editor.commit();
    }

    /**
     * Stores raw JSON that getUrlActionList parses into UrlActionModel; no check is made that it
     * parses.
     */
    public static void setUrlActionList(Context context, String url) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("url_action", url);
        Logger.d(url);
        editor.commit();
    }

    /**
     * Written with commit, so the id is on disk when the call returns.
     */
    public static void setUserId(Context context, String userId) {
        SharedPreferences prefs = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("user_id", userId);
        editor.commit();
    }

    public static void setUserNickName(Context context, String userNick) {
        SharedPreferences prefs = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("user_nickname", userNick);
        editor.commit();
    }
}
