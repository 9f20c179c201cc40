package com.selmedor.estimate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.selmedor.estimate.activity.MainActivity;
import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.estimate.view.AdvancedWebView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * What several tests do to reach a screen or act on it as a person or the system would.
 */
public final class TestScreens {
    private TestScreens() {
    }

    /** The main screen as the intro starts it, with the category list from the server. */
    public static MainActivity startMain() throws Exception {
        return Robolectric.buildActivity(MainActivity.class, mainIntent()).setup().get();
    }

    /** The intent the intro (MainLaunchRunnable) or the guide starts the main screen with. */
    public static Intent mainIntent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MainActivity.class);
        intent.putParcelableArrayListExtra(CategoryModel.class.getName(),
                new ArrayList<CategoryModel>(new DataManager(app).loadCategory()));
        return intent;
    }

    /** The URL rules of the server's version JSON, saved as the intro's version check saves them. */
    public static void saveUrlActions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefsStore.setUrlActionList(app, new Gson().toJson(AppTestSupport.api(com.selmedor.estimate.api.VersionService.class).getVersion()
                .execute().body().getSetting().getUrlAction()));
    }

    /** A person's tap: the click, then what it posted (ButterKnife's debouncer, dialog buttons). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The web view inside an activity's AdvancedWebView. */
    public static WebView webViewOf(Activity activity) {
        return ((AdvancedWebView) activity.findViewById(R.id.advancedWebview)).getWebview();
    }

    /** Hands a link to the web view's client, as the WebView does when its page navigates. */
    public static boolean follow(WebView webView, String url) {
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
    }

    /** Lets this machine resolve a VIEW intent for url, as an installed app or browser would. */
    public static void installViewerFor(String url) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.viewer";
        info.activityInfo.name = "Viewer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
    }
}
