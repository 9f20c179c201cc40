/*
 * Wraps every server interface in one Retrofit instance over a shared OkHttpClient and exposes
 * them as load, request and save methods. Asynchronous methods hand their Retrofit Call to
 * ApiCall, which shows the loading dialog, counts next-page requests in loadingCount and enqueues
 * with NetworkCallback; answers arrive through MainThreadExecutor. Synchronous methods go through
 * execute, and the wish folder writes also go through checkPostResult. The wish folder writes
 * clear the cached folder list with cleanWishFolder, so the next loadWishFolderList fetches it
 * again. pageNumber is shared by the product and search lists: resetPage comes before a fresh
 * list, and each loadMore call advances it before its request is built.
 */
package com.selmedor.estimate.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.selmedor.estimate.R;
import com.selmedor.estimate.api.BitlyService;
import com.selmedor.estimate.api.ConversionKeywordService;
import com.selmedor.estimate.api.EstimateApi;
import com.selmedor.estimate.api.FileDownloadService;
import com.selmedor.estimate.api.LoginService;
import com.selmedor.estimate.api.ShopApi;
import com.selmedor.estimate.api.VersionService;
import com.selmedor.estimate.constants.EstimateUris;
import com.selmedor.estimate.data.model.AdBannerModel;
import com.selmedor.estimate.data.model.AppDataModel;
import com.selmedor.estimate.data.model.AutoCompleteKeywordModel;
import com.selmedor.estimate.data.model.BannerModel;
import com.selmedor.estimate.data.model.BitlyResponseModel;
import com.selmedor.estimate.data.model.BooleanResponseModel;
import com.selmedor.estimate.data.model.CategoryListModel;
import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.data.model.CompanyEstimateListModel;
import com.selmedor.estimate.data.model.CompanyListModel;
import com.selmedor.estimate.data.model.CompatibilityItemModel;
import com.selmedor.estimate.data.model.ConversionKeywordModel;
import com.selmedor.estimate.data.model.DeliveryPriceModel;
import com.selmedor.estimate.data.model.IntroImageModel;
import com.selmedor.estimate.data.model.LoginSessionModel;
import com.selmedor.estimate.data.model.NewOptionListValueModel;
import com.selmedor.estimate.data.model.NewSearchOptionDataList;
import com.selmedor.estimate.data.model.OSProductListModel;
import com.selmedor.estimate.data.model.OrderListModel;
import com.selmedor.estimate.data.model.PBProductGoodsListModel;
import com.selmedor.estimate.data.model.PostReviewData;
import com.selmedor.estimate.data.model.ProductIconModel;
import com.selmedor.estimate.data.model.ProductListModel;
import com.selmedor.estimate.data.model.PushInfoDataModel;
import com.selmedor.estimate.data.model.SearchCategoryListModel;
import com.selmedor.estimate.data.model.SearchOptionItemList;
import com.selmedor.estimate.data.model.SearchProductListModel;
import com.selmedor.estimate.data.model.SelmedorShortUrlModel;
import com.selmedor.estimate.data.model.ShareCartProductListModel;
import com.selmedor.estimate.data.model.SmartEstimateBannerListModel;
import com.selmedor.estimate.data.model.TotalSearchOptionModel;
import com.selmedor.estimate.data.model.WishFolderListModel;
import com.selmedor.estimate.data.model.WishFolderModel;
import com.selmedor.estimate.data.model.WishFolderPostModel;
import com.selmedor.estimate.data.model.WishProductListModel;
import com.selmedor.estimate.data.model.WriteResponseModel;
import com.selmedor.estimate.preference.PreferenceCache;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;
import com.google.gson.Gson;
import com.selmedor.threadpoolbackgroundservice.util.AsyncPrefrenceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Single entry point to the server. Asynchronous methods take a DialogController (null means no
 * loading dialog and no retry alert) and a ResultCallback, and run through Retrofit with
 * NetworkCallback. Synchronous methods run execute() on the caller's (background) thread and throw
 * InvalidResponseException for an unusable response.
 *
 * <p>Every api/ service is built on one base URL, see {@link #getBaseUrl()}: an explicit
 * {@link #setBaseUrl(String)}, else {@link #DEFAULT_BASE_URL}.</p>
 */
public class DataManager implements DataLoadable {

    /**
     * Used when setBaseUrl has set nothing.
     */
    public static final String DEFAULT_BASE_URL = "https://shop.pcmall.example/";

    /**
     * Items per page of the product and search lists.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * registerSectionSeq of the wish folders (EstimateApi fixes it at 10 for the reads).
     */
    static final int REGISTER_SECTION_SEQ = 10;
    /**
     * bitly key and push app id are not visible in the sources; placeholders like the
     * certificationKey in the api paths.
     */
    static final String BITLY_API_KEY = "YOUR_BITLY_API_KEY";
    /**
     * Sent as the app id, the first argument of every ShopApi push info request below.
     */
    static final String MOBILE_APP_ID = "com.selmedor.estimate";

    /**
     * Volatile so that a value set on one thread is seen by a constructor running on another. It
     * is read only when a DataManager is built.
     */
    private static volatile String baseUrlOverride;

    /**
     * One client for every instance, created on first use in getClient, so all DataManagers share
     * its connection pool and dispatcher.
     */
    private static OkHttpClient sharedClient;

    /**
     * Last ad banner, kept for the process lifetime by AdBannerCallback.
     */
    public static AdBannerModel cachedAdBanner;

    /**
     * The context handed in, not the application context: NetworkCallback casts it to Activity.
     */
    final Context appContext;
    /**
     * Paging calls in flight; isDataLoading reads it.
     */
    final AtomicInteger loadingCount = new AtomicInteger(0);
    /**
     * 1-based page of the product lists; resetPage rewinds it.
     */
    int pageNumber = 1;

    /**
     * Each service below is a Retrofit proxy built once in the constructor over the same base URL,
     * client and converters, so a changed base URL needs a new DataManager.
     */
    private final EstimateApi estimateApi;
    private final ShopApi shopApi;
    private final LoginService loginService;
    private final VersionService versionService;
    private final ConversionKeywordService conversionKeywordService;
    private final BitlyService bitlyService;
    private final FileDownloadService fileDownloadService;

    /**
     * getBaseUrl is read here and nowhere else. Retrofit.Builder.baseUrl throws
     * IllegalArgumentException for a malformed URL or one whose path does not end in "/", so a bad
     * setBaseUrl value fails at this point.
     */
    public DataManager(Context context) {
        this.appContext = context;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(getClient())
                .callbackExecutor(new MainThreadExecutor())
                // scalars first so Call<String> gets the raw body
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        this.estimateApi = retrofit.create(EstimateApi.class);
        this.shopApi = retrofit.create(ShopApi.class);
        this.loginService = retrofit.create(LoginService.class);
        this.versionService = retrofit.create(VersionService.class);
        this.conversionKeywordService = retrofit.create(ConversionKeywordService.class);
        this.bitlyService = retrofit.create(BitlyService.class);
        this.fileDownloadService = retrofit.create(FileDownloadService.class);
    }

    // ---------------------------------------------------------------------------------------------
    // setting

    /**
     * The base URL all services use.
     */
    public static String getBaseUrl() {
        // Any non-null override wins, even one that Retrofit will reject in the constructor; only
        // null falls back.
        return baseUrlOverride == null ? DEFAULT_BASE_URL : baseUrlOverride;
    }

    /**
     * Points every DataManager created afterwards at url (ending with "/"); null goes back to the default.
     */
    public static void setBaseUrl(String url) {
        baseUrlOverride = url;
    }

    /**
     * Synchronized so that two constructors on different threads cannot each create a client. The
     * first call creates it and later calls return the same object.
     */
    private static synchronized OkHttpClient getClient() {
        if (sharedClient == null) {
            sharedClient = new OkHttpClient();
        }
        return sharedClient;
    }

    /**
     * Retrofit only picks the main thread itself on a Dalvik VM; stated here so callbacks always
     * arrive on the main looper.
     */
    static class MainThreadExecutor implements Executor {
        /**
         * Bound to the main Looper whatever thread creates the executor, so the handler never
         * depends on the constructing thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Posts instead of running inline, so even a callback produced on the main thread runs
            // after the current message has finished.
            handler.post(command);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // paging

    @Override
    public boolean isDataLoading() {
        // Only requests made with usePaging increment the counter (in ApiCall.call), so first-page
        // loads never make this true.
        return loadingCount.get() > 0;
    }

    public void resetPage() {
        // Only rewinds the counter. A Call that is already built keeps the page it was made with,
        // because productListCall and searchProductListCall read pageNumber when the Call is
        // created.
        pageNumber = 1;
        Logger.debug("reset page(page=%d)", pageNumber);
    }

    // ---------------------------------------------------------------------------------------------
    // helpers

    /**
     * Wraps a call in an ApiCall and enqueues it.
     */
    <T> ApiCall enqueue(String tag, Call<T> call, DialogController dialogController,
                        ResultCallback<? super T> callback, boolean usePaging) {
        // The ApiCall is already enqueued when it is returned, so callers get a handle they can
        // cancel or reCall but never have to start.
        ApiCall apiCall = new ApiCall(this, tag, call, dialogController, callback, usePaging);
        apiCall.call();
        return apiCall;
    }

    /**
     * Runs a call on the current thread; an unsuccessful status or empty body is an
     * InvalidResponseException.
     */
    static <T> T execute(String tag, Call<T> call) throws InvalidResponseException, IOException {
        Logger.debug("call sync: %s", tag);
        // Blocking, so it must run off the main thread, where Android throws
        // NetworkOnMainThreadException. Network errors come out as IOException rather than
        // InvalidResponseException.
        Response<T> response = call.execute();
        // A non-2xx status and a 2xx with no body, such as 204, are both invalid. The status code
        // is only logged.
        if (!response.isSuccessful() || response.body() == null) {
            Logger.error("call is fail. %s(code=%d)", tag, response.code());
            throw new InvalidResponseException();
        }
        Logger.debug("call is success. %s", tag);
        return response.body();
    }

    /**
     * A post answered with an error status (400 and above) carries its reason in desc.
     */
    static void checkPostResult(WishFolderPostModel result) throws CartException {
        // A null result passes, and so does any status below 400. Example: status 500 with desc
        // null throws a CartException whose message is "status 500".
        if (result != null && result.getStatus() >= 400) {
            throw new CartException(result.getDesc() == null ? "status " + result.getStatus() : result.getDesc());
        }
    }

    static String join(List<?> values) {
        // A null list sends an empty parameter. Otherwise the elements are appended with commas
        // between them, so ["3","5"] becomes "3,5" and a null element becomes the text "null".
        if (values == null) return "";
        return TextUtils.join(",", values);
    }

    /**
     * Login cookie as stored by the login screen ("k=v; k2=v2"), decrypted; null when absent so
     * Retrofit leaves the header out.
     */
    static String getLoginCookie(Context context) {
        String cookie = CommonUtils.getDecryptCookie(context);
        return TextUtils.isEmpty(cookie) ? null : cookie;
    }

    static Map<String, String> getLoginHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        String cookie = getLoginCookie(context);
        // When logged out the map stays empty, so the request carries no Cookie header at all
        // rather than an empty one.
        if (cookie != null) {
            headers.put("Cookie", cookie);
        }
        return headers;
    }

    /**
     * The member of the wish folder calls; no member means no login.
     */
    static String requireMemberSeq(Context context) throws CartException {
        String memberSeq = PrefsStore.getMemberSeq(context);
        // Null and empty are both rejected before any request is built, so the wish folder methods
        // that call this send nothing without a member.
        if (TextUtils.isEmpty(memberSeq)) {
            throw new CartException("not logged in");
        }
        return memberSeq;
    }

    // ---------------------------------------------------------------------------------------------
    // intro, version, category, banners

    public CategoryListModel loadCategory() throws InvalidResponseException, IOException, CartException {
        // Runs on the caller's thread and throws instead of calling back; each of the synchronous
        // loaders below works the same way.
        return execute("category", estimateApi.getCategoryList());
    }

    public BannerModel loadNoticeBanner() throws InvalidResponseException, IOException, CartException {
        return execute("notice banner", shopApi.getNotiBanner());
    }

    /**
     * The banner is fetched once per process; later calls answer from cachedAdBanner at once.
     */
    public void loadAdBanner(ResultCallback<AdBannerModel> callback) {
        // The cached path calls back synchronously, before this method returns. Until the first
        // answer arrives cachedAdBanner is null, so each call made in the meantime sends its own
        // request.
        if (cachedAdBanner != null) {
            Logger.debug("ad banner from cache.");
            callback.onSuccess(cachedAdBanner);
            return;
        }
        // Without a DialogController there is no loading dialog and no retry alert for the banner.
        enqueue("ad banner", shopApi.getAdBanner(), null, new AdBannerCallback(this, callback), false);
    }

    public ApiCall getIntroImageList(DialogController dialogController, ResultCallback<IntroImageModel> callback) {
        return enqueue("intro image", estimateApi.requestIntroImage(), dialogController, callback, false);
    }

    /**
     * Downloads the intro image; DownloadCallback stores it through saveIntroImage.
     */
    public void downloadFile(String url) {
        Logger.debug("download file: %s", url);
        // Enqueued directly with DownloadCallback, not through ApiCall, so there is no dialog, no
        // retry and no paging count.
        fileDownloadService.downloadFileWithDynamicUrl(url).enqueue(new DownloadCallback(this, url));
    }

    /**
     * Writes the body to filesDir/intro_file_name, the file IntroActivity shows.
     */
    public boolean saveIntroImage(ResponseBody body) {
        if (body == null) {
            return false;
        }
        // The same file inside the app's private files directory is overwritten each time, named
        // by the intro_file_name string resource.
        File file = new File(appContext.getFilesDir(), appContext.getString(R.string.intro_file_name));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = body.byteStream();
            out = new FileOutputStream(file);
            // Copies in 4 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            // true only after every chunk has been written and flushed. An IOException partway
            // through returns false and can leave a truncated file behind.
            return true;
        } catch (IOException e) {
            Logger.error(e, "save intro image fail:%s", e.getMessage());
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                Logger.error(e, "close fail:%s", e.getMessage());
            }
        }
    }

    public ApiCall loadVersion(DialogController dialogController, ResultCallback<AppDataModel> callback) {
        return enqueue("version", versionService.getVersion(), dialogController, callback, false);
    }

    public ApiCall checkLoginSession(DialogController dialogController, ResultCallback<LoginSessionModel> callback) {
        // The cookie goes in as a header map, so a user who is not logged in sends the check with
        // no Cookie header.
        return enqueue("login session", loginService.checkLoginSession(getLoginHeaders(appContext)), dialogController, callback, false);
    }

    // ---------------------------------------------------------------------------------------------
    // product lists

    public ApiCall loadProductList(DialogController dialogController, CategoryModel category, String attribute,
                                   String makerCode, String brandCode, ProductSortOrder orderBy,
                                   ResultCallback<ProductListModel> callback) {
        // pageNumber is not reset here, so resetPage must come first for a fresh list. Otherwise
        // the request asks for whatever page the last loadMore reached.
        return enqueue("product list", productListCall(category, attribute, makerCode, brandCode, orderBy),
                dialogController, callback, false);
    }

    /**
     * Next page of the same list; counted in loadingCount until answered.
     */
    public ApiCall loadMoreProductList(DialogController dialogController, CategoryModel category, String attribute,
                                       String makerCode, String brandCode, ProductSortOrder orderBy,
                                       ResultCallback<ProductListModel> callback) {
        // Advanced before the Call is built so that the request asks for the next page. Example:
        // after page 1 this sends page 2. A retry through ApiCall.reCall clones the same Call and
        // so asks for the same page again.
        pageNumber++;
        return enqueue("more product list", productListCall(category, attribute, makerCode, brandCode, orderBy),
                dialogController, callback, true);
    }

    private Call<ProductListModel> productListCall(CategoryModel category, String attribute, String makerCode,
                                                   String brandCode, ProductSortOrder orderBy) {
        // A null category sends null for both category parameters, and orderBy is sent as its enum
        // constant name.
        return estimateApi.getProductList(
                category == null ? null : category.getLinkCategorySeq(),
                category == null ? null : category.getLinkCategoryDepth(),
                attribute, makerCode, brandCode, pageNumber,
                orderBy == null ? null : orderBy.name());
    }

    public ApiCall loadSearchProductList(String keyword, String serviceSectionSeq, String makerCode, String sort,
                                         DialogController dialogController,
                                         ResultCallback<SearchProductListModel> callback) {
        return enqueue("search product list", searchProductListCall(keyword, serviceSectionSeq, makerCode, sort),
                dialogController, callback, false);
    }

    public ApiCall loadMoreSearchProductList(String keyword, String serviceSectionSeq, String makerCode, String sort,
                                             DialogController dialogController,
                                             ResultCallback<SearchProductListModel> callback) {
        // Shares pageNumber with the product lists, so switching between product and search paging
        // needs a resetPage in between.
        pageNumber++;
        return enqueue("more search product list", searchProductListCall(keyword, serviceSectionSeq, makerCode, sort),
                dialogController, callback, true);
    }

    /**
     * The search api pages by item offset: start = (page - 1) * 20.
     */
    private Call<SearchProductListModel> searchProductListCall(String keyword, String serviceSectionSeq,
                                                               String makerCode, String sort) {
        // Example: page 3 gives start 40, the offset of the 41st item.
        int start = (pageNumber - 1) * PAGE_SIZE;
        // A null or empty service section searches every section through a separate endpoint that
        // takes no section parameter.
        if (TextUtils.isEmpty(serviceSectionSeq)) {
            return shopApi.getAllSearchProductList(keyword, makerCode, start, sort);
        }
        return shopApi.getSearchProductList(keyword, serviceSectionSeq, makerCode, start, sort);
    }

    public ConversionKeywordModel loadConversionKeyword(String keyword) throws InvalidResponseException, IOException, CartException {
        return execute("conversion keyword", conversionKeywordService.getConversionKeyword(keyword));
    }

    public SearchCategoryListModel loadSearchCategory(String keyword) throws InvalidResponseException, IOException, CartException {
        return execute("search category", shopApi.getSearchCategoryList(keyword));
    }

    /**
     * Bypasses ApiCall, so there is no dialog, retry or cancel handle. The caller's retrofit
     * callback still runs on the main looper through the callback executor.
     */
    public void loadAutoCompleteKeyword(String keyword, retrofit2.Callback<AutoCompleteKeywordModel> callback) {
        shopApi.getAutoCompleteKeyword(keyword).enqueue(callback);
    }

    public ApiCall requestProductIconList(String productSeqs, DialogController dialogController,
                                          ResultCallback<ProductIconModel> callback) {
        return enqueue("product icon list", estimateApi.getProductIconList(productSeqs), dialogController, callback, false);
    }

    // ---------------------------------------------------------------------------------------------
    // search options

    public ApiCall loadSearchOptionByMaker(DialogController dialogController, String keyword, String serviceSectionSeq,
                                           ResultCallback<TotalSearchOptionModel> callback) {
        // A null or empty section picks the overload without a section argument.
        Call<TotalSearchOptionModel> call = TextUtils.isEmpty(serviceSectionSeq)
                ? shopApi.getSearchOptionByMaker(keyword)
                : shopApi.getSearchOptionByMaker(keyword, serviceSectionSeq);
        return enqueue("search option by maker", call, dialogController, callback, false);
    }

    /**
     * Options of one category; the code goes to cate{depth} (1 to 4) of the option api.
     */
    public ApiCall loadSearchOptionList(DialogController dialogController, String code, String depth,
                                        OptionDataResultListener listener) {
        // Only the slot for the given depth is filled. The other three stay null and are passed as
        // null parameters.
        String[] cates = new String[4];
        // depth must be a decimal from 1 to 4: "2" puts code in cates[1], the second parameter. A
        // non-number throws NumberFormatException and any other number throws
        // ArrayIndexOutOfBoundsException, both before anything is sent.
        cates[Integer.parseInt(depth) - 1] = code;
        return enqueue("search option list", shopApi.getSearchOptionList(cates[0], cates[1], cates[2], cates[3]),
                dialogController, new OptionDataCallback(listener), false);
    }

    /**
     * Option values of one category, all option groups in one list.
     */
    public ApiCall NewLoadSearchOptionList(DialogController dialogController, String code,
                                           OptionListResultListener listener) {
        // OptionListCallback flattens the option groups before the listener sees them.
        return enqueue("new search option list", estimateApi.NewGetSearchOptionList(code),
                dialogController, new OptionListCallback(listener), false);
    }

    // ---------------------------------------------------------------------------------------------
    // companies, delivery

    public ApiCall loadCompanyList(List<String> productSeqs, List<String> counts, String pseq,
                                   DialogController dialogController, ResultCallback<CompanyListModel> callback) {
        // The two lists are joined separately and pair up by position. Example: ["11","12"] with
        // ["1","2"] sends "11,12" and "1,2".
        return enqueue("company list", estimateApi.getCompayList(join(productSeqs), join(counts), pseq),
                dialogController, callback, false);
    }

    public ApiCall loadCompanyEstimateList(String sellerSeq, List<String> productSeqs, List<String> quantities,
                                           DialogController dialogController,
                                           ResultCallback<CompanyEstimateListModel> callback) {
        return enqueue("company estimate list",
                estimateApi.getCompanyEstimateInfo(sellerSeq, join(productSeqs), join(quantities)),
                dialogController, callback, false);
    }

    public ApiCall loadDeliveryPrice(List<String> goodsSeqs, List<String> quantities,
                                     DialogController dialogController, ResultCallback<DeliveryPriceModel> callback) {
        return enqueue("delivery price", shopApi.getDeliveryPrice(join(goodsSeqs), join(quantities)),
                dialogController, callback, false);
    }

    // ---------------------------------------------------------------------------------------------
    // cart: PB/OS products, product info, compatibility

    public ApiCall needPBProduct(List<String> productSeqs, List<String> counts, DialogController dialogController,
                                 ResultCallback<BooleanResponseModel> callback) {
        return enqueue("need pb product", estimateApi.needPBProduct(join(productSeqs), join(counts)),
                dialogController, callback, false);
    }

    public ApiCall loadPBProductList(DialogController dialogController, ResultCallback<PBProductGoodsListModel> callback) {
        return enqueue("pb product list", estimateApi.getPBProductList(), dialogController, callback, false);
    }

    /**
     * The synchronous counterpart of loadPBProductList on the same endpoint; getOSProductList
     * below pairs with loadOSProductList the same way.
     */
    public PBProductGoodsListModel getPBProductList() throws InvalidResponseException, IOException, CartException {
        return execute("pb product list", estimateApi.getPBProductList());
    }

    public ApiCall loadOSProductList(DialogController dialogController, ResultCallback<OSProductListModel> callback) {
        return enqueue("os product list", estimateApi.getOsProductList(), dialogController, callback, false);
    }

    public OSProductListModel getOSProductList() throws InvalidResponseException, IOException, CartException {
        return execute("os product list", estimateApi.getOsProductList());
    }

    public ApiCall loadProductInfo(DialogController dialogController, String productSeqs,
                                   ResultCallback<ShareCartProductListModel> callback) {
        return enqueue("product info", shopApi.getProductInfo(productSeqs), dialogController, callback, false);
    }

    /**
     * Raw body of the product info, for callers that parse it themselves.
     */
    public String loadProductInfo(String productSeqs) throws InvalidResponseException, IOException, CartException {
        return execute("product item info", shopApi.getProductItemInfo(productSeqs));
    }

    public ApiCall loadSmartEstimateProductInfo(DialogController dialogController, String productSeqs,
                                                ResultCallback<ShareCartProductListModel> callback) {
        // Same endpoint and result model as loadProductInfo; only the log tag differs.
        return enqueue("smart estimate product info", shopApi.getProductInfo(productSeqs), dialogController, callback, false);
    }

    public ApiCall requestSmartEstimateBannerList(DialogController dialogController,
                                                  ResultCallback<SmartEstimateBannerListModel> callback) {
        return enqueue("smart estimate banner", estimateApi.getSmartEstimateBannerList(), dialogController, callback, false);
    }

    public ApiCall requestCompatibilityCheckList(String productSeqs, DialogController dialogController,
                                                 ResultCallback<CompatibilityItemModel> callback) {
        return enqueue("compatibility check", estimateApi.getCompatibilityCheckList(productSeqs), dialogController, callback, false);
    }

    // ---------------------------------------------------------------------------------------------
    // wish folders

    /**
     * Folder list of the member. Unless refresh is set a cached list answers at once; a loaded list
     * is cached.
     */
    public ApiCall loadWishFolderList(Context context, DialogController dialogController, boolean refresh,
                                      ResultCallback<WishFolderListModel> callback) {
        // The cache is used only when refresh is false and a non-empty JSON string is stored under
        // the folder list key.
        if (!refresh && isCachedWishFolderList()) {
            WishFolderListModel cached = getCachedWishFolderList();
            if (cached != null) {
                Logger.debug("wish folder list from cache.");
                // Answers synchronously and returns null instead of an ApiCall, so callers must
                // accept a null handle.
                callback.onSuccess(cached);
                return null;
            }
        }
        // Unlike the synchronous overload, no member check is made here; the stored member seq is
        // sent as it is.
        return enqueue("wish folder list",
                estimateApi.getWishFolderList(getLoginCookie(context), PrefsStore.getMemberSeq(context)),
                dialogController, new WishFolderCacheCallback(this, callback), false);
    }

    public WishFolderListModel loadWishFolderList(Context context, boolean refresh)
            throws InvalidResponseException, IOException, CartException {
        if (!refresh && isCachedWishFolderList()) {
            WishFolderListModel cached = getCachedWishFolderList();
            if (cached != null) {
                Logger.debug("wish folder list from cache.");
                return cached;
            }
        }
        // The member check comes after the cache lookup, so a cached list is returned even when no
        // member is stored.
        String memberSeq = requireMemberSeq(context);
        WishFolderListModel result = execute("wish folder list",
                estimateApi.getWishFolderList(getLoginCookie(context), memberSeq));
        // Stored with a callback that only logs whether the insert succeeded.
        cacheWishFolderList(result);
        return result;
    }

    public boolean isCachedWishFolderList() {
        PreferenceCache cache = PreferenceCache.getInstance();
        return cache.contatins(EstimateUris.WISHFOLDER_LIST_URI) && !TextUtils.isEmpty(cache.getSync(EstimateUris.WISHFOLDER_LIST_URI));
    }

    public WishFolderListModel getCachedWishFolderList() {
        String json = PreferenceCache.getInstance().getSync(EstimateUris.WISHFOLDER_LIST_URI);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // A new Gson per call. Malformed JSON throws Gson's JsonSyntaxException to the caller.
        return new Gson().fromJson(json, WishFolderListModel.class);
    }

    void cacheWishFolderList(WishFolderListModel model) {
        // Stored as JSON so that getCachedWishFolderList can rebuild the model with Gson.
        PreferenceCache.getInstance().put(EstimateUris.WISHFOLDER_LIST_URI, new Gson().toJson(model), new CacheLogCallback());
    }

    /**
     * Drops the cached folder list (logout). Clears the preference file PreferenceCache keeps for
     * WISHFOLDER_LIST_URI, synchronously.
     */
    public void cleanWishFolder() {
        Uri uri = EstimateUris.WISHFOLDER_LIST_URI;
        SharedPreferences prefs = appContext.getSharedPreferences(Uri.encode(uri.getPath()), Context.MODE_PRIVATE);
        // clear() removes every key in that preference file, not only the folder list.
        prefs.edit().clear().commit();
        Logger.debug("wish folder cache cleaned.");
    }

    /**
     * Saves the folder set plus a new folder named name (new folder: empty seq, sort 1, the others
     * after it): the cart saves into folder 0 of the reloaded list right after adding one.
     */
    public WishFolderPostModel addWishFolder(Context context, List<WishFolderModel> folders, String name)
            throws InvalidResponseException, IOException, CartException {
        String memberSeq = requireMemberSeq(context);
        List<String> seqs = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<String> sorts = new ArrayList<>();
        // The new folder goes first. Example: two folders with sorts 1 and 2 plus a new name send
        // sorts "1,2,3", with the new name first in the names.
        seqs.add("");
        names.add(name);
        sorts.add("1");
        if (folders != null) {
            for (WishFolderModel folder : folders) {
                seqs.add(folder.getEstimateGroupSeq());
                names.add(folder.getEstimateGroupName());
                // Every existing sort is shifted up by one, so the new folder alone holds 1.
                sorts.add(String.valueOf(folder.getSort() + 1));
            }
        }
        WishFolderPostModel result = execute("add wish folder", estimateApi.updateWishFolder(getLoginCookie(context),
                REGISTER_SECTION_SEQ, memberSeq, join(seqs), join(names), join(sorts)));
        checkPostResult(result);
        // Cleared only after checkPostResult passes. A thrown exception leaves the cache as it
        // was.
        cleanWishFolder();
        return result;
    }

    /**
     * Saves the folder set with folder groupSeq renamed to name.
     */
    public WishFolderPostModel modifyWishFolderName(Context context, List<?> folders, String name, String groupSeq)
            throws InvalidResponseException, IOException, CartException {
        String memberSeq = requireMemberSeq(context);
        List<String> seqs = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<String> sorts = new ArrayList<>();
        if (folders != null) {
            for (Object item : folders) {
                // Entries that are not WishFolderModel are skipped, so the list may hold other row
                // types.
                if (!(item instanceof WishFolderModel)) continue;
                WishFolderModel folder = (WishFolderModel) item;
                seqs.add(folder.getEstimateGroupSeq());
                // Matched by seq, not by position, and a folder with a null seq never matches. All
                // sorts are sent unchanged.
                names.add(folder.getEstimateGroupSeq() != null && folder.getEstimateGroupSeq().equals(groupSeq)
                        ? name : folder.getEstimateGroupName());
                sorts.add(String.valueOf(folder.getSort()));
            }
        }
        WishFolderPostModel result = execute("modify wish folder", estimateApi.updateWishFolder(getLoginCookie(context),
                REGISTER_SECTION_SEQ, memberSeq, join(seqs), join(names), join(sorts)));
        checkPostResult(result);
        cleanWishFolder();
        return result;
    }

    /**
     * Removes each checked folder, then saves the remaining ones
     * sorted 1..n.
     */
    public void deleteWishFolder(Context context, List<?> folders, List<WishFolderModel> checked)
            throws InvalidResponseException, IOException, CartException {
        String memberSeq = requireMemberSeq(context);
        String cookie = getLoginCookie(context);
        List<String> removed = new ArrayList<>();
        try {
            if (checked != null) {
                for (WishFolderModel folder : checked) {
                    String seq = folder.getEstimateGroupSeq();
                    // One request per checked folder. The first failure throws and ends the loop,
                    // and the folders removed before it stay removed on the server.
                    WishFolderPostModel result = execute("delete wish folder",
                            estimateApi.removeWishFolder(cookie, REGISTER_SECTION_SEQ, seq));
                    checkPostResult(result);
                    removed.add(seq);
                }
            }
        } finally {
            // The finally clears the cache even when a removal fails, because some folders may
            // already be gone.
            cleanWishFolder();
        }

        List<String> seqs = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<String> sorts = new ArrayList<>();
        if (folders != null) {
            for (Object item : folders) {
                if (!(item instanceof WishFolderModel)) continue;
                WishFolderModel folder = (WishFolderModel) item;
                // Folders removed above are left out. After a failed removal this step is never
                // reached, because the exception has already left the method.
                if (removed.contains(folder.getEstimateGroupSeq())) continue;
                seqs.add(folder.getEstimateGroupSeq());
                names.add(folder.getEstimateGroupName());
                // The sort is the running count, so the remaining folders are renumbered without
                // gaps. Example: with A, B and C and B removed, A gets 1 and C gets 2.
                sorts.add(String.valueOf(seqs.size()));
            }
        }
        // When every folder was removed, no sort update is sent.
        if (!seqs.isEmpty()) {
            WishFolderPostModel result = execute("sort wish folder", estimateApi.updateWishFolder(cookie,
                    REGISTER_SECTION_SEQ, memberSeq, join(seqs), join(names), join(sorts)));
            checkPostResult(result);
        }
    }

    /**
     * Replaces the contents of folder groupSeq with items; categories pairs with items by position
     * and gives each item's serviceSectionSeq.
     */
    public WishFolderPostModel addWishProduct(Context context, String groupSeq, List<? extends CartItem> items,
                                              List<? extends CategoryModel> categories, String groupName, String groupSort)
            throws InvalidResponseException, IOException, CartException {
        String memberSeq = requireMemberSeq(context);
        WishFolderPostModel result = execute("add wish product",
                wishProductCall(context, memberSeq, groupSeq, items, categories, groupName, groupSort));
        // The cache is cleared only after the post has passed checkPostResult.
        checkPostResult(result);
        cleanWishFolder();
        return result;
    }

    private Call<WishFolderPostModel> wishProductCall(Context context, String memberSeq, String groupSeq,
                                                      List<? extends CartItem> items,
                                                      List<? extends CategoryModel> categories,
                                                      String groupName, String groupSort) {
        List<String> codes = new ArrayList<>();
        List<String> sections = new ArrayList<>();
        List<String> counts = new ArrayList<>();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                CartItem item = items.get(i);
                // categories may be null or shorter than items. A missing entry, a null entry or a
                // null serviceSectionSeq sends an empty section, so the three lists stay the same
                // length.
                CategoryModel category = categories != null && i < categories.size() ? categories.get(i) : null;
                codes.add(item.getProductSeq());
                sections.add(category == null || category.getServiceSectionSeq() == null ? "" : category.getServiceSectionSeq());
                // Item i's code, section and count sit at position i of each joined string.
                counts.add(String.valueOf(item.getCartCount()));
            }
        }
        return estimateApi.updateWishProduct(getLoginCookie(context), memberSeq, groupSeq,
                join(codes), join(sections), join(counts), groupName, groupSort);
    }

    /**
     * Saves the folder without the checked products; when none remain the folder is reset.
     */
    public ApiCall deleteWishProduct(Context context, String groupSeq,
                                     List<? extends CartItem> items, List<? extends CategoryModel> categories,
                                     List<? extends CartItem> checkedItems, List<? extends CategoryModel> checkedCategories,
                                     String groupName, String groupSort,
                                     DialogController dialogController, ResultCallback<WishFolderPostModel> callback) {
        List<String> checkedSeqs = new ArrayList<>();
        if (checkedItems != null) {
            for (CartItem item : checkedItems) {
                checkedSeqs.add(item.getProductSeq());
            }
        }
        List<CartItem> remainItems = new ArrayList<>();
        List<CategoryModel> remainCategories = new ArrayList<>();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                CartItem item = items.get(i);
                // Matched by product seq, so every row that shares a checked product's seq is
                // dropped, not only the checked row.
                if (checkedSeqs.contains(item.getProductSeq())) continue;
                remainItems.add(item);
                // The category is taken at the item's original index, so the remaining item and
                // category pairs stay aligned.
                remainCategories.add(categories != null && i < categories.size() ? categories.get(i) : null);
            }
        }
        // The cache is cleared before the request is sent, so it is gone even if the request
        // fails.
        cleanWishFolder();
        Call<WishFolderPostModel> call;
        // When no product remains, the folder is reset through its own endpoint instead of being
        // posted with empty lists.
        if (remainItems.isEmpty()) {
            call = estimateApi.resetWishFolder(getLoginCookie(context), REGISTER_SECTION_SEQ, groupSeq);
        } else {
            call = wishProductCall(context, PrefsStore.getMemberSeq(context), groupSeq, remainItems, remainCategories, groupName, groupSort);
        }
        return enqueue("delete wish product", call, dialogController, callback, false);
    }

    public ApiCall loadWishProductList(Context context, String groupSeq, DialogController dialogController,
                                       ResultCallback<WishProductListModel> callback) {
        return enqueue("wish product list", estimateApi.getWishProductList(getLoginCookie(context), groupSeq),
                dialogController, callback, false);
    }

    // ---------------------------------------------------------------------------------------------
    // login, push

    /**
     * Ends the server session; the answer is only logged.
     */
    public void requestLogout() {
        // Enqueued with ResponseLogCallback and no caller callback, so there is nothing to wait
        // for and no retry.
        loginService.requestLogout(CommonUtils.getDecryptCipher(appContext)).enqueue(new ResponseLogCallback(this));
    }

    /**
     * Push settings of this device; with the member cipher when logged in.
     */
    public ApiCall getPushInfo(DialogController dialogController, ResultCallback<PushInfoDataModel> callback) {
        String pushId = PrefsStore.getPushID(appContext);
        // Login state picks the overload: with the decrypted cipher when logged in, without it
        // otherwise.
        Call<PushInfoDataModel> call = PrefsStore.isLogin(appContext)
                ? shopApi.getPushInfo(MOBILE_APP_ID, pushId, CommonUtils.getDecryptCipher(appContext))
                : shopApi.getPushInfo(MOBILE_APP_ID, pushId);
        return enqueue("push info", call, dialogController, callback, false);
    }

    /**
     * Registers the device with alarm state "1" (on) or "0" (off); the answer is only logged.
     */
    public void addPushInfo(String state) {
        // The state is passed through unchanged. There is no dialog, no retry and no caller
        // callback.
        shopApi.addPushInfo(MOBILE_APP_ID, PrefsStore.getPushID(appContext), state)
                .enqueue(new PushInfoLogCallback(this));
    }

    /**
     * Registers the device for the logged-in member; the state follows the stored push agreement.
     */
    public ApiCall addPushInfo(DialogController dialogController, ResultCallback<PushInfoDataModel> callback) {
        // Here the state comes from the stored agreement, unlike addPushInfo(String), where the
        // caller passes it.
        String state = PrefsStore.isPushAgree(appContext) ? "1" : "0";
        String pushId = PrefsStore.getPushID(appContext);
        Call<PushInfoDataModel> call = PrefsStore.isLogin(appContext)
                ? shopApi.addPushInfo(MOBILE_APP_ID, pushId, state, CommonUtils.getDecryptCipher(appContext))
                : shopApi.addPushInfo(MOBILE_APP_ID, pushId, state);
        return enqueue("add push info", call, dialogController, callback, false);
    }

    /**
     * Links the push user to the member (login, with cipher) or unlinks it (logout, without).
     */
    public void updatePushInfo(String userInfoSeq, boolean linkMember) {
        String pushId = PrefsStore.getPushID(appContext);
        Call<PushInfoDataModel> call = linkMember
                ? shopApi.updatePushInfo(MOBILE_APP_ID, userInfoSeq, pushId, CommonUtils.getDecryptCipher(appContext))
                : shopApi.updatePushInfo(MOBILE_APP_ID, userInfoSeq, pushId);
        // Enqueued with PushInfoCallback instead of ApiCall, so there is no dialog or retry.
        call.enqueue(new PushInfoCallback(this));
    }

    public ApiCall updatePushSubInfo(String userInfoSeq, String subInfoSeq, String alarmYN,
                                     DialogController dialogController, ResultCallback<PushInfoDataModel> callback) {
        return enqueue("update push sub info",
                shopApi.updatePushSubInfo(MOBILE_APP_ID, userInfoSeq, subInfoSeq, alarmYN),
                dialogController, callback, false);
    }

    // ---------------------------------------------------------------------------------------------
    // review, cs, share

    /**
     * Multipart review: the text fields as parts named like PostReviewData's fields, each image
     * file as "image1".."image3".
     */
    public ApiCall requestPostReview(PostReviewData data, List<String> paths, DialogController dialogController,
                                     ResultCallback<WriteResponseModel> callback) {
        // Every text field is a plain text part. putPart skips null values, so only fields that
        // are present are sent.
        MediaType text = MediaType.parse("text/plain");
        Map<String, RequestBody> fields = new HashMap<>();
        putPart(fields, text, "orderNumberSeq", data.getOrderNumberSeq());
        putPart(fields, text, "title", data.getTitle());
        putPart(fields, text, "description", data.getDescription());
        putPart(fields, text, "qualityScore", data.getQualityScore());
        putPart(fields, text, "deliveryScore", data.getDeliveryScore());
        putPart(fields, text, "priceScore", data.getPriceScore());

        List<MultipartBody.Part> files = new ArrayList<>();
        // The part name comes from files.size() before the add, so the paths are numbered in
        // order: the first becomes image1 and a fourth would become image4.
        for (String path : paths) {
            File file = new File(path);
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            files.add(MultipartBody.Part.createFormData("image" + (files.size() + 1), file.getName(), body));
        }
        // The Cookie header is added only when a login cookie is stored.
        return enqueue("post review", estimateApi.postReview(getLoginHeaders(appContext), fields, files),
                dialogController, callback, false);
    }

    private static void putPart(Map<String, RequestBody> fields, MediaType type, String name, String value) {
        if (value != null) {
            fields.put(name, RequestBody.create(type, value));
        }
    }

    public ApiCall requestOrderListForReview(DialogController dialogController, ResultCallback<OrderListModel> callback) {
        return enqueue("order list for review", estimateApi.getOrderListForReview(getLoginHeaders(appContext)),
                dialogController, callback, false);
    }

    public ApiCall loadSelmedorShortUrl(DialogController dialogController, String url,
                                        ResultCallback<SelmedorShortUrlModel> callback) {
        return enqueue("short url", shopApi.getSelmedorShortUrl(url), dialogController, callback, false);
    }

    public ApiCall getBitlyApi(DialogController dialogController, String url, ResultCallback<BitlyResponseModel> callback) {
        // The same key is sent as the first parameter of every shortening request.
        return enqueue("bitly", bitlyService.getBitly(BITLY_API_KEY, url), dialogController, callback, false);
    }

    // ---------------------------------------------------------------------------------------------
    // nested types

    /**
     * Result of the option data request (SearchOptionActivity).
     */
    public interface OptionDataResultListener {
        void onSuccess(NewSearchOptionDataList data);

        void onFail(String message);
    }

    /**
     * Result of the option value request, all groups flattened (SearchOptionActivity).
     */
    public interface OptionListResultListener {
        void onSuccess(ArrayList<NewOptionListValueModel> options);

        void onFail(String message);
    }

    /**
     * Outcome of parsing one response: errorcode -1 sends NetworkCallback to its failure flow.
     */
    public static class ApiResult {
        final boolean success;
        final int errorcode;

        public ApiResult(boolean success, int errorcode) {
            this.success = success;
            this.errorcode = errorcode;
        }

        public boolean isSuccess() {
            return success;
        }

        public int getErrorcode() {
            return errorcode;
        }
    }

    /**
     * One request and what to do around it: loading dialog (not for next pages) and retry alert
     * when a DialogController was given, and the paging count. A Retrofit Call runs once, so call() clones
     * an executed one.
     */
    public static class ApiCall {
        /**
         * Mutable state: call is replaced by a clone on each rerun, and canceled is set by cancel
         * and cleared by call.
         */
        String tag;
        boolean usePaging;
        boolean useShowLoading;
        boolean useNetworkAlert;
        boolean canceled;
        DataManager dataManager;
        ResultCallback callback;
        Call call;
        DialogController dialogController;

        ApiCall(DataManager dataManager, String tag, Call call, DialogController dialogController,
                ResultCallback callback, boolean usePaging) {
            this.dataManager = dataManager;
            this.tag = tag;
            this.call = call;
            this.dialogController = dialogController;
            this.usePaging = usePaging;
            // a next-page request shows no loading dialog, only the retry alert
            this.useShowLoading = dialogController != null && !usePaging;
            // With a null controller, onRequestFailed, showLoading and dismissLoading all do
            // nothing.
            this.useNetworkAlert = dialogController != null;
            this.callback = callback;
        }

        public void showLoading() {
            if (dialogController != null) {
                dialogController.showLoadingDialog();
            }
        }

        public void dismissLoading() {
            if (dialogController != null) {
                dialogController.dismissLoadingDialog();
            }
        }

        /**
         * Offers retry or cancel through the controller.
         */
        public void onRequestFailed() {
            if (dialogController != null) {
                // The controller receives the retry and cancel actions, both built on this
                // ApiCall, together with the ApiCall itself.
                dialogController.showNetworkErrorDialog(new RecallClickListener(this), new CancelClickListener(this), this);
            }
        }

        /**
         * Enqueues the request (a clone if this one already ran).
         */
        public void call() {
            // Clears an earlier cancel so that parseResponse accepts the answer to a retried call
            // again.
            canceled = false;
            // A Retrofit Call can run only once, so a rerun uses a clone. The clone repeats the
            // same request, including the page number fixed when it was first built.
            if (call.isExecuted()) {
                call = call.clone();
            }
            if (useShowLoading) {
                showLoading();
            }
            if (usePaging) {
                // Counted before the enqueue, so isDataLoading is already true when this method
                // returns.
                dataManager.loadingCount.incrementAndGet();
            }
            Logger.debug("call request: %s(page=%d)", tag, dataManager.pageNumber);
            call.enqueue(new NetworkCallback(this));
        }

        /**
         * Sends the same request again.
         */
        public void reCall() {
            Logger.debug("call recall: %s", tag);
            // Goes through call(), so the loading dialog shows again, and for a paging request the
            // count rises again.
            call();
        }

        public void cancel() {
            Logger.debug("call cancel: %s", tag);
            // The flag is set before Call.cancel, so a response that arrives anyway is failed by
            // parseResponse.
            canceled = true;
            if (call != null) {
                call.cancel();
            }
        }

        /**
         * Success is a 2xx answer with a body on a call not cancelled; anything else is -1.
         */
        public ApiResult parseResponse(Response response) {
            // Checked first, so a cancelled call fails even when its response is good.
            if (canceled) {
                return new ApiResult(false, -1);
            }
            // Example: a 200 with a null body and any 404 both give success false with errorcode
            // -1. The status code itself is not kept.
            if (!response.isSuccessful() || response.body() == null) {
                Logger.error("invalid response: %s(code=%d)", tag, response.code());
                return new ApiResult(false, -1);
            }
            return new ApiResult(true, 0);
        }
    }

    /**
     * Caches the loaded folder list before passing it on.
     */
    static class WishFolderCacheCallback implements ResultCallback<WishFolderListModel> {
        final DataManager repository;
        final ResultCallback<WishFolderListModel> callback;

        WishFolderCacheCallback(DataManager repository, ResultCallback<WishFolderListModel> callback) {
            this.repository = repository;
            this.callback = callback;
        }

        @Override
        public void onFailure(Throwable error) {
            // A failure is forwarded without touching the cache.
            if (callback != null) callback.onFailure(error);
        }

        @Override
        public void onSuccess(WishFolderListModel data) {
            // Cached before forwarding, and cached even when the caller's callback is null.
            repository.cacheWishFolderList(data);
            if (callback != null) callback.onSuccess(data);
        }
    }

    static class OptionDataCallback implements ResultCallback<SearchOptionItemList> {
        final OptionDataResultListener listener;

        OptionDataCallback(OptionDataResultListener listener) {
            this.listener = listener;
        }

        @Override
        public void onFailure(Throwable error) {
            // getMessage may be null and is passed on unchanged.
            listener.onFail(error.getMessage());
        }

        @Override
        public void onSuccess(SearchOptionItemList data) {
            // A response without a result is reported as a failure, with the server's desc as its
            // message.
            if (data.getResult() == null) {
                listener.onFail(data.getDesc());
            } else {
                listener.onSuccess(data.getResult());
            }
        }
    }

    static class OptionListCallback implements ResultCallback<SearchOptionItemList> {
        final OptionListResultListener listener;

        OptionListCallback(OptionListResultListener listener) {
            this.listener = listener;
        }

        @Override
        public void onFailure(Throwable error) {
            listener.onFail(error.getMessage());
        }

        @Override
        public void onSuccess(SearchOptionItemList data) {
            if (data.getResult() == null) {
                listener.onFail(data.getDesc());
                return;
            }
            ArrayList<NewOptionListValueModel> options = new ArrayList<>();
            // The flattened order is the iteration order of the map's values, group after group.
            Map<String, ArrayList<NewOptionListValueModel>> groups = data.getResult().getOptionList();
            if (groups != null) {
                for (ArrayList<NewOptionListValueModel> group : groups.values()) {
                    // Null groups are skipped. A null map gives an empty list, which is still
                    // reported as success.
                    if (group != null) options.addAll(group);
                }
            }
            listener.onSuccess(options);
        }
    }

    static class CacheLogCallback implements AsyncPrefrenceHelper.InsertResultCallback {
        @Override
        public void onInsertCompleted(boolean isSuccess) {
            // Only logs; nothing here retries a failed insert.
            Logger.debug("wish folder cached: %b", isSuccess);
        }
    }
}
