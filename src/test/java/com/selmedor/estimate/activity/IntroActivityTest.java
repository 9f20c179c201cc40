/*
 * Drives the intro screen under Robolectric against the stub server held in the shared test base.
 * Each test builds the activity from a launcher or deep-link intent and waits for the integrity
 * dialog that the version answer raises. It then either answers that dialog or sends the push
 * registration broadcast that lets the intro continue. The helpers wait on visible results, such
 * as a dialog's text or a queued activity start, rather than on fixed delays. Preference flags set
 * before launch choose between the push consent, guide and main routes.
 */
package com.selmedor.estimate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selmedor.estimate.AppTestSupport;
import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.BannerModel;
import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.util.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest extends AppTestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the dialog's body through the framework's android.R.id.message view, so the match is
     * on the text actually shown.
     */
    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Waits for the latest alert dialog to show the given message. */
    private static AlertDialog waitForDialog(String text) throws Exception {
        // A dialog that is shown but carries another message keeps the wait going, so an earlier
        // dialog cannot satisfy a later wait; contains lets the message hold more than the given
        // text.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && message(ShadowAlertDialog.getLatestAlertDialog()).contains(text));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Starts the intro as the launcher does and waits until the version answer ran the integrity checks. */
    private IntroActivity launch(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume; the wait afterwards is what
        // makes sure the version answer has arrived before a test goes on.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, intent).setup().get();
        waitForDialog(app.getString(R.string.chg_et));
        return intro;
    }

    /** The push registration service's broadcast, which releases the intro's wait. */
    private void registrationComplete() {
        // The action string must match the one the intro listens for; the local broadcast manager
        // delivers it only inside this process.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("gcmRegistrationComplete"));
    }

    /** Lets the intro's splash delay pass and returns what it started. */
    private static Intent startedAfterSplash(IntroActivity intro) throws Exception {
        waitFor(() -> {
            // Each poll moves the main looper clock on by 100 ms so the posted splash delay
            // eventually runs; peek leaves the start queued, so the get below both returns and
            // consumes it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(intro).peekNextStartedActivity() != null;
        });
        return shadowOf(intro).getNextStartedActivity();
    }

    @Test
    public void launcherStartStopsAtIntegrityDialog() throws Exception {
        // Resolves the manifest's launcher entry, so the assertion pins the intro as the launch
        // activity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(IntroActivity.class.getName(), launcher.getComponent().getClassName());

        IntroActivity intro = launch(launcher);
        assertNotNull(((ImageView) intro.findViewById(R.id.background)).getDrawable());

        // With the dialog still open after a further settle of 1000, no category list has been
        // loaded and nothing has been started, so the integrity dialog blocks the flow.
        settle(1000);
        assertNull(intro.categoryList);
        assertNull(shadowOf(intro).getNextStartedActivity());

        // The positive button ends the start: the intro is finishing once the looper has run the
        // click.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void firstRunAsksPushConsentThenOpensGuideWithPreloadAndDeepLink() throws Exception {
        String link = "estimate://home?categorySeq=874";
        IntroActivity intro = launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, IntroActivity.class));

        // Both runInBackground and the registration broadcast come before the push consent dialog;
        // agreeing shows a second dialog, and confirming it stores the consent.
        intro.runInBackground();
        registrationComplete();
        waitForDialog(app.getString(R.string.push_dialog_message)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForDialog(app.getString(R.string.push_agree_success)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(PrefsStore.isPushAgree(app));

        // The guide receives the preloaded categories and notice banner as extras, and the deep
        // link is passed on unchanged under "url".
        Intent next = startedAfterSplash(intro);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<CategoryModel> categories = next.getParcelableArrayListExtra(CategoryModel.class.getName());
        assertEquals("873", categories.get(0).getLinkCategorySeq());
        BannerModel banner = next.getParcelableExtra(BannerModel.class.getName());
        assertEquals("서버 점검 안내", banner.getResult().get(0).getTitle());
        assertEquals(link, next.getStringExtra("url"));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void returningUserGoesStraightToMain() throws Exception {
        // A confirmed push choice and a turned-off guide skip both the consent dialog and the
        // guide.
        PrefsStore.setPushConfirm(app, true);
        PrefsStore.setShowGuide(app, false);
        IntroActivity intro = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        AlertDialog integrity = ShadowAlertDialog.getLatestAlertDialog();

        intro.runInBackground();
        registrationComplete();

        Intent next = startedAfterSplash(intro);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra(CategoryModel.class.getName()));
        // The latest dialog is still the integrity one, which shows that no consent dialog was
        // raised on this route.
        assertEquals(integrity, ShadowAlertDialog.getLatestAlertDialog());
        // kept for a later start whose category answer is unusable
        waitFor(() -> intro.loadCategoryListFromCache() != null);
        assertEquals(intro.categoryList.size(), intro.loadCategoryListFromCache().size());
    }

    @Test
    public void networkErrorOffersRetry() throws Exception {
        // The port is kept so the restarted server answers at the address the app already uses.
        int port = server.getPort();
        server.stop();
        // Built directly instead of through launch, because with the server down the integrity
        // dialog that launch waits for never appears.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        registrationComplete();

        // The failed version check goes on to the preload, which fails too.
        AlertDialog error = waitForDialog(app.getString(R.string.message_network_error));
        server = StubServer.start(port);
        // The negative button on the error dialog retries; with the server back, the preload
        // succeeds and the flow reaches the consent dialog with a non-empty category list.
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        waitForDialog(app.getString(R.string.push_dialog_message));
        assertFalse(intro.categoryList.isEmpty());
    }

    @Test
    public void downloadedIntroImageShowsOnNextLaunch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launcher);
        File image = new File(app.getFilesDir(), app.getString(R.string.intro_file_name));
        // The download both writes the file and records its URL; waiting on both keeps the
        // preference from being read before it is saved.
        waitFor(() -> image.exists() && !PrefsStore.getIntroSavedURL(app).isEmpty());
        assertTrue(PrefsStore.getIntroSavedURL(app).contains("480x800"));

        // A second intro on the same app reads the saved file, so its background must be a bitmap
        // 16 pixels wide, the width this test expects of the downloaded image.
        IntroActivity second = Robolectric.buildActivity(IntroActivity.class, launcher).setup().get();
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) second.findViewById(R.id.background)).getDrawable();
        assertEquals(16, shown.getBitmap().getWidth());
    }
}
