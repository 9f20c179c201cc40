package com.selmedor.estimate.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.RemoteMessage;
import com.selmedor.estimate.AppTestSupport;
import com.selmedor.estimate.PcEstimateApplication;
import com.selmedor.estimate.activity.IntroActivity;
import com.selmedor.estimate.util.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestSupport {

    /** Runs the registration job as the job scheduler would. */
    static void runRegistration(Application app) {
        Robolectric.buildService(FcmRegistrationJobIntentService.class).create().get()
                .onHandleWork(new Intent(app, FcmRegistrationJobIntentService.class));
    }

    static ShadowNotificationManager notifications(Application app) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Hands the messaging service a data message, as Firebase does when one arrives. */
    static void receive(Application app, String message) {
        Robolectric.buildService(FirebaseIntentService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("estimate@gcm.googleapis.com")
                        .addData("message", message).addData("alert", "오늘의 특가").addData("title", "PC견적").build());
    }

    @Test
    public void registrationCompleteReleasesTheIntroWait() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Field latchField = IntroActivity.class.getDeclaredField("introLatch");
        latchField.setAccessible(true);
        CountDownLatch latch = (CountDownLatch) latchField.get(intro);
        assertEquals(1, latch.getCount());

        // no Firebase app here: the token cannot be read, the broadcast still goes out
        runRegistration(app);
        settle(50);
        assertEquals(0, latch.getCount());
        assertEquals("", PrefsStore.getPushID(app));
    }

    @Test
    public void refreshedTokenIsStoredAndBroadcast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp firebase = FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                .setApplicationId("1:1234567890:android:0123456789abcdef").setApiKey("AIzaSyA0123456789abcdefghijklmnopqrstuv")
                .setProjectId("estimate-test").setGcmSenderId("1234567890").build());
        try {
            // the token Firebase holds for the sender (its instance-id store)
            app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                    .putString("|T|1234567890|*", "new-token").commit();
            PrefsStore.setPushID(app, "old-token");
            final String[] broadcast = new String[1];
            LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    broadcast[0] = intent.getStringExtra("token");
                }
            }, new IntentFilter("gcmRegistrationComplete"));

            runRegistration(app);
            settle(50);

            assertEquals("new-token", broadcast[0]);
            assertEquals("new-token", PrefsStore.getPushID(app));
            // the change of token is recorded in the application, old beside new
            Field info = PcEstimateApplication.class.getDeclaredField("registrationIdInfo");
            info.setAccessible(true);
            assertEquals("old-token", ((PcEstimateApplication.RegistrationIdInfo) info.get(app)).getOldRegistrationID());
        } finally {
            firebase.delete();
        }
    }

    @Test
    public void messageShowsNotificationOpeningIntroAtItsUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        receive(app, "1|event|0|0|estimate://home/mypage?url=http%3A%2F%2Fm.pcmall.example%2Fevent|x");

        Notification notification = notifications(app).getNotification(2450);
        assertEquals("PC견적", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("오늘의 특가", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(IntroActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("estimate://home/mypage?url=http%3A%2F%2Fm.pcmall.example%2Fevent", open.getStringExtra("url"));
    }

    @Test
    public void playLinkOpensTheStoreAndAMessageWithoutSixFieldsIsDropped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        receive(app, "1|event|0|0|https://play.google.com/store/apps/details?id=com.selmedor.estimate");
        assertEquals(0, notifications(app).size());

        receive(app, "1|event|0|0|https://play.google.com/store/apps/details?id=com.selmedor.estimate|x");
        Intent open = shadowOf(notifications(app).getNotification(2450).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertNull(open.getComponent());
        assertEquals("https://play.google.com/store/apps/details?id=com.selmedor.estimate", open.getDataString());
    }
}
