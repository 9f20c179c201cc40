/*
 * Drives the seller-comparison flow under Robolectric. A cart-style intent carrying parallel
 * product-sequence and count lists opens the seller list, whose pager pages are read back as
 * on-screen text. A row click leads to the seller estimate screen, and its buy button leads to the
 * checkout activity. The PostRecordingWebView shadow registered in @Config captures the checkout's
 * postUrl call so its body can be compared. The checkout tests start the checkout activity
 * directly and feed it links through TestScreens.follow, then check which intents it starts and
 * whether it finishes.
 */
package com.selmedor.estimate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.net.Uri;
import android.graphics.Rect;
import android.os.Looper;
import android.webkit.WebView;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmedor.estimate.AppTestSupport;
import com.google.gson.Gson;
import com.selmedor.estimate.R;
import com.selmedor.estimate.TestScreens;
import com.selmedor.estimate.adapter.AdBannerPagerAdapter;
import com.selmedor.estimate.data.model.AdBannerModel;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.view.AdvancedWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Jobs 17-19: the sellers for the cart's products, one seller's estimate, and checkout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp", shadows = SellerTest.PostRecordingWebView.class)
public class SellerTest extends AppTestSupport {
    /**
     * Shared by the cart initialisation and the intents built below; Robolectric supplies a fresh
     * application per test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** As the cart's buy button starts it: DDR4 16GB x2 and a 500GB NVMe SSD x1. */
    private static Intent companyListIntent() {
        // These quantities (2 and 1) and sequences come back unchanged as goodsQuantityList and
        // the last five digits of goodsSeqList in the buy test's posted body.
        return companyListIntent("10031", "2", "10040", "1");
    }

    /**
     * The two lists are parallel: count i is the quantity of product i, so both must be passed in
     * the same order. They are ArrayList<String> extras, so counts travel as text, not ints.
     */
    private static Intent companyListIntent(String seq1, String count1, String seq2, String count2) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyListActivity.class);
        intent.putExtra("product_seq_list", new ArrayList<String>(Arrays.asList(seq1, seq2)));
        intent.putExtra("product_count_list", new ArrayList<String>(Arrays.asList(count1, count2)));
        return intent;
    }

    /** The rows' shop names as shown on page i of the pager. */
    private static List<String> shops(CompanyListActivity activity, int page) {
        // Returns an empty list instead of throwing while the page has no view or its list is
        // hidden, so waitFor conditions may call it before the page has loaded.
        List<String> names = new ArrayList<String>();
        View pageView = activity.pagerAdapter.getItem(page).getView();
        if (pageView == null) return names;
        RecyclerView list = pageView.findViewById(R.id.listview);
        if (list.getVisibility() != View.VISIBLE) return names;
        // getChildCount counts only the rows RecyclerView has laid out, not the adapter's items,
        // so the result depends on every row fitting the screen size set in the class's @Config.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.company_name);
            // Rows without a name view add nothing, so the result holds seller rows only.
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    private CompanyListActivity openSellers() throws Exception {
        // Every caller therefore expects the fake server to return exactly four sellers for its
        // products.
        return openSellers(companyListIntent());
    }

    private CompanyListActivity openSellers(Intent intent) throws Exception {
        // setup() runs the activity through create, start, resume and visible, so the pager's
        // first fragment gets a view before waitFor starts checking it.
        final CompanyListActivity activity = Robolectric.buildActivity(CompanyListActivity.class, intent).setup().get();
        // Blocks until the first page shows four named rows; a different count makes the wait run
        // on instead of returning.
        waitFor(() -> shops(activity, 0).size() == 4);
        return activity;
    }

    /** Whether each row of page i shows the card-payment mark. */
    private static List<Boolean> cardMarks(CompanyListActivity activity, int page) {
        // Unlike shops there is no null or visibility guard, so call this only after a wait has
        // shown rows on that page.
        List<Boolean> marks = new ArrayList<Boolean>();
        RecyclerView list = activity.pagerAdapter.getItem(page).getView().findViewById(R.id.listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View mark = list.getChildAt(i).findViewById(R.id.card_pay);
            // Rows without the mark view are skipped, so the list lines up with the seller names
            // that shops returns.
            if (mark != null) marks.add(mark.getVisibility() == View.VISIBLE);
        }
        return marks;
    }

    private static void clickTab(View tabBox) {
        ((View) tabBox.getParent()).performClick();
        // Idling the main looper runs the work the click posted, such as the pager page change,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachTabListsTheSellersOfItsPaymentSort() throws Exception {
        // Page 0 is the all-sellers page, page 1 cash only and page 2 card and cash; the checks
        // below walk them in that order.
        final CompanyListActivity activity = openSellers();
        // all (sort 3): every seller that carries the products, cheapest first
        assertEquals(Arrays.asList("PC 플러스", "조이 컴퓨터", "컴퓨존 스토어", "파츠몰 직영"), shops(activity, 0));
        assertTrue(activity.mTabAll.isChecked());
        // PC 플러스 offers no delivery options: its price still shows on screen
        RecyclerView all = activity.pagerAdapter.getItem(0).getView().findViewById(R.id.listview);
        // getGlobalVisibleRect returns true only if some part of the price view is on screen, so a
        // price that is hidden or clipped away fails here.
        assertTrue(all.getChildAt(0).findViewById(R.id.company_price).getGlobalVisibleRect(new Rect()));
        // the ad banner shows above the list, which moves below it
        waitFor(() -> activity.mAdBannerViewPager.getAdapter() instanceof AdBannerPagerAdapter);
        // After the banner adapter is set, half a second of looper time lets the banner become
        // visible and the list layout move before the margin is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, activity.mAdBannerViewPager.getVisibility());
        // The list's top margin must equal the banner height exactly, so the first row starts just
        // under the banner.
        assertEquals(activity.getResources().getDimensionPixelOffset(R.dimen.adbanner_height),
                ((RelativeLayout.LayoutParams) activity.mListLayout.getLayoutParams()).topMargin);
        // banners answered without images hide the pager, and it stops turning
        new AdBannerCallback(activity).onSuccess(new Gson().fromJson("{\"result\":[{\"imageUrl\":\"\"}]}", AdBannerModel.class));
        // The page index is taken before six seconds of looper time pass; if the banner were still
        // turning, the index would differ afterwards.
        int page = activity.mAdBannerViewPager.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, activity.mAdBannerViewPager.getVisibility());
        assertEquals(page, activity.mAdBannerViewPager.getCurrentItem());

        clickTab(activity.mTabCash);
        // Page 1 loads on demand after the tab change, so the wait is needed before its rows can
        // be read.
        waitFor(() -> shops(activity, 1).size() == 2);
        assertEquals(1, activity.mViewPager.getCurrentItem());
        assertEquals(Arrays.asList("PC 플러스", "조이 컴퓨터"), shops(activity, 1));
        // Both cash-only sellers show no card mark, while both sellers on page 2 show one, so the
        // mark follows the page's payment sort.
        assertEquals(Arrays.asList(false, false), cardMarks(activity, 1));
        assertTrue(activity.mTabCash.isChecked());
        // The tabs are exclusive: checking one unchecks the one checked before.
        assertFalse(activity.mTabAll.isChecked());

        clickTab(activity.mTabCardCash);
        waitFor(() -> shops(activity, 2).size() == 2);
        assertEquals(2, activity.mViewPager.getCurrentItem());
        assertEquals(Arrays.asList("컴퓨존 스토어", "파츠몰 직영"), shops(activity, 2));
        assertEquals(Arrays.asList(true, true), cardMarks(activity, 2));
        assertTrue(activity.mTabCardCash.isChecked());
        assertFalse(activity.mTabCash.isChecked());

        clickTab(activity.mTabAll);
        assertEquals(0, activity.mViewPager.getCurrentItem());
        assertTrue(activity.mTabAll.isChecked());
        // Returning to the first tab leaves the pager with exactly three pages, one per tab.
        assertEquals(3, activity.pagerAdapter.getCount());
    }

    /** Clicks the first seller of the "all" page and opens its estimate with the intent sent. */
    private CompanyEstimateActivity openFirstSellerEstimate() throws Exception {
        // The cart singleton is set up with the loaded categories before any screen is built, as
        // in the missing-product test.
        CartManager.getInstance().init(app, new DataManager(app).loadCategory());
        CompanyListActivity list = openSellers();
        RecyclerView rows = list.pagerAdapter.getItem(0).getView().findViewById(R.id.listview);
        rows.getChildAt(0).performClick();
        // Robolectric records the intent instead of starting it, so the test builds the estimate
        // activity itself from that exact intent.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(CompanyEstimateActivity.class.getName(), started.getComponent().getClassName());
        final CompanyEstimateActivity estimate = Robolectric.buildActivity(CompanyEstimateActivity.class, started).setup().get();
        // Waits until the delivery price has text and the total no longer reads "0", meaning the
        // seller's prices have arrived and been summed.
        waitFor(() -> estimate.mDeliveryPrice.getText().length() > 0 && !"0".contentEquals(estimate.mTotalPrice.getText()));
        return estimate;
    }

    @Test
    public void sellerEstimateShowsDeliveryAndTotal() throws Exception {
        CompanyEstimateActivity estimate = openFirstSellerEstimate();
        // PC 플러스: 44,330 x2 + 58,120; delivery 2,500 (free only from 300,000)
        assertEquals("146,780", estimate.mProductPrice.getText().toString());
        assertEquals("2,500", estimate.mDeliveryPrice.getText().toString());
        assertEquals("149,280", estimate.mTotalPrice.getText().toString());
        assertEquals(View.VISIBLE, estimate.mCompanyBuyLayout.getVisibility());
        assertEquals(View.VISIBLE, estimate.mBuyButton.getVisibility());
        // a group header per category plus the two products
        assertEquals(4, estimate.mCompanyEstimateList.getAdapter().getItemCount());

        // the seller's info page
        shadowOf(estimate).clickMenuItem(R.id.action_info_page);
        Intent info = shadowOf(estimate).getNextStartedActivity();
        assertEquals(CompanyWebViewActivity.class.getName(), info.getComponent().getClassName());
        CompanyWebViewActivity page = Robolectric.buildActivity(CompanyWebViewActivity.class, info).setup().get();
        // The sellerSeq 102 here is the same seller number that prefixes goodsSeq in the buy test.
        assertTrue(shadowOf(((AdvancedWebView) page.findViewById(R.id.advancedWebview)).getWebview()).getLastLoadedUrl().endsWith("methods=sellerInfo&sellerSeq=102"));
    }

    @Test
    public void aSellerLackingAProductOffersNoBuy() throws Exception {
        CartManager.getInstance().init(app, new DataManager(app).loadCategory());
        // PC 플러스 does not sell the Odyssey G5 monitor (10055): listed last, without a price
        CompanyListActivity list = openSellers(companyListIntent("10031", "1", "10055", "1"));
        // Index 3 is the last of the four rows, so the seller missing a product sorts after every
        // seller that prices both.
        assertEquals("PC 플러스", shops(list, 0).get(3));
        RecyclerView rows = list.pagerAdapter.getItem(0).getView().findViewById(R.id.listview);
        // The row has no price view at all, not just a hidden one, so findViewById returns null.
        assertEquals(null, rows.getChildAt(3).findViewById(R.id.company_price));
        rows.getChildAt(3).performClick();
        final CompanyEstimateActivity estimate = Robolectric.buildActivity(CompanyEstimateActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The estimate screen fills its list asynchronously, so the count is read only once it is
        // non-empty.
        waitFor(() -> estimate.mCompanyEstimateList.getAdapter().getItemCount() > 0);
        // only the memory it sells, and no buy button
        assertEquals(2, estimate.mCompanyEstimateList.getAdapter().getItemCount());
        assertEquals(View.GONE, estimate.mBuyButton.getVisibility());
    }

    @Test
    public void buyPostsTheSellersGoodsToTheShopCart() throws Exception {
        CompanyEstimateActivity estimate = openFirstSellerEstimate();
        estimate.mBuyButton.performClick();
        // Without a login the buy button opens the login screen instead of checkout.
        assertEquals(LoginActivity.class.getName(), shadowOf(estimate).getNextStartedActivity().getComponent().getClassName());

        // logIn comes from the base class; settle then lets the screen see the new login before
        // the second click.
        logIn("1002");
        settle(100);
        estimate.mBuyButton.performClick();
        Intent buy = shadowOf(estimate).getNextStartedActivity();
        assertEquals(BuyActivity.class.getName(), buy.getComponent().getClassName());
        BuyActivity activity = Robolectric.buildActivity(BuyActivity.class, buy).setup().get();
        // Because PostRecordingWebView is registered in @Config, Shadow.extract returns it for the
        // checkout's WebView, exposing the recorded post.
        PostRecordingWebView web = Shadow.extract(activity.mBuyWebview.getWebview());
        assertEquals("https://m-buyer.shop.example/cart/Carts/insertCartGoods", web.postedUrl);
        // goodsSeq = sellerSeq * 100000 + productSeq (PC 플러스 is seller 102)
        assertEquals("marketPlaceSeq=16&cartInputMethod=3&goodsSeqList[0]=10210031&goodsSeqList[1]=10210040"
                + "&goodsQuantityList[0]=2&goodsQuantityList[1]=1", new String(web.postedData));
    }

    private BuyActivity checkout() {
        // Starts checkout directly with one item, bypassing the seller screens; by the goodsSeq
        // formula 10110031 is seller 101's product 10031.
        Intent intent = new Intent(app, BuyActivity.class);
        intent.putStringArrayListExtra("goodsSeqList", new ArrayList<String>(Arrays.asList("10110031")));
        intent.putStringArrayListExtra("goodsQuantityList", new ArrayList<String>(Arrays.asList("1")));
        return Robolectric.buildActivity(BuyActivity.class, intent).setup().get();
    }

    /** The checkout page navigates to url. */
    private static boolean navigate(BuyActivity activity, String url) {
        // A true result means the page intercepted the link itself; false means the WebView is
        // left to load it.
        return TestScreens.follow(activity.mBuyWebview.getWebview(), url);
    }

    @Test
    public void paymentSchemesAreHandedToThePaymentApps() {
        BuyActivity activity = checkout();
        // ISP app present: the scheme goes to it and the checkout closes for the return link
        assertTrue(navigate(activity, "ispmobile://TID=INIMX_ISP0001"));
        Intent isp = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, isp.getAction());
        // The payment scheme is passed on unchanged as the VIEW intent's data.
        assertEquals("ispmobile://TID=INIMX_ISP0001", isp.getDataString());
        assertTrue(activity.isFinishing());

        // card app missing: the install dialog names it and offers its store page
        activity = checkout();
        // With checkActivities on, Robolectric throws when no activity resolves an intent, so the
        // card app's scheme looks uninstalled.
        shadowOf(app).checkActivities(true);
        assertTrue(navigate(activity, "kb-acp://pay?trxId=99"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("국민 앱카드 어플리케이션이 설치되어 있지 않습니다."));
        // Switched off again before the store button is pressed, so the market intent is recorded
        // instead of failing to resolve.
        shadowOf(app).checkActivities(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's handler posts work to the main looper; idling runs it before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.kbcard.cxh.appcard", shadowOf(activity).getNextStartedActivity().getDataString());

        // the ISP app returns through the VIEW filter (estimate://inipay/.../ISP?oid=)
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("estimate://inipay/return/ISP?oid=5551"));
        // setClass targets the checkout activity directly, as the VIEW filter would on a device.
        back.setClass(app, BuyActivity.class);
        activity = Robolectric.buildActivity(BuyActivity.class, back).setup().get();
        // The oid query value 5551 is appended to INITPAY_ISP_URL and loaded, so the checkout
        // resumes where the payment app left off.
        assertEquals(BuyActivity.INITPAY_ISP_URL + "5551", shadowOf(activity.mBuyWebview.getWebview()).getLastLoadedUrl());
    }

    @Test
    public void checkoutReturnsToTheMainScreen() {
        BuyActivity activity = checkout();
        assertTrue(navigate(activity, "estimate://home"));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home link itself travels to the main screen as the url extra.
        assertEquals("estimate://home", home.getStringExtra("url"));

        String orders = "https://m-buyer.shop.example/order/Order/orderList?orderNumberSeq=5551";
        assertTrue(navigate(activity, orders));
        Intent mypage = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mypage.getComponent().getClassName());
        Uri url = Uri.parse(mypage.getStringExtra("url"));
        // Scheme, host and path are joined to ignore the query, which carries the order page as
        // its url parameter.
        assertEquals("estimate://home/mypage", url.getScheme() + "://" + url.getHost() + url.getPath());
        assertEquals(orders, url.getQueryParameter("url"));
        // This check follows the order-list link, so it is that link that has closed checkout.
        assertTrue(activity.isFinishing());
        // ordinary shop pages stay in the web view
        assertFalse(navigate(checkout(), "https://m-buyer.shop.example/order/OrderForm/form"));
    }

    /** Records what a WebView is asked to post, which Robolectric's WebView shadow leaves out. */
    @Implements(WebView.class)
    public static class PostRecordingWebView extends ShadowWebView {
        /**
         * Package-private so the test reads them directly; each post overwrites both, so only the
         * last call is kept.
         */
        String postedUrl;
        byte[] postedData;

        @Implementation
        protected void postUrl(String url, byte[] data) {
            postedUrl = url;
            postedData = data;
        }
    }
}
