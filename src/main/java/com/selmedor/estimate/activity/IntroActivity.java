/*
 * Splash screen that runs startup work before MainActivity. onCreate shows a downloaded intro
 * image if one exists, otherwise a bundled drawable. It then records whether a push ID is missing,
 * listens for the local "gcmRegistrationComplete" broadcast, and enqueues FCM registration when
 * Google Play services is available. Finally it requests the intro image list for the screen size,
 * the app version and, for logged-in users, the wish folders. The callback objects receive this
 * activity and can reach its package-visible members such as proceedAfterPushCheck,
 * runInBackground and saveCategoryList. proceedToMain launches MainLaunchRunnable after a
 * one-second delay unless onDestroy has run.
 */
package com.selmedor.estimate.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.BannerModel;
import com.selmedor.estimate.data.model.CategoryListModel;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.preference.PreferenceCache;
import com.selmedor.estimate.constants.EstimateUris;
import com.selmedor.estimate.push.FcmRegistrationJobIntentService;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.threadpoolbackgroundservice.BackgroundExecutorService;
import com.selmedor.threadpoolbackgroundservice.util.AsyncPrefrenceHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class IntroActivity extends AppCompatActivity {
    private final String imageHost = "img.pcshop.example";
    private final String sizeSmall = "480x800";
    private final String sizeMedium = "720x1280";
    private final String sizeLarge = "1080x1920";
    private final String sizeXLarge = "1440x2560";
    BannerModel banner;
    CategoryListModel categoryList;
    String appVersion;
    /**
     * Intro image URL lists, one per size bucket; initIntroImageArray empties all five together.
     */
    ArrayList<String> introImageUrlsLow = new ArrayList<>();
    ArrayList<String> introImageUrlsMedium = new ArrayList<>();
    ArrayList<String> introImageUrlsHigh = new ArrayList<>();
    ArrayList<String> introImageUrlsXHigh = new ArrayList<>();
    ArrayList<String> introImageUrlsExtra = new ArrayList<>();

    public void initIntroImageArray() {
        introImageUrlsLow.clear();
        introImageUrlsXHigh.clear();
        introImageUrlsMedium.clear();
        introImageUrlsExtra.clear();
        introImageUrlsHigh.clear();
    }

    /**
     * Latest launch intent; onNewIntent replaces it, so proceedAfterPushCheck forwards the most
     * recent one.
     */
    Intent pendingIntent;
    private BroadcastReceiver gcmReceiver;
    private boolean gcmAvailable;
    /**
     * True when no push ID was stored at the time onCreate ran.
     */
    private boolean pushIdMissing;
    /**
     * Set in onDestroy so proceedToMain does not post a launch for a destroyed activity.
     */
    private boolean destroyed;
    DataManager apiClient;
    /**
     * Starts at one, so a single countDown releases every thread waiting on it.
     */
    CountDownLatch introLatch = new CountDownLatch(1);
    /**
     * Milliseconds proceedToMain waits before running MainLaunchRunnable.
     */
    private final int splashDelayMillis = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        ButterKnife.bind(this);

        PrefsStore.setFirstActivate(this, true);

        //Intro 이미지 가져오기
        String introPath = getFilesDir().getAbsolutePath() + File.separator + getString(R.string.intro_file_name);

        File imageFile = new File(introPath);

        Logger.d("introImage introPath=" + introPath + ", exists=" + imageFile.exists());

        Drawable introdrawable;

        // Without a downloaded file, the bundled drawable resource is shown instead.
        if (imageFile.exists()) {
            introdrawable = BitmapDrawable.createFromPath(introPath);
        } else {
            introdrawable = ContextCompat.getDrawable(this, 2131230973);
        }

        setContentView(R.layout.activity_intro);

        ((ImageView) findViewById(R.id.background)).setImageDrawable(introdrawable);

        // Captured before FCM registration is enqueued, so it reflects the state at launch.
        pushIdMissing = TextUtils.isEmpty(PrefsStore.getPushID(this));
        apiClient = new DataManager(this);
        pendingIntent = getIntent();
        gcmReceiver = new IntroGcmReceiver(this);

        // The receiver is registered before registration is enqueued, so a completion broadcast
        // cannot arrive before anyone listens; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.gcmReceiver, new IntentFilter("gcmRegistrationComplete"));
        this.gcmAvailable = isGooglePlayAvailable();

        // Without Google Play services, no push registration is started.
        if (gcmAvailable) {
            Logger.d("start GCMRegistrationIntentService");
            FcmRegistrationJobIntentService.enqueueWork(this, new Intent(this, FcmRegistrationJobIntentService.class));
        }

        // The raw pixel size is handed to IntroImageCallback, e.g. 1080 and 1920 on a full-HD
        // portrait screen.
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        final int widthPx = metrics.widthPixels;
        final int heightPx = metrics.heightPixels;
        Logger.d("width=" + widthPx + ", height=" + heightPx);

        this.apiClient.getIntroImageList(null, new IntroImageCallback(this, widthPx, heightPx));

        try {
            // If the package lookup fails, appVersion falls back to an empty string rather than
            // null.
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appVersion = "";
        }
        loadVersion();
        loadWishFolders();

        CommonUtils.clearWriteImageCache(this);

        // Each launch resets the selected cart to type 0 and index 0, with the default cart name.
        PrefsStore.setCartType(this, 0);
        PrefsStore.setCartIndex(this, 0);
        PrefsStore.setCartName(this, getString(R.string.cart));
    }

    @Override
    protected void onDestroy() {
        // Set before unregistering, so a proceedToMain call that arrives later returns early.
        this.destroyed = true;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.gcmReceiver);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Logger.d(">>>>");
        super.onNewIntent(intent);
        // The new intent is only stored; the flow is not restarted, and it takes effect at the
        // next proceedAfterPushCheck.
        this.pendingIntent = intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Any result other than SUCCESS counts as unavailable.
     */
    private boolean isGooglePlayAvailable() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();

        int result = googleApiAvailability.isGooglePlayServicesAvailable(this);

        if (result == ConnectionResult.SUCCESS) {
            return true;
        }

        return false;
    }

    /**
     * Reads the cached category JSON synchronously on the calling thread. Gson returns null for
     * null or empty text, so a missing cache yields null; malformed JSON is logged and also yields
     * null.
     */
    final CategoryListModel loadCategoryListFromCache() {
        final Uri categoryListUri = EstimateUris.CATEGORY_LIST_URI;
        final String jsonText = PreferenceCache.getInstance().getSync(categoryListUri);
        CategoryListModel categories = null;

        try {
            categories = new Gson().fromJson(jsonText, CategoryListModel.class);
        } catch (JsonSyntaxException e) {
            Logger.e(e, "error:%s", e.getMessage());
        }

        return categories;
    }

    /**
     * Runs LoadDataTask on the shared background executor, off the main thread.
     */
    final void runInBackground() {
        BackgroundExecutorService.getInstance().execute(new LoadDataTask(this));
    }

    private void loadVersion() {
        this.apiClient.loadVersion(null, new VersionCheckCallback2(this));
    }

    /**
     * Only logged-in users request folders, and an exception thrown while starting the request is
     * logged so the intro continues.
     */
    private void loadWishFolders() {
        if (PrefsStore.isLogin(getApplicationContext())) {
            try {
                this.apiClient.loadWishFolderList(getApplicationContext(), null, false, new WishFolderCallback(this));
            } catch (Exception ex) {
                Log.e("intro", "e=" + ex.getMessage());
            }
        }
    }

    /**
     * Without recorded push consent, the push settings dialog is shown (unless finishing) and
     * IntroPositiveListener takes over; otherwise the flow moves to proceedToMain with
     * pendingIntent.
     */
    final void proceedAfterPushCheck() {
        if (!PrefsStore.getPushConfirm(this)) {
            if (!isFinishing()) {
                DialogHelper.showPushSettingDialog(this, new IntroPositiveListener(this));
            }
        } else {
            proceedToMain(pendingIntent);
        }
    }

    void proceedToMain(Intent intent) {
        if (this.destroyed) {
            return;
        }

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread.
        new Handler().postDelayed(new MainLaunchRunnable(this, intent), this.splashDelayMillis);
    }

    /**
     * Serializes with Gson and stores under the same URI that loadCategoryListFromCache reads, so
     * the two form a round trip; insertResultCallback receives the result of the asynchronous put.
     */
    void saveCategoryList(final CategoryListModel categoryList, final AsyncPrefrenceHelper.InsertResultCallback insertResultCallback) {
        Logger.d(">>>>");
        String jsonData = new Gson().toJson(categoryList);
        final Uri uri = EstimateUris.CATEGORY_LIST_URI;

        PreferenceCache.getInstance().put(uri, jsonData, insertResultCallback);
    }
}
