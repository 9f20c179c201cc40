/*
 * Robolectric tests for the main screen's product list tab, driven through its real views: paging,
 * sorting, option filtering, cart and compare ticks, web page launches, the looping ad banner,
 * network failure recovery and the login footer. Each test begins with start(), which opens the
 * main activity and waits until the fragment's first page of products is in productItems. The
 * helpers row() and openedPage() turn a data index into a laid-out row, and a started
 * WebViewActivity intent into the URL its web view loaded. Tests read the fragment's fields
 * directly and use the stub server inherited from AppTestSupport, stopping and restarting it on
 * the same port to cut the network.
 */
package com.selmedor.estimate.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.selmedor.estimate.AppTestSupport;
import com.selmedor.estimate.R;
import com.selmedor.estimate.TestScreens;
import com.selmedor.estimate.activity.LoginActivity;
import com.selmedor.estimate.activity.MainActivity;
import com.selmedor.estimate.activity.SearchOptionActivity;
import com.selmedor.estimate.adapter.items.MessageItem;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.PrefsStore;
import server.StubServer;
import com.selmedor.estimate.activity.WebViewActivity;
import com.selmedor.estimate.adapter.AdBannerPagerAdapter;
import com.selmedor.estimate.cart.CartDatabaseHelper;
import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.data.model.ProductListItemModel;
import com.selmedor.estimate.view.AdvancedWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProductListFragmentTest extends AppTestSupport {

    /**
     * Set by start(). openedPage() reads the activities this screen started, so start() must run
     * before it.
     */
    MainActivity activity;

    /** The main screen as the app opens it, with its product tab's first page loaded. */
    ProductListFragment start() throws Exception {
        // The fragment is found by a tag equal to its class name.
        activity = TestScreens.startMain();
        final ProductListFragment f = (ProductListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ProductListFragment.class.getName());
        // The wait ends only once the first page is in productItems. Tests index the list right
        // away, and an empty list would make seq(f, 0) throw.
        waitFor(() -> f.productItems.size() > 0);
        return f;
    }

    /**
     * The cast assumes index i holds a ProductListItemModel; a MessageItem or any other row type
     * there throws ClassCastException.
     */
    static String seq(ProductListFragment f, int i) {
        return ((ProductListItemModel) f.productItems.get(i)).getProductSeq();
    }

    /** The row of the product at data index i, scrolled into view. */
    static View row(ProductListFragment f, int i) {
        // scrollToPosition only requests a layout. Idling the main looper runs that layout, so the
        // holder for position i exists before it is looked up.
        f.mProductListView.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder h = f.mProductListView.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i, h);
        return h.itemView;
    }

    /** Starts the web page the app asked for and tells the URL its web view loads. */
    String openedPage() {
        // getNextStartedActivity consumes the intent, so each call reads the launch after the one
        // before. A second call for the same tap gets null and fails on getComponent().
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The page is built through its full lifecycle from the app's own intent, so the URL read
        // from the inner WebView's shadow is exactly what the app asked for.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        return shadowOf(((AdvancedWebView) page.findViewById(R.id.advancedWebview)).getWebview()).getLastLoadedUrl();
    }

    @Test
    public void categoryPagesTwentyAtATime() throws Exception {
        final ProductListFragment f = start();
        assertEquals(20 + 1, f.productAdapter.getItemCount()); // the loading-more footer
        // Scrolling far past the end asks for the next page. This category has 24 products, so
        // page two brings 4, and the item count of 24 shows the footer row is gone.
        f.mProductListView.scrollBy(0, 100000);
        waitFor(() -> f.productItems.size() == 24);
        assertEquals(24, f.productAdapter.getItemCount());

        // another category from the category list
        int board = -1;
        // Finds the index of the category whose link seq is 875, keeping the last match.
        // categoryItems can hold rows that are not CategoryModel, hence the instanceof check. With
        // no match, board stays -1 and the lookup below throws.
        for (int i = 0; i < f.categoryItems.size(); i++) {
            Object o = f.categoryItems.get(i);
            if (o instanceof CategoryModel && "875".equals(((CategoryModel) o).getLinkCategorySeq())) board = i;
        }
        f.mCategoryListView.scrollToPosition(board);
        shadowOf(Looper.getMainLooper()).idle();
        // The click goes to the category_name view inside the row.
        f.mCategoryListView.findViewHolderForAdapterPosition(board).itemView.findViewById(R.id.category_name).performClick();
        // A size of 6, below the earlier 24, means the old products were replaced rather than
        // appended to.
        waitFor(() -> f.productItems.size() == 6);
    }

    @Test
    public void sortByPrice() throws Exception {
        final ProductListFragment f = start();
        // Spinner position 2 is the price ordering. The reload is detected by a change in the
        // first product rather than by the list size.
        String first = seq(f, 0);
        f.mProductOrderbySpinner.setSelection(2);
        waitFor(() -> !seq(f, 0).equals(first));
        long last = 0;
        // Prices arrive as strings and are parsed. The check accepts equal neighbours, so the
        // order must be non-decreasing, and starting last at 0 also requires every price to be
        // non-negative.
        for (Object o : f.productItems) {
            long price = Long.parseLong(((ProductListItemModel) o).getPrice());
            assertTrue(price >= last);
            last = price;
        }
    }

    @Test
    public void optionFilterNarrowsList() throws Exception {
        final ProductListFragment f = start();
        // The option button starts SearchOptionActivity for a result. The test builds that
        // activity itself from the captured intent and later hands its result back with
        // receiveResult.
        f.mSearchOption.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SearchOptionActivity.class.getName(), request.intent.getComponent().getClassName());

        final SearchOptionActivity options = Robolectric.buildActivity(SearchOptionActivity.class, request.intent).setup().get();
        // Option views are found by tag. The group tagged 1001 appears only after the options
        // load, so the test waits for it before tapping the group and then its child 100102.
        waitFor(() -> options.findViewById(R.id.search_option_root).findViewWithTag("1001") != null);
        options.findViewById(R.id.search_option_root).findViewWithTag("1001").performClick();
        options.findViewById(R.id.search_option_root).findViewWithTag("100102").performClick(); // 소켓 AM5
        options.findViewById(R.id.search_option_apply).performClick();
        // Apply sets the result and finishes the option screen.
        assertTrue(options.isFinishing());

        // Robolectric does not deliver the result on its own. Forwarding the option screen's
        // result code and intent triggers the fragment's filtered reload, which should leave 5
        // products.
        shadowOf(activity).receiveResult(request.intent, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        waitFor(() -> f.productItems.size() == 5);
        // The option button's label ends with the number of picked options, here 1.
        assertTrue(f.mSearchOption.getText().toString().endsWith(" 1"));

        // reopened, the screen shows the pick: its box ticked, its count, its chip and the apply button
        f.mSearchOption.performClick();
        request = shadowOf(activity).getNextStartedActivityForResult();
        final SearchOptionActivity again = Robolectric.buildActivity(SearchOptionActivity.class, request.intent).setup().get();
        final ViewGroup chips = again.findViewById(R.id.option_check_layout);
        // One chip after reopening means the earlier pick was passed back in through the request
        // intent.
        waitFor(() -> chips.getChildCount() == 1);
        View picks = again.findViewById(R.id.search_option_root);
        assertTrue(((CheckBox) picks.findViewWithTag("100102")).isChecked());
        // The group's label shows the group name followed by its pick count.
        assertEquals("소켓 1", ((TextView) picks.findViewWithTag("1001")).getText().toString());
        assertTrue(again.findViewById(R.id.search_option_apply).isShown());
        // its chip takes the pick and itself away
        chips.getChildAt(0).performClick();
        // Removing the chip also clears the matching checkbox, so chip and box stay in step.
        assertEquals(0, chips.getChildCount());
        assertTrue(!((CheckBox) picks.findViewWithTag("100102")).isChecked());
    }

    @Test
    public void tickIntoCart() throws Exception {
        final ProductListFragment f = start();
        String product = seq(f, 0);
        // The cart toggle is the row's product_cart view. Here the product is expected in the
        // local CartDatabaseHelper store.
        row(f, 0).findViewById(R.id.product_cart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CartDatabaseHelper.getInstance(activity).isAddedCart(product));
        // The badge lives in the cart tab's custom view. It must become visible with the count 1.
        TextView badge = ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(MainActivity.TAB_CART).getCustomView().findViewById(R.id.tab_badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        // the next start shows the count kept in the cart
        MainActivity again = TestScreens.startMain();
        settle(500);
        badge = ((TabLayout) again.findViewById(R.id.tabs)).getTabAt(MainActivity.TAB_CART).getCustomView().findViewById(R.id.tab_badge);
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void compareTwoOpensSpecCompare() throws Exception {
        final ProductListFragment f = start();
        // Ticking compare on two rows opens the compare bar with one entry per product.
        row(f, 0).findViewById(R.id.product_compare).performClick();
        row(f, 1).findViewById(R.id.product_compare).performClick();
        assertEquals(View.VISIBLE, f.mCompareAllLayout.getVisibility());
        assertEquals(2, f.mCompareItemLayout.getChildCount());
        // the bar's fold button folds the list of compared products and opens it again
        f.mCompareUpDownBtn.performClick();
        // Idling one second lets the fold finish before the list's visibility is read, and the
        // same holds for the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, f.mCompareLayout.getVisibility());
        f.mCompareUpDownBtn.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, f.mCompareLayout.getVisibility());
        // The compare page's URL must name compareProduct and both product seqs. seq(f, 0) and
        // seq(f, 1) still match because the list was not reloaded.
        f.mCompareBtn.performClick();
        String url = openedPage();
        assertTrue(url, url.contains("compareProduct") && url.contains(seq(f, 0)) && url.contains(seq(f, 1)));
    }

    @Test
    public void productAndEventPages() throws Exception {
        final ProductListFragment f = start();
        // Tapping a row opens the product page. The assert checks that the tap left no click
        // listener on the window's decor view.
        row(f, 0).performClick();
        assertTrue(!activity.getWindow().getDecorView().hasOnClickListeners());
        String url = openedPage();
        // endsWith requires the product seq to be the last parameter of the URL.
        assertTrue(url, url.contains("productInformation") && url.endsWith("productSeq=" + seq(f, 0)));

        int withEvent = -1;
        // Finds the last product that has an event list. If none has one, withEvent stays -1 and
        // row() fails.
        for (int i = 0; i < f.productItems.size(); i++) {
            if (((ProductListItemModel) f.productItems.get(i)).getEventList() != null) withEvent = i;
        }
        row(f, withEvent).findViewById(R.id.event_layout).performClick();
        url = openedPage();
        assertTrue(url, url.contains("productEvent") && url.contains("categorySeq=31"));
    }

    /** The banner page now shown, as a person sees it, tapped. */
    String tapBanner(ProductListFragment f) {
        // Sixty 16 ms steps advance the clock by about a second. computeScroll is called by hand
        // because nothing draws in the test, and it moves the pager's scroller to the end of the
        // slide.
        for (int t = 0; t < 60; t++) { // the frames that draw the page's slide
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            f.mAdBannerViewPager.computeScroll();
        }
        // The page on screen is the child whose left edge equals the pager's scroll offset, so it
        // is matched by position and not by child index.
        for (int i = 0; i < f.mAdBannerViewPager.getChildCount(); i++) {
            View page = f.mAdBannerViewPager.getChildAt(i);
            if (page.getLeft() == f.mAdBannerViewPager.getScrollX()) {
                page.findViewById(R.id.ad_banner).performClick();
                return openedPage();
            }
        }
        // Reached when the slide stopped between pages or no page was laid out.
        throw new AssertionError("no banner page shown");
    }

    @Test
    public void adBannerLoops() throws Exception {
        final ProductListFragment f = start();
        // The pager gets its AdBannerPagerAdapter only after the banner data loads.
        waitFor(() -> f.mAdBannerViewPager.getAdapter() instanceof AdBannerPagerAdapter);
        assertEquals(View.VISIBLE, f.mAdToolBar.getVisibility());
        // The pager starts at item 2000, and five seconds of looper time advance it by one. As
        // asserted below, item 2001 shows the banner with infoSeq 9002 and item 2002 wraps back to
        // 9001.
        assertEquals(2000, f.mAdBannerViewPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2001, f.mAdBannerViewPager.getCurrentItem());
        String url = tapBanner(f);
        assertTrue(url, url.endsWith("bannerEvent&infoSeq=9002"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2002, f.mAdBannerViewPager.getCurrentItem());
        url = tapBanner(f);
        assertTrue(url, url.endsWith("bannerEvent&infoSeq=9001"));
    }

    @Test
    public void compareKeepsAtMostFour() throws Exception {
        final ProductListFragment f = start();
        // Five ticks against a limit of four. The fifth is refused, and its checkbox is left
        // unticked.
        for (int i = 0; i < 5; i++) {
            row(f, i).findViewById(R.id.product_compare).performClick();
        }
        assertEquals(4, f.mCompareItemLayout.getChildCount());
        assertTrue(!((CheckBox) row(f, 4).findViewById(R.id.product_compare)).isChecked());

        // a row's delete in the compare bar drops that product
        f.mCompareItemLayout.getChildAt(0).findViewById(R.id.item_delete).performClick();
        assertEquals(3, f.mCompareItemLayout.getChildCount());
        // compareMap is keyed by product seq. Deleting the bar's first entry removes the first
        // ticked product, seq(f, 0).
        assertTrue(!f.compareMap.containsKey(seq(f, 0)));

        // cancel closes the bar and unticks every product
        f.mCompareCancelBtn.performClick();
        // One second of looper time lets the bar close before its visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, f.mCompareAllLayout.getVisibility());
        assertTrue(f.compareMap.isEmpty());
        // Cancel also unticks the row checkboxes, checked here on row 1, which was ticked.
        assertTrue(!((CheckBox) row(f, 1).findViewById(R.id.product_compare)).isChecked());
    }

    @Test
    public void networkErrorThenRetry() throws Exception {
        final ProductListFragment f = start();
        // The port is kept so the stub server can come back at the address the app already uses.
        int port = server.getPort();

        // a failed next page keeps the list and offers a retry in a snackbar
        server.stop();
        // With the server down, scrolling to the end asks for page two and fails. The 20 loaded
        // products stay, and the snackbar's action is the retry.
        f.mProductListView.scrollBy(0, 100000);
        waitFor(() -> activity.findViewById(R.id.snackbar_action) != null);
        assertEquals(20, f.productItems.size());
        server = StubServer.start(port);
        activity.findViewById(R.id.snackbar_action).performClick();
        // The retry fetches the missing page: 20 + 4 = 24.
        waitFor(() -> f.productItems.size() == 24);

        // a failed first page shows the network-error row; its retry button loads the list
        server.stop();
        // Changing the sort reloads from the first page. With the server down, the list becomes a
        // single MessageItem row.
        f.mProductOrderbySpinner.setSelection(2);
        waitFor(() -> f.productItems.size() == 1 && f.productItems.get(0) instanceof MessageItem);
        server = StubServer.start(port);
        // On this path the retry button is inside the error row, not in a snackbar. It brings back
        // the 20-product first page.
        row(f, 0).findViewById(R.id.retry).performClick();
        waitFor(() -> f.productItems.size() == 20);
    }

    @Test
    public void tickIntoFolderCartSavesFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The member seq, cart type and cart index are stored before start(), so the fragment has
        // them when it opens. The tick is then expected to land in server folder 502 instead of
        // the local cart.
        PrefsStore.setMemberSeq(app, "1001");
        PrefsStore.setCartType(app, 1);
        PrefsStore.setCartIndex(app, 2); // the member's second folder, 사무용 (502), empty
        final ProductListFragment f = start();
        String product = seq(f, 0);
        row(f, 0).findViewById(R.id.product_cart).performClick();
        // The folder is read straight from the stub server through the app's API interface. Each
        // check of the condition makes a blocking execute() call.
        waitFor(() -> AppTestSupport.api(com.selmedor.estimate.api.EstimateApi.class).getWishProductList(null, "502").execute().body().getResult().size() == 1);
        assertEquals(product, AppTestSupport.api(com.selmedor.estimate.api.EstimateApi.class).getWishProductList(null, "502").execute().body().getResult().get(0).getProductSeq());
    }

    @Test
    public void footerLogsInAndOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final ProductListFragment f = start();
        // The login footer is inside row 23, the last row, which is reached only after all 24
        // products have loaded.
        f.mProductListView.scrollBy(0, 100000);
        waitFor(() -> f.productItems.size() == 24);
        TextView footer = row(f, 23).findViewById(R.id.id_footer_loginyn_text);
        assertEquals(app.getString(R.string.login), footer.getText().toString());
        footer.performClick();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        // the login page signs in and answers OK
        CommonUtils.setEncryptCookie(app, "cipher=" + server.createSession("1001"));
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        // Row 23 is looked up again, so the text read comes from its current binding.
        footer = row(f, 23).findViewById(R.id.id_footer_loginyn_text);
        assertEquals(app.getString(R.string.logout), footer.getText().toString());

        // Tapping logout clears the login state at once, without opening another screen.
        footer.performClick();
        assertTrue(!PrefsStore.isLogin(app));
        footer = row(f, 23).findViewById(R.id.id_footer_loginyn_text);
        assertEquals(app.getString(R.string.login), footer.getText().toString());
    }
}
