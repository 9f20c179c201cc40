/*
 * Opens the main screen with the intents the intro or guide would send, then checks tab switching,
 * the notice banner and deep links. Each start goes through setup() and a settle, so the screen's
 * posted work has run before views are read. The banner fragment is found by its class-name tag. A
 * null lookup is how a test sees that the banner was dismissed or never shown.
 */
package com.selmedor.estimate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selmedor.estimate.AppTestSupport;
import com.selmedor.estimate.R;
import com.selmedor.estimate.TestScreens;
import com.selmedor.estimate.data.model.BannerModel;
import com.selmedor.estimate.fragment.BannerFragment;
import com.selmedor.estimate.fragment.CartFragment;
import com.selmedor.estimate.fragment.MyFragment;
import com.selmedor.estimate.fragment.ProductListFragment;
import com.selmedor.estimate.fragment.ReviewFragment;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.util.PrefsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Loads the notice banner the same way the intro preloads it; it is recreated before each
     * test.
     */
    private DataManager dataManager;

    @Before
    public void setUp() throws Exception {
        // The framework's clock (DateUtils.isToday) starts near 1970 under Robolectric; the app's own
        // code reads the real time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        dataManager = new DataManager(app);
    }

    /** The intent the intro (MainLaunchRunnable) or the guide sends. */
    private Intent fromIntro(BannerModel banner, String url) throws Exception {
        // Optional extras are left out rather than put as null, so the screen sees the same intent
        // as an intro start without a banner or link.
        Intent intent = TestScreens.mainIntent();
        if (banner != null) {
            intent.putExtra(BannerModel.class.getName(), banner);
        }
        if (url != null) {
            intent.putExtra("url", url);
        }
        return intent;
    }

    /** The screen's bottom tab bar, below the content frame (the my page has tabs of its own). */
    private static TabLayout tabs(MainActivity main) {
        // The tab bar is taken as the last child of the content frame's parent, because a lookup
        // by id could also find the tab bar inside the my page.
        ViewGroup bar = (ViewGroup) main.mRootActivity.getParent();
        return (TabLayout) bar.getChildAt(bar.getChildCount() - 1);
    }

    private static BannerFragment banner(MainActivity main) {
        // Returns null once the banner has been closed, or when the screen chose not to show it.
        return (BannerFragment) main.getSupportFragmentManager().findFragmentByTag(BannerFragment.class.getName());
    }

    private static MainActivity start(Intent intent) throws Exception {
        // The half-second settle lets the fragment transactions and loads posted during setup
        // finish.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle(500);
        return main;
    }

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        MainActivity main = start(fromIntro(null, null));
        // The fragment order matches the tab positions, so tab 1 is the cart and tab 3 the my
        // page.
        Class<?>[] expected = {ProductListFragment.class, CartFragment.class, ReviewFragment.class, MyFragment.class};
        // Going from the last tab down, each click after the first selects a tab other than the
        // one just shown; every step checks the fragment class, its visibility and the selected
        // position.
        for (int i = expected.length - 1; i >= 0; i--) {
            tabs(main).getTabAt(i).view.performClick();
            settle(200);
            Fragment shown = main.getTabFragment(i);
            assertEquals(expected[i], shown.getClass());
            assertTrue(expected[i].getSimpleName(), shown.isVisible());
            assertEquals(i, main.getTabSelectedPosition());
        }
        // The cart tab's custom view carries its title in tab_title.
        assertEquals(main.getString(R.string.cart),
                ((TextView) tabs(main).getTabAt(MainActivity.TAB_CART).getCustomView().findViewById(R.id.tab_title)).getText().toString());
    }

    @Test
    public void noticeBannerClosesOrHidesForToday() throws Exception {
        BannerModel notice = dataManager.loadNoticeBanner();
        MainActivity main = start(fromIntro(notice, null));
        BannerFragment shown = banner(main);
        assertNotNull(shown);
        WebView web = shown.getView().findViewById(R.id.banner_webview);
        // The banner is rendered through loadDataWithBaseURL, so the check runs on the HTML data
        // that holds the notice image name.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("notice_501.png"));

        // Close dismisses only this time; the next start with the same banner still shows it.
        shown.getView().findViewById(R.id.banner_close).performClick();
        settle(200);
        assertNull(banner(main));

        MainActivity next = start(fromIntro(notice, null));
        // No-today dismisses the banner and saves the time; the third start then shows no banner
        // because the saved time is today.
        banner(next).getView().findViewById(R.id.banner_no_today).performClick();
        settle(200);
        assertNull(banner(next));
        assertTrue(DateUtils.isToday(PrefsStore.getBannerNoTodaySaveTime(app)));

        assertNull(banner(start(fromIntro(notice, null))));
    }

    @Test
    public void noticeBannerLinkOpensInAppBrowser() throws Exception {
        MainActivity main = start(fromIntro(dataManager.loadNoticeBanner(), null));
        BannerFragment shown = banner(main);
        WebView web = shown.getView().findViewById(R.id.banner_webview);
        String link = server.baseUrl() + "files/notice/notice_501_detail.png";

        // Following a link inside the banner does not navigate the banner's web view. It opens the
        // in-app browser activity with the link in "url" and closes the banner.
        TestScreens.follow(web, link);
        settle(200);

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(link, opened.getStringExtra("url"));
        assertNull(banner(main));
    }

    @Test
    public void deepLinksSelectTheirTabs() throws Exception {
        // The controller is kept so a second intent can be delivered to the same running activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                fromIntro(null, "estimate://home/mypage?url=" + server.baseUrl() + "order")).setup();
        MainActivity main = controller.get();
        settle(500);
        assertEquals(MainActivity.TAB_MY, main.getTabSelectedPosition());
        ViewPager myPages = main.getTabFragment(MainActivity.TAB_MY).getView().findViewById(R.id.my_viewpager);
        // The url inside the mypage link moves the my page's own pager to its second page.
        assertEquals(1, myPages.getCurrentItem());

        // Switching to the cart first means the later deep link must select the product tab by
        // itself.
        tabs(main).getTabAt(MainActivity.TAB_CART).view.performClick();
        settle(300);

        // newIntent delivers the category link to the running screen instead of building a new
        // one.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("url", "estimate://home?categorySeq=874"));
        settle(300);
        assertEquals(MainActivity.TAB_PRODUCT, main.getTabSelectedPosition());
        // the running product list shows the linked category, memory
        RecyclerView products = main.getTabFragment(MainActivity.TAB_PRODUCT).getView().findViewById(R.id.product_listview);
        // The product list loads asynchronously, so the test waits until the first bound row's
        // name contains the expected text.
        waitFor(() -> {
            View first = products.getLayoutManager().findViewByPosition(0);
            return first != null && ((TextView) first.findViewById(R.id.name)).getText().toString().contains("DDR");
        });
    }
}
