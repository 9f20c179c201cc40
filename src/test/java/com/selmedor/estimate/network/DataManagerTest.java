package com.selmedor.estimate.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;

import com.selmedor.estimate.AppTestSupport;
import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.BaseActivity;
import com.selmedor.estimate.data.model.AdBannerModel;
import com.selmedor.estimate.data.model.AppDataModel;
import com.selmedor.estimate.data.model.BannerModel;
import com.selmedor.estimate.data.model.BooleanResponseModel;
import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.data.model.CompanyEstimateListItemModel;
import com.selmedor.estimate.data.model.CompanyEstimateListModel;
import com.selmedor.estimate.data.model.CompanyListItemModel;
import com.selmedor.estimate.data.model.CompanyListModel;
import com.selmedor.estimate.data.model.CompatibilityItemModel;
import com.selmedor.estimate.data.model.DeliveryPriceModel;
import com.selmedor.estimate.data.model.OSProductListModel;
import com.selmedor.estimate.data.model.PBProductGoodModel;
import com.selmedor.estimate.data.model.ProductListItemModel;
import com.selmedor.estimate.data.model.ProductListModel;
import com.selmedor.estimate.data.model.PushInfoDataModel;
import com.selmedor.estimate.data.model.PushInfoModel;
import com.selmedor.estimate.data.model.SearchProductItemModel;
import com.selmedor.estimate.data.model.SearchProductListModel;
import com.selmedor.estimate.data.model.SelmedorShortUrlModel;
import com.selmedor.estimate.data.model.SmartEstimateBannerListModel;
import com.selmedor.estimate.data.model.WishFolderListModel;
import com.selmedor.estimate.data.model.WishFolderModel;
import com.selmedor.estimate.data.model.WishProductListModel;
import com.selmedor.estimate.data.model.WishProductModel;
import com.selmedor.estimate.util.CipherKeyStore;
import com.selmedor.estimate.util.PrefsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.StubServer;

/**
 * DataManager's calls against the stand-in server, joined as the app's screens join them.
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest extends AppTestSupport {

    final Application app = RuntimeEnvironment.getApplication();
    DataManager dm;

    @Before
    public void newDataManager() {
        dm = new DataManager(app); // after the server is up: the base URL is read here
    }

    /** Collects one answer. */
    static class Answer<T> implements ResultCallback<T> {
        final List<Object> got = new ArrayList<>();

        @Override
        public void onFailure(Throwable error) {
            got.add(error);
        }

        @Override
        public void onSuccess(T data) {
            got.add(data);
        }

        @SuppressWarnings("unchecked")
        T await() throws Exception {
            waitFor(() -> !got.isEmpty());
            assertFalse(String.valueOf(got.get(0)), got.get(0) instanceof Throwable);
            return (T) got.get(0);
        }
    }

    /** The login screen's steps after a sign-in: the session cookie and the member. */
    void login(String memberSeq) {
        CipherKeyStore.setEncryptCookie(app, "cipher=" + server.createSession(memberSeq));
        PrefsStore.setMemberSeq(app, memberSeq);
    }

    @Test
    public void categoryProductPagesAndKeywordSearchPages() throws Exception {
        CategoryModel cpu = null;
        for (CategoryModel c : dm.loadCategory()) {
            if ("CPU".equals(c.getProductRegisterAreaName())) cpu = c;
        }
        assertNotNull(cpu);

        dm.resetPage();
        Answer<ProductListModel> first = new Answer<>();
        dm.loadProductList(null, cpu, null, null, null, ProductSortOrder.PRODUCT_POPULAR_DESC, first);
        assertFalse(dm.isDataLoading());
        ProductListModel page1 = first.await();
        assertEquals(24, page1.getResult().getTotalCount());
        Answer<ProductListModel> more = new Answer<>();
        dm.loadMoreProductList(null, cpu, null, null, null, ProductSortOrder.PRODUCT_POPULAR_DESC, more);
        assertTrue(dm.isDataLoading());
        ProductListModel page2 = more.await();
        assertFalse(dm.isDataLoading());
        Set<String> seqs = new HashSet<>();
        for (ProductListItemModel p : page1.getResult().getList()) seqs.add(p.getProductSeq());
        for (ProductListItemModel p : page2.getResult().getList()) seqs.add(p.getProductSeq());
        assertEquals(20, page1.getResult().getList().size());
        assertEquals(24, seqs.size());

        dm.resetPage();
        Answer<SearchProductListModel> search = new Answer<>();
        dm.loadSearchProductList("cpu", null, null, "1|2", null, search);
        SearchProductListModel s1 = search.await();
        Answer<SearchProductListModel> searchMore = new Answer<>();
        dm.loadMoreSearchProductList("cpu", null, null, "1|2", null, searchMore);
        SearchProductListModel s2 = searchMore.await();
        assertEquals("24", s1.getResult().getTotalCount());
        seqs.clear();
        for (SearchProductItemModel p : s1.getResult().getSearchList()) seqs.add(p.getProductSeq());
        for (SearchProductItemModel p : s2.getResult().getSearchList()) seqs.add(p.getProductSeq());
        assertEquals(4, s2.getResult().getSearchList().size());
        assertEquals(24, seqs.size());
    }

    /** Seller list, then the chosen seller's estimate and its delivery price (CompanyEstimateActivity). */
    @Test
    public void sellerEstimateAndDeliveryAddUp() throws Exception {
        List<String> products = Arrays.asList("10034", "10051"); // below every free-delivery threshold
        List<String> counts = Arrays.asList("2", "1");
        Answer<CompanyListModel> sellers = new Answer<>();
        dm.loadCompanyList(products, counts, "3", null, sellers);
        CompanyListItemModel seller = sellers.await().getResult().get(0);
        assertEquals("2", seller.getCount());

        Answer<CompanyEstimateListModel> estimate = new Answer<>();
        dm.loadCompanyEstimateList(seller.getSellerSeq(), products, counts, null, estimate);
        long sum = 0;
        List<String> goods = new ArrayList<>();
        List<String> quantities = new ArrayList<>();
        for (CompanyEstimateListItemModel item : estimate.await().getResult()) {
            sum += Long.parseLong(item.getPrice()) * item.getCartCount();
            goods.add(item.getGoodsSeq());
            quantities.add(item.getBuyQuantity());
        }
        // the seller's price is what the estimate screen shows as the product price
        assertEquals(Long.parseLong(seller.getPrice()), sum);

        Answer<DeliveryPriceModel> delivery = new Answer<>();
        dm.loadDeliveryPrice(goods, quantities, null, delivery);
        assertTrue(Long.parseLong(delivery.await().getResult().getTotalDeliveryPrice()) > 0);
    }

    /** The cart's checks: PB and OS lists, whether an assembly item is needed, compatibility. */
    @Test
    public void cartChecksPbOsAndCompatibility() throws Exception {
        List<String> pb = new ArrayList<>();
        for (PBProductGoodModel p : dm.getPBProductList().getResult()) pb.add(p.getProductSeq());
        assertEquals(Arrays.asList("10059", "10060"), pb);
        List<String> os = new ArrayList<>();
        for (OSProductListModel.OSProductModel p : dm.getOSProductList().getResult()) os.add(p.getProductCode());
        assertEquals(Arrays.asList("10057", "10058"), os);

        Answer<BooleanResponseModel> without = new Answer<>();
        dm.needPBProduct(Arrays.asList("10001", "10025"), Arrays.asList("1", "1"), null, without);
        assertFalse(without.await().getResult());
        assertEquals(2, without.await().getData().getList().size());
        Answer<BooleanResponseModel> with = new Answer<>();
        dm.needPBProduct(Arrays.asList("10001", "10025", pb.get(0)), Arrays.asList("1", "1", "1"), null, with);
        assertTrue(with.await().getResult());

        // LGA1700 CPU with an LGA1700 and an AM5 board
        Answer<CompatibilityItemModel> compat = new Answer<>();
        dm.requestCompatibilityCheckList("10001,10025,10027", null, compat);
        CompatibilityItemModel result = compat.await();
        assertTrue(result.isSuccess());
        assertEquals("1", result.getDetail().get("10001-10025").get("result"));
        assertEquals("2", result.getDetail().get("10001-10027").get("result"));
        assertEquals("소켓: AM5", result.getDetail().get("10001-10027").get("10027Message"));
    }

    @Test
    public void bannersVersionAndShortUrl() throws Exception {
        DataManager.cachedAdBanner = null;
        Answer<AdBannerModel> ad = new Answer<>();
        dm.loadAdBanner(ad);
        AdBannerModel banner = ad.await();
        assertEquals(server.baseUrl() + "files/ad/ad_1.png", banner.getResult().get(0).getImageUrl());
        Answer<AdBannerModel> again = new Answer<>();
        dm.loadAdBanner(again);
        assertEquals(Collections.singletonList(banner), again.got); // from the process cache, at once

        BannerModel notice = dm.loadNoticeBanner();
        assertEquals(1, notice.getResult().size());
        assertEquals(501, notice.getResult().get(0).getEventServiceSeq());

        Answer<SmartEstimateBannerListModel> smart = new Answer<>();
        dm.requestSmartEstimateBannerList(null, smart);
        assertEquals("10008,10025,10031,10035,10040,10045,10048",
                smart.await().getResult().get(0).getStringProductSeqList());

        server.setDeployVersion("2.1.0", true);
        Answer<AppDataModel> version = new Answer<>();
        dm.loadVersion(null, version);
        assertEquals("2.1.0", version.await().getDeploy().getVersion());
        assertTrue(version.await().getDeploy().isForceUpdate());

        Answer<SelmedorShortUrlModel> shortUrl = new Answer<>();
        dm.loadSelmedorShortUrl(null, "https://www.partsmall.example/estimate?code=10001", shortUrl);
        assertTrue(shortUrl.await().getResult().startsWith(server.baseUrl() + "s/"));
    }

    /** A member's folders: listed (and cached), one added, filled with another's products, deleted. */
    @Test
    public void wishFoldersOfLoggedInMember() throws Exception {
        login("1001");
        dm.cleanWishFolder();
        Answer<WishFolderListModel> list = new Answer<>();
        dm.loadWishFolderList(app, null, false, list);
        List<WishFolderModel> folders = list.await().getResult();
        assertEquals(Arrays.asList("게이밍 PC", "사무용"), names(folders));
        waitFor(dm::isCachedWishFolderList);
        assertEquals(names(folders), names(dm.getCachedWishFolderList().getResult()));

        dm.addWishFolder(app, folders, "새 견적");
        assertFalse(dm.isCachedWishFolderList());
        folders = dm.loadWishFolderList(app, false).getResult(); // the cache was dropped: from the server
        assertEquals(Arrays.asList("새 견적", "게이밍 PC", "사무용"), names(folders));
        WishFolderModel added = folders.get(0);

        Answer<WishProductListModel> gaming = new Answer<>();
        dm.loadWishProductList(app, folders.get(1).getEstimateGroupSeq(), null, gaming);
        List<WishProductModel> products = gaming.await().getResult();
        dm.addWishProduct(app, added.getEstimateGroupSeq(), products, null, added.getEstimateGroupName(),
                String.valueOf(added.getSort()));
        Answer<WishProductListModel> copied = new Answer<>();
        dm.loadWishProductList(app, added.getEstimateGroupSeq(), null, copied);
        assertEquals(counts(products), counts(copied.await().getResult()));
        assertEquals("[10008x1, 10026x1, 10032x2]", counts(products));

        dm.deleteWishFolder(app, folders, Collections.singletonList(added));
        assertEquals(Arrays.asList("게이밍 PC", "사무용"), names(dm.loadWishFolderList(app, true).getResult()));
    }

    static List<String> names(List<WishFolderModel> folders) {
        List<String> names = new ArrayList<>();
        for (WishFolderModel f : folders) names.add(f.getEstimateGroupName());
        return names;
    }

    static String counts(List<WishProductModel> products) {
        List<String> l = new ArrayList<>();
        for (WishProductModel p : products) l.add(p.getProductSeq() + "x" + p.getCartCount());
        return l.toString();
    }

    /** Settings: no push info for the device (204) registers it, after which it is found (200). */
    @Test
    public void pushInfoRegisteredWhenMissing() throws Exception {
        login("1001");
        PrefsStore.setPushID(app, "device-1");
        PrefsStore.setPushAgree(app, false);
        Answer<PushInfoDataModel> missing = new Answer<>();
        dm.getPushInfo(null, missing);
        assertEquals(204, missing.await().getResultMessage().getStatus());

        Answer<PushInfoDataModel> added = new Answer<>();
        dm.addPushInfo(null, added);
        PushInfoModel push = added.await().getResultMessage().getResult();
        assertEquals("N", push.getPushSubAlarmInfoList().get(0).getAlarmYN());

        Answer<PushInfoDataModel> found = new Answer<>();
        dm.getPushInfo(null, found);
        assertEquals(200, found.await().getResultMessage().getStatus());
        assertEquals(push.getMobilePushAlarmUserInfoSeq(), found.await().getResultMessage().getResult().getMobilePushAlarmUserInfoSeq());
        assertEquals("1001", found.await().getResultMessage().getResult().getMemberSeq());
    }

    /** Server down: the screen's network-error dialog; its retry, once the server is back, delivers. */
    @Test
    public void networkErrorDialogThenRetry() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        int port = server.getPort();
        server.stop();
        Answer<OSProductListModel> answer = new Answer<>();
        new DataManager(activity).loadOSProductList(activity, answer);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.message_network_error), shadowOf(dialog).getMessage().toString());
        assertTrue(answer.got.get(0) instanceof Throwable);

        server = StubServer.start(port);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> answer.got.size() == 2);
        assertFalse(dialog.isShowing());
        assertEquals(2, ((OSProductListModel) answer.got.get(1)).getResult().size());
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }
}
