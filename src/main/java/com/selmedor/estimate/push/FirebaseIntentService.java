/*
 * Turns FCM data messages into a single system notification. showNotification needs a "message"
 * field that splits on "|" into exactly six parts, and the fifth part is used as a link. A Play
 * Store link opens directly on tap; any other link goes to IntroActivity as the "url" extra. The
 * "alert" field becomes the text and "title" the title, with the app name as fallback. When
 * "imageUrl" is set, the image is fetched, narrowed to at most 450 dp and shown as a big picture;
 * otherwise the alert is shown as big text. Every notification uses the same id, so a new push
 * replaces the one before.
 */
package com.selmedor.estimate.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.IntroActivity;
import com.selmedor.estimate.util.ImageUtils;
import com.selmedor.estimate.util.Logger;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseIntentService extends FirebaseMessagingService {

    /**
     * Both fields are rebuilt on every message and are read only inside showNotification.
     */
    private NotificationChannel notificationChannel;
    private NotificationCompat.Builder notificationBuilder;

    private void showNotification(Context context, RemoteMessage message) {
        Logger.debug("push: alert=" + message.getData().get("alert"));
        Logger.debug("push: imageUrl=" + message.getData().get("imageUrl"));
        Logger.debug("push: title=" + message.getData().get("title"));

        String pushMessage = message.getData().get("message");
        if(TextUtils.isEmpty(pushMessage)) {
            Logger.error("DEV", "push: no push message");
            return;
        }
        // The pipe is escaped because split takes a regex, and split drops trailing empty parts.
        // "a|b|c|d|e|f" gives six parts and contentUrl "e", while "a|b|c|d||" gives only four and
        // is rejected.
        String[] pushMessages = pushMessage.split("\\|");
        if(pushMessages.length != 6) {
            Logger.error("push: invalid push message");
            return;
        }

        String contentUrl = pushMessages[4];
        // The notification text comes from "alert", not from the split message, and is not checked
        // for emptiness.
        String contentMessage = message.getData().get("alert");

        Intent intent;

        intent = new Intent(context, IntroActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // With an empty fifth part, e.g. "a|b|c|d||f", tapping just opens IntroActivity with no
        // "url" extra.
        if (!TextUtils.isEmpty(contentUrl)) {
            Uri url = Uri.parse(contentUrl);
            String host = url.getAuthority();
            // getAuthority includes any port or user info, so only an authority exactly equal to
            // play.google.com takes this branch.
            if (host != null && ("play.google.com".equals(host))) {
                // The replacement intent drops the IntroActivity target and the flags set above,
                // so the system chooses which app handles the link.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(url);
            } else {
                Logger.debug("push: put url=%s", contentUrl);
                intent.putExtra("url", contentUrl);
            }
        }

        String pushTitle = message.getData().get("title");
        // With request code 0 and FLAG_UPDATE_CURRENT, a later push whose intent matches an
        // earlier one reuses that PendingIntent, and its extras are replaced by the newest ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Milliseconds alternating off and on, starting with off: wait 100, vibrate 300, wait 100,
        // vibrate 300, wait 100.
        long[] vibrate = { 100, 300, 100, 300, 100};

        // 노티 채널 설정
        String channelId = getString(R.string.noti_channel_default_id);
        String channelName = getString(R.string.noti_channel_default_name);
        // 버전 Oreo 이상일 때
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // 각자 notification 종류 개수 만큼 notification channel을 설정할 수 있다..( id는 각기 달라야 한다. )
            notificationChannel = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_DEFAULT);

            // 채널 설정
            notificationChannel.enableVibration(true);
            notificationChannel.enableLights(true);
            long[] vibrateChannel = { 100, 300, 100, 300, 100};
            notificationChannel.setVibrationPattern(vibrateChannel);

            // Notification Manager에 채널 등록
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationBuilder = new NotificationCompat.Builder(context, channelId)
                .setContentText(contentMessage)
                .setSmallIcon(getSmallIconResId())
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.emerald))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setVibrate(vibrate)

                .setContentIntent(pendingIntent);


        if(!TextUtils.isEmpty(pushTitle)) {
            notificationBuilder.setContentTitle(pushTitle);
        } else {
            notificationBuilder.setContentTitle(getString(R.string.app_name));
        }

        String pushImageUrl = message.getData().get("imageUrl");

        // The check admits API level 16 and above.
        if (!TextUtils.isEmpty(pushImageUrl) && Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            Bitmap bigImage = ImageUtils.getBitmap(context, pushImageUrl);
            // When fetching the image fails, a drawable bundled in the app is used.
            if (bigImage == null)
                bigImage = BitmapFactory.decodeResource(context.getResources(), 2131231007);

            int largeImageW = bigImage.getWidth();
            int largeImageH = bigImage.getHeight();
            // Converts 450 dp to pixels; at a density of 3.0 that is 1350 px.
            int largeImageMaxW = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 450, getBaseContext().getResources().getDisplayMetrics());
            Logger.debug("DEV", "notification bigsize image:w=" + largeImageW + ",h=" + largeImageH + ",wMax=" + largeImageMaxW);

            Bitmap resizeBigImage = null;
            if (largeImageW > largeImageMaxW) {
                try {
                    // The height keeps the aspect ratio using integer division: a 2700x1800 image
                    // with a 1350 px limit becomes 1350x(1800*1350/2700) = 1350x900.
                    resizeBigImage = Bitmap.createScaledBitmap(bigImage, largeImageMaxW, (largeImageH * largeImageMaxW) / largeImageW, true);
                    // The original is recycled only after scaling succeeds; from here on only the
                    // scaled copy is used.
                    bigImage.recycle();
                } catch (IllegalArgumentException e) {
                    // When scaling fails, resizeBigImage stays null and the original, unrecycled
                    // image is shown instead.
                    e.printStackTrace();
                    Logger.error("DEV", "notification big size image resize error=" + e.getMessage());
                }
            }

            // The style attaches itself to the builder.
            NotificationCompat.BigPictureStyle notifyStyle = new NotificationCompat.BigPictureStyle(notificationBuilder);

            if (!TextUtils.isEmpty(pushTitle)) {
                notifyStyle.setBigContentTitle(pushTitle);
            } else {
                notifyStyle.setBigContentTitle(getString(R.string.app_name));
            }
            notifyStyle.setSummaryText(contentMessage);

            if (resizeBigImage != null) {
                notifyStyle.bigPicture(resizeBigImage);
            } else {
                notifyStyle.bigPicture(bigImage);
            }

            // Posting under the same id in both branches replaces any notification this service
            // showed before.
            notificationManager.notify(2450, notificationBuilder.build());

        } else {
            // The expanded view shows the whole alert text instead of a single truncated line.
            NotificationCompat.BigTextStyle notifyStyle = new NotificationCompat.BigTextStyle(notificationBuilder);
            notifyStyle.bigText(contentMessage);
            notificationBuilder.setStyle(notifyStyle);

            notificationManager.notify(2450, notificationBuilder.build());
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Messages with an empty data map, such as notification-only pushes, produce nothing here.
        if(remoteMessage != null && remoteMessage.getData().size() > 0) {
            showNotification(getApplicationContext(), remoteMessage);
        }
    }

    /**
     * Returns the launcher icon on every SDK level.
     */
    private int getSmallIconResId() {
        if (Build.VERSION.SDK_INT >= 21) {
        }
        return R.mipmap.ic_launcher;
    }
}
