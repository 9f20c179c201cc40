/*
 * Central place for starting screens and routing URLs. Most helpers build an Intent for an in-app
 * web view activity, adding a fixed page address, an optional title and extras that hide
 * navigation and the action bar. They then start it and apply a transition animation. The
 * checkUrlAction methods test a URL against prefix lists from a UrlActionModel; on a match they
 * act on it and return true to report that it was handled. External URLs go through
 * startActionViewUrlIntent, and many methods cast the Context to Activity, so those need an
 * Activity.
 */
package com.selmedor.estimate.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.CompanyWebViewActivity;
import com.selmedor.estimate.activity.CustomerCenterActivity;
import com.selmedor.estimate.activity.IntroActivity;
import com.selmedor.estimate.activity.MainActivity;
import com.selmedor.estimate.activity.NewUserCommentActivity;
import com.selmedor.estimate.activity.WebViewActivity;
import com.selmedor.estimate.activity.base.BaseWebViewActivity;
import com.selmedor.estimate.data.model.UrlActionModel;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class IntentNavigator {
    /**
     * Deep links in the app's own scheme; SCHEME_HOME is passed to the intro screen, and shareCart
     * links are routed to the main screen.
     */
    public static final String SCHEME_HOME = "estimate://home";
    public static final String SCHEME_HOME_MYPAGE = "estimate://home/mypage";
    public static final String SCHEME_SHARE_CART = "estimate://shareCart";
    public static final String SCHEME_SHARE_WISH_CART = "estimate://shareWishGroup";

    public static final String SCHEME_INIPAY = "estimate://inipay";

    public static final String SCHEME_OPEN_WINDOW = "estimate://openWindow";

    /**
     * Extra keys put on Intents built here; wherever the two NONE keys are used they are set to
     * true.
     */
    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_NONE_NAVI = "non_navi";
    public static final String KEY_NONE_ACTIONBAR = "non_actionbar";

    public static final String KEY_SHARE = "share";

    public static final String KEY_MYPAGE_URL = "mypage_url";

    public static final String KEY_NEW_WINDOW = "new_window";
    public static final String KEY_REQUEST = "request";

    public static final String KEY_CATEGORY_SEQ = "categorySeq";

    /**
     * Narrows an implicit Intent to one app. It walks the activities that can handle the Intent,
     * in the order PackageManager returns them, and pins the Intent to the first one whose package
     * name starts with any filter prefix. If nothing matches, the Intent is returned unchanged and
     * resolution is left to the system. The same Intent object is modified and returned.
     */
    private static Intent setMatchingPackage(Context context, Intent intent, ArrayList<String> matchFilterList) {
        boolean match = false;
        PackageManager packageManager = context.getPackageManager();

        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            String packageName = resolveInfo.activityInfo.packageName;
            for (String matchFilter : matchFilterList) {
                if (packageName.startsWith(matchFilter)) {
                    // break only leaves the inner loop; match carries the result out so the outer
                    // loop stops too.
                    match = true;
                    break;
                }
            }

            if (match) {
                Logger.d("launch packageName=" + packageName);
                intent.setPackage(packageName);
                break;
            }
        }
        return intent;
    }

    /**
     * Opens the URL outside the app when it starts with any configured external-browser prefix,
     * then returns true. Returns false for a null model or list, an empty URL, or no match.
     * Example: prefix list ["tel:"] with url "tel:123" hands the URL to startActionViewUrlIntent.
     */
    public static boolean checkUrlActionExternalBrowser(Context context, UrlActionModel urlActionModel, String url) {

        if (urlActionModel != null && urlActionModel.getExternalBrowsers() != null) {

            // 다른 앱으로 띄우기
            boolean urlMatch = false;
            for (String matchValue : urlActionModel.getExternalBrowsers()) {
                if (!TextUtils.isEmpty(url) && url.startsWith(matchValue)) {
                    IntentNavigator.startActionViewUrlIntent(context, url);
                    urlMatch = true;
                    break;
                }
            }

            if (urlMatch)
                return true;
        }

        return false;
    }

    /**
     * Same prefix test as the external-browser check, but a match hides the current screen's
     * action bar, so the Context must then be a WebViewActivity because startHiddenActionBar casts
     * it.
     */
    public static boolean checkUrlActionHiddenActionBar(Context context, UrlActionModel urlActionModel, String url) {

        if (urlActionModel != null && urlActionModel.getHiddenActionBar() != null) {

            boolean urlMatch = false;
            for (String matchValue : urlActionModel.getHiddenActionBar()) {
                if (!TextUtils.isEmpty(url) && url.startsWith(matchValue)) {
                    IntentNavigator.startHiddenActionBar(context);
                    urlMatch = true;
                    break;
                }
            }

            if (urlMatch)
                return true;
        }

        return false;
    }

    /**
     * A prefix match hides navigation instead; the Context must be a BaseWebViewActivity.
     */
    public static boolean checkUrlActionHiddenNavigation(Context context, UrlActionModel urlActionModel, String url) {

        if (urlActionModel != null && urlActionModel.getHiddenNavigation() != null) {

            boolean urlMatch = false;
            for (String matchValue : urlActionModel.getHiddenNavigation()) {
                if (!TextUtils.isEmpty(url) && url.startsWith(matchValue)) {
                    IntentNavigator.startHiddenNavigation(context);
                    urlMatch = true;
                    break;
                }
            }

            if (urlMatch)
                return true;
        }

        return false;
    }

    /**
     * On a prefix match, opens the URL in a new WebViewActivity rather than the current screen and
     * returns true.
     */
    public static boolean checkUrlActionNewWindow(Context context, UrlActionModel urlActionModel, String url) {

        // 새창띄우기
        if (urlActionModel != null && urlActionModel.getNewWindow() != null) {

            boolean urlMatch = false;
            for (String matchValue : urlActionModel.getNewWindow()) {
                if (!TextUtils.isEmpty(url) && url.startsWith(matchValue)) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra(IntentNavigator.KEY_URL, url);
                    context.startActivity(intent);
                    urlMatch = true;
                    break;
                }
            }

            if (urlMatch)
                return true;
        }

        return false;
    }

    /**
     * Sends the URL to startActionViewUrlIntent and returns true when it matches none of the
     * allowed prefixes: the model's notBase list, the fixed site prefixes, or the shop prefix.
     * Returns false when any of them matches, leaving the URL for the caller to handle. url must
     * not be null.
     */
    public static boolean checkUrlActionNotBase(Context context, UrlActionModel urlActionModel, String url) {

        boolean urlMatch = false;
        if (urlActionModel != null && urlActionModel.getNotBase() != null) {
            // Unlike the other checks this loop does not break, but the outcome is the same
            // because any match sets the flag.
            for (String matchValue : urlActionModel.getNotBase()) {
                if (!TextUtils.isEmpty(url) && url.startsWith(matchValue)) {
                    urlMatch = true;
                }
            }
        }

        // 이외의 url 체크
        if (!urlMatch && !TextUtils.isEmpty(url)) {
            if (url.startsWith("http://mshop.pcmall.example")
                    || url.startsWith("https://auth.pcmall.example")
                    || url.startsWith("http://m.pcmall.example")
                    || url.startsWith("http://help.pcmall.example")
                    || url.startsWith("http://www.pcmall.example/api/mobile/productInfoDesc.php")
                    || url.startsWith("http://m.pcmall.example/dpg/report")) {
                urlMatch = true;
            }
        }

        if (url.startsWith("http://shop.pcmall.example")) {
            urlMatch = true;
        }

        // Example: an address on an unlisted host matches nothing, so it is opened externally and
        // true is returned.
        if (!urlMatch) {
            IntentNavigator.startActionViewUrlIntent(context, url);
            return true;
        }

        return false;
    }

    /**
     * Opens a fixed info page in a WebViewActivity with both bars hidden and the service-info
     * title; osInfoWebViewActivity below differs only in the page address.
     */
    public static void constructionASInfoWebViewActivity(Activity activity) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(KEY_URL, "http://img.pcmall.example/img/m/market/virtualestimate/popup_assemble_as.html");
        intent.putExtra(KEY_TITLE, activity.getString(R.string.service_info));
        intent.putExtra(KEY_NONE_NAVI, true);
        intent.putExtra(KEY_NONE_ACTIONBAR, true);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.enter_scale, R.anim.fade_out);
    }

    public static void osInfoWebViewActivity(Activity activity) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(KEY_URL, "http://img.pcmall.example/img/m/market/virtualestimate/popup_win_license.html");
        intent.putExtra(KEY_TITLE, activity.getString(R.string.service_info));
        intent.putExtra(KEY_NONE_NAVI, true);
        intent.putExtra(KEY_NONE_ACTIONBAR, true);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.enter_scale, R.anim.fade_out);
    }

    /**
     * Asks the user to install a missing app, using appText as the message and the app name as the
     * title. OK first tries the store app's market: link; if no activity handles that, it falls
     * back to the web store page. Cancel only dismisses.
     */
    public static void showAlertDialogMoveGoogleStore(final Context context, final String packageName, String appText) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        DialogInterface.OnClickListener clickListener =
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri uri = Uri.parse("market://details?id=" + packageName);
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            context.startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            Uri store =
                                    Uri.parse(
                                            "http://play.google.com/store/apps/details?id="
                                                    + packageName);
                            goToMarket = new Intent(Intent.ACTION_VIEW, store);
                            context.startActivity(goToMarket);
                        }
                        dialog.dismiss();
                    }
                };

        alertDialogBuilder
                .setTitle(context.getString(R.string.app_name))
                .setMessage(appText)
                .setPositiveButton(android.R.string.ok, clickListener)
                .setNegativeButton(android.R.string.cancel, new DismissClickListener())
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * Launches the camera and expects a result under request. When path is given, the photo is
     * written to that file. From Android 7.0 (N) the file is shared through a content URI from the
     * app's FileProvider authority, because plain file URIs can no longer be passed to other apps
     * there; older releases get a file URI. The Context must be an Activity.
     */
    public static void startActionCamera(Context context, String path, int request) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (path != null) {
            intent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? FileProvider.getUriForFile(context, "com.selmedor.estimate.provider", new File(path))
                            : Uri.fromFile(new File(path)));
        }

        ((Activity) context).startActivityForResult(intent, request);
    }

    /**
     * Starts an image crop of uri and asks for JPEG output written to filePath. setMatchingPackage
     * prefers a crop activity from the listed platform and vendor package prefixes. Read and write
     * access to uri is granted to the camera package first so it can open the source. isSquare
     * sets a 10:10 aspect, that is 1:1.
     */
    public static void startActionCropImage(
            Context context, Uri uri, String filePath, boolean isSquare, int request) {
        context.grantUriPermission("com.android.camera", uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");

        if (isSquare) {
            intent.putExtra("aspectX", 10);
            intent.putExtra("aspectY", 10);
        }

        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        ArrayList<String> packageNameFilter = new ArrayList<>();
        packageNameFilter.add("com.sec.android.");
        packageNameFilter.add("com.android.");
        packageNameFilter.add("com.google.android.");

        intent = IntentNavigator.setMatchingPackage(context, intent, packageNameFilter);

        ((Activity) context).startActivityForResult(intent, request);
    }

    public static void startActionViewUrlIntent(final Context context, String url) {
        Intent intent = null;

        if (url.startsWith(SCHEME_SHARE_CART) || url.startsWith("intent://shareCart")) {
            Intent i = new Intent(context, MainActivity.class);
            i.putExtra("share_cart", url);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
            return;
        }

        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException ex) {
            Logger.d("Bad URI " + url + ": " + ex.getMessage());
            ex.printStackTrace();
            return;
        }

        // intent.getData() is null when the URI has no data part.
        Uri datauri = intent.getData();
        Logger.d("URI datauri=" + datauri);
        PackageManager packageManger = context.getPackageManager();
        // No installed activity handles the parsed Intent: if the URI names a package, offer to
        // install it; otherwise nothing happens.
        if (packageManger.resolveActivity(intent, 0) == null) {
            String pkgName = intent.getPackage();
            if (pkgName != null) {
                showAlertDialogMoveGoogleStore(context, pkgName, "설치되어 있지 않은 어플리케이션입니다. 설치 페이지로 연결하시겠습니까?");
            }
        } else {
            // A resolvable Intent is rebuilt as a plain browsable VIEW of its data, so the
            // component, extras and package from the parsed URI are not passed on. A missing
            // handler at this point is silently ignored.
            intent = new Intent(Intent.ACTION_VIEW, datauri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            }

            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    /**
     * Opens the banner event page for infoSeq, titled with the app name; the Context must be an
     * Activity for the transition.
     */
    public static void startBannerEventNewWebViewActivity(Context context, String infoSeq) {
        String url = "http://mshop.pcmall.example/mobile/?controller=boardComponent&methods=bannerEvent&" +
                "infoSeq=" +
                infoSeq;

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, context.getResources().getString(R.string.app_name));
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.enter_scale, R.anim.hold);

        Logger.d("put url=%s", url);
    }

    /**
     * Appends productSeqList, then quantityList, then capture=2 to the base address, with the
     * values added as given. Example: "11,12" and "1,2" give
     * ...&productSeqList=11,12&quantityList=1,2&capture=2.
     */
    public static void startCaptureWebViewActivity(Context context, String productSeqList, String quantities) {
        String url = "http://mshop.pcmall.example/mobile/?controller=estimateMain&methods=capture&marketPlaceSeq=16";
        String finalUrl = String.format("%s&quantityList=%s", String.format("%s&productSeqList=%s", url, productSeqList), quantities) + "&capture=2";
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_URL, finalUrl);
        intent.putExtra(KEY_NONE_NAVI, true);
        intent.putExtra(KEY_NONE_ACTIONBAR, true);
        ((Activity) context).startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.start_enter_right, R.anim.start_exit_left);

        Logger.d("put finalUrl=%s", finalUrl);
    }

    /**
     * Opens the card benefit page under the caller's title, with both bars hidden and KEY_SHARE
     * set.
     */
    public static void startCardBenefitWebViewActivity(Context context, String title) {
        String url = "http://mshop.pcmall.example/shopmain/?controller=popup&methods=cardEventInfo";

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_NONE_NAVI, true);
        intent.putExtra(KEY_NONE_ACTIONBAR, true);
        intent.putExtra(KEY_SHARE, true);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.enter_scale, R.anim.hold);

        Logger.d("put url=%s", url);
    }

    /**
     * Opens the help center and expects a result under request. The app version, Android release,
     * device maker and model are passed as query parameters, added as given. The version stays
     * empty if the package lookup fails.
     */
    public static void startCustomerCenterActivity(Context context, int request) {
        String url;
        String version = "";

        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String osVersion = "Android " + Build.VERSION.RELEASE;
        String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
        String siteUrl = "http://help.pcmall.example/mobile/";
        String queryString = "?app=estimate&version=" + version + "&os=" + osVersion + "&device=" + deviceName;
        url = siteUrl + queryString;

        Intent intent = new Intent(context, CustomerCenterActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, context.getString(R.string.customer_center));
        ((Activity) context).startActivityForResult(intent, request);
        ((Activity) context).overridePendingTransition(R.anim.start_enter_right, R.anim.start_exit_left);

        Logger.d("put url=%s", url);
    }

    /**
     * Starts any action on a parsed URI; any failure, such as no matching activity, is only
     * printed.
     */
    public static void startExternalActionActivity(Context context, String action, String uri) {
        try {
            Intent intent = new Intent(action, Uri.parse(uri));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the URL with ACTION_VIEW in a new document. Unlike startExternalActionActivity, this
     * catches no failures, so ActivityNotFoundException reaches the caller.
     */
    public static void startExternalBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        }

        context.startActivity(intent);
    }

    /**
     * Hides the current screen's action bar; the cast throws ClassCastException unless context is
     * a WebViewActivity.
     */
    public static void startHiddenActionBar(Context context) {
        WebViewActivity webViewActivity = (WebViewActivity) context;
        webViewActivity.hiddenActionBar();

    }

    public static void startHiddenNavigation(Context context) {
        ((BaseWebViewActivity) context).hiddenNavigation();

    }

    /**
     * Starts over from the intro screen, passing the home deep link as its URL extra.
     */
    public static void startIntroActivity(Context context) {
        Intent intent = new Intent(context, IntroActivity.class);
        intent.putExtra(IntentNavigator.KEY_URL, SCHEME_HOME);
        context.startActivity(intent);
    }

    /**
     * Opens the product event list for categorySeq under the caller's title, without the
     * bar-hiding extras.
     */
    public static void startProductEventNewWebViewActivity(Context context, String categorySeq, String title) {
        String url = "http://mshop.pcmall.example/mobile/?controller=boardComponent&methods=productEvent&" +
                "categorySeq=" +
                categorySeq;

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.enter_scale, R.anim.hold);

        Logger.d("put url=%s", url);
    }

    /**
     * Opens the product information page for productSeq. Unlike its neighbours it takes an
     * Activity and catches and logs any exception, so a failure only leaves the user on the
     * current screen.
     */
    public static void startProductInfoNewWebViewActivity(Activity activity, String productSeq) {
        try {
            String url = "http://shop.pcmall.example/pc/?controller=estimateDeal&methods=productInformation&type=mobile";
            String finalUrl = String.format("%s&productSeq=%s", url, productSeq);
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra(KEY_URL, finalUrl);
            intent.putExtra(KEY_TITLE, activity.getString(R.string.product_info));
            intent.putExtra(KEY_NONE_NAVI, true);
            intent.putExtra(KEY_NONE_ACTIONBAR, true);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.enter_scale, R.anim.fade_out);

            Logger.d("put url=%s", finalUrl);
        } catch (Exception e) {
            Logger.e(e, "error:%s", e.getMessage());
        }
    }

    /**
     * Opens a fixed recommendation page with both bars hidden, entered with the slide-from-right
     * transition.
     */
    public static void startRecommendEstimateWebViewActivity(Context context) {
        String finalUrl = "http://shop.pcmall.example/mobile/?controller=estimateRecommend&methods=smartEstimate";
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_URL, finalUrl);
        intent.putExtra(KEY_TITLE, context.getString(R.string.recommend_estimate));
        intent.putExtra(KEY_NONE_NAVI, true);
        intent.putExtra(KEY_NONE_ACTIONBAR, true);
        ((Activity) context).startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.start_enter_right, R.anim.start_exit_left);

        Logger.d("put url=%s", finalUrl);
    }

    /**
     * Opens the seller page in CompanyWebViewActivity, with sellerSeq appended directly after
     * sellerSeq=.
     */
    public static void startSellerInfoWebViewActivity(Context context, String sellerSeq, String title) {
        String url = "http://mshop.pcmall.example/mobile/?controller=estimateShop&methods=sellerInfo&sellerSeq=";
        Intent intent = new Intent(context, CompanyWebViewActivity.class);
        intent.putExtra(KEY_URL, url + sellerSeq);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.enter_scale, R.anim.hold);

        Logger.d("put url=%s", url + sellerSeq);
    }

    /**
     * Opens the comparison page; its productList parameter is the list joined by
     * CommonUtils.buildString, so the separator comes from that helper.
     */
    public static void startSpecCompareNewWebViewActivity(Context context, ArrayList<String> list) {
        String url = "http://shop.pcmall.example/main/?controller=goods&methods=compareProduct&marketPlaceSeq=16&pseq=2&type=mobile&productList=";
        String finalUrl = url + CommonUtils.buildString(list);
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_URL, finalUrl);
        intent.putExtra(KEY_TITLE, context.getString(R.string.product_compare));
        intent.putExtra(KEY_NONE_NAVI, true);
        intent.putExtra(KEY_NONE_ACTIONBAR, true);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.enter_scale, R.anim.hold);

        Logger.d("put url=%s", finalUrl);
    }

    /**
     * Builds the query the same way as startCustomerCenterActivity, but for the online inquiry
     * page, opened in NewUserCommentActivity for a result.
     */
    public static void startUserCommentActivity(Context context, int request) {
        String url;

        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String osVersion = "Android " + Build.VERSION.RELEASE;
        String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
        String siteUrl = "http://help.pcmall.example/mobile/onlineInquiry.php";
        String queryString = "?app=estimate&version=" + version + "&os=" + osVersion + "&device=" + deviceName;
        url = siteUrl + queryString;

        Intent intent = new Intent(context, NewUserCommentActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, context.getString(R.string.user_opinion));
        ((Activity) context).startActivityForResult(intent, request);
        ((Activity) context).overridePendingTransition(R.anim.start_enter_right, R.anim.start_exit_left);

        Logger.d("put url=%s", url);
    }

    /**
     * Fluent builder for an explicit Intent to cls. flags starts at -1, which means create adds
     * none; only the new-window extra can be set here.
     */
    public static class IntentBuilder {
        private Intent intent;

        private int flags = -1;

        public IntentBuilder(Context context, Class<?> cls) {
            intent = new Intent(context, cls);
        }

        public IntentBuilder addExtraNewWindow(boolean newWindow) {
            intent.putExtra(IntentNavigator.KEY_NEW_WINDOW, newWindow);
            return this;
        }

        /**
         * Returns the builder's own Intent, so later builder calls keep changing an Intent already
         * handed out.
         */
        public Intent create() {
            if (flags != -1)
                intent.addFlags(flags);
            return intent;
        }
    }
}
