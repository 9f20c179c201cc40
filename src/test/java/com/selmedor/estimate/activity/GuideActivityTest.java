/*
 * Builds GuideActivity with the extras the intro sends, checks that it pages six slides, then
 * presses the start button and reads back the intent it started. The test expects the same
 * categories, banner and url on the main screen, the show-guide flag cleared and the guide
 * finishing.
 */
package com.selmedor.estimate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.selmedor.estimate.AppTestSupport;
import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.BannerModel;
import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.util.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest extends AppTestSupport {

    @Test
    public void startButtonOpensMainWithTheIntroData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataManager dataManager = new DataManager(app);
        // Categories and banner are loaded from the StubServer that AppTestSupport starts, so the
        // guide and the later asserts see the very same data; the list check relies on each
        // element's equals.
        ArrayList<CategoryModel> categories = new ArrayList<>(dataManager.loadCategory());
        BannerModel banner = dataManager.loadNoticeBanner();
        // as MainLaunchRunnable sends it
        Intent fromIntro = new Intent(app, GuideActivity.class)
                .putParcelableArrayListExtra(CategoryModel.class.getName(), categories)
                .putExtra(BannerModel.class.getName(), banner)
                .putExtra("url", "estimate://home/mypage?url=x");
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, fromIntro).setup().get();
        assertEquals(6, ((ViewPager) guide.findViewById(R.id.viewpager)).getAdapter().getCount());

        guide.findViewById(R.id.app_start).performClick();
        // Runs what the click posted for 100 ms before the started intent is read; if nothing was
        // started, getNextStartedActivity returns null and the next line fails on getComponent.
        settle(100);

        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(categories, main.getParcelableArrayListExtra(CategoryModel.class.getName()));
        assertEquals(banner, main.getParcelableExtra(BannerModel.class.getName()));
        assertEquals("estimate://home/mypage?url=x", main.getStringExtra("url"));
        assertFalse(PrefsStore.isShowGuide(app));
        assertTrue(guide.isFinishing());
    }
}
