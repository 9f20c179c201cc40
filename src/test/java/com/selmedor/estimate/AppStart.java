/*
 * One full run of the app: StubServer answers on a port it picks, DataManager is pointed at it,
 * and the launcher activity is built and resumed. The run loop alternates main-looper idling with
 * real sleeps and follows each explicit intent the current activity starts, so the last activity
 * reached is the one captured. Every line goes through say, which prints it and appends it to
 * report. The finally block stops the server, clears the base URL for later tests in the same JVM
 * and writes report to disk even when the run throws.
 */
package com.selmedor.estimate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.selmedor.estimate.network.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * The start (README "Start"): starts the stand-in server and the app as the launcher does (the
 * launcher activity of the merged manifest, with a MAIN/LAUNCHER intent), lets it run a few
 * seconds, starting each activity the app asks for as the system would, then saves the screen to
 * target/screenshots/start.png and prints the texts on it (also kept in target/screenshots/start.txt,
 * since surefire sends a test's output to its report file). It checks nothing. Its name does not
 * end in Test, so a plain `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * Long.getLong reads the system property and falls back to 6000 when it is missing or not a
     * number; -Dstart.millis=10000 gives a ten-second run.
     */
    static final long RUN_MILLIS = Long.getLong("start.millis", 6000);

    @Test
    public void start() throws Exception {
        // Port 0 asks for any free port; baseUrl then carries the one chosen, so it is read back
        // from the server.
        StubServer server = StubServer.start(0);
        DataManager.setBaseUrl(server.baseUrl());
        say("stand-in server at " + server.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            say("launching " + launch);
            Activity activity = startActivity(launch);

            // The deadline is wall-clock time and each pass sleeps at least 50 ms, so a 6000 ms
            // run makes at most 120 passes, leaving network threads time to post their answers
            // between idles.
            long end = System.currentTimeMillis() + RUN_MILLIS;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
                // getNextStartedActivity removes the intent it returns, so each start is followed
                // once; only the newest activity is polled, and intents with no component, such as
                // implicit VIEW intents, are dropped without being logged.
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    say("the app starts " + next);
                    // The previous activity is not paused or destroyed here; it only stops being
                    // watched.
                    activity = startActivity(next);
                }
            }

            // ShadowDialog keeps every dialog that was ever shown, so isShowing narrows the list
            // to those still on screen.
            List<Dialog> dialogs = new ArrayList<>();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    dialogs.add(dialog);
                }
            }
            File png = screenshot(activity, dialogs, new File("target/screenshots/start.png"));
            say("screen of " + activity.getClass().getName() + " saved to " + png.getAbsolutePath());

            say("texts on screen:");
            printTexts(activity.getWindow().getDecorView());
            for (Dialog dialog : dialogs) {
                say("dialog:");
                printTexts(dialog.getWindow().getDecorView());
            }
        } finally {
            server.stop();
            DataManager.setBaseUrl(null);
            File txt = new File("target/screenshots/start.txt");
            txt.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(txt)) {
                os.write(report.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private final StringBuilder report = new StringBuilder();

    private void say(String line) {
        System.out.println(line);
        report.append(line).append('\n');
    }

    /**
     * The component's class is loaded by name; asSubclass throws ClassCastException for a
     * non-activity, and setup drives it through create, start, postCreate, resume and visible.
     */
    private Activity startActivity(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity's window, then each showing dialog centred over it behind a dimmed layer. */
    private static File screenshot(Activity activity, List<Dialog> dialogs, File out) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog dialog : dialogs) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // dimAmount runs from 0 to 1 and becomes the alpha of a black layer, e.g. 0.6 gives
            // round(153.0) = 153; it darkens everything drawn so far, earlier dialogs included.
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
            }
            View window = dialog.getWindow().getDecorView();
            // Each dialog is centred whatever its gravity or offsets, e.g. a 600 px window on a
            // 720 px bitmap shifts right by 60 px; save and restoreToCount stop the shifts adding
            // up across dialogs.
            int save = canvas.save();
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restoreToCount(save);
        }
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    /**
     * Depth-first, parent before children: an invisible or gone view ends the walk for its whole
     * subtree, buttons and edit fields print since they are TextViews, and empty texts are
     * skipped.
     */
    private void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            say("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
