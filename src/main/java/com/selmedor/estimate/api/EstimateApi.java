/*
 * Retrofit interface for the estimate backend. All but one endpoint share the /virtualestimate/
 * path and pick the server handler through controller and methods query parameters fixed in each
 * annotation, with per-call values appended as further query or form fields. Catalog reads such as
 * categories, products, search options, icons and banners take no session. Wish-folder reads and
 * writes take the session as a per-call Cookie header, and the review endpoints take a header map
 * built by the caller. Multi-value inputs such as product sequences, counts and names travel as
 * single pre-joined strings that this interface passes through unchanged.
 */
package com.selmedor.estimate.api;

import com.selmedor.estimate.data.model.BooleanResponseModel;
import com.selmedor.estimate.data.model.CategoryListModel;
import com.selmedor.estimate.data.model.CompanyEstimateListModel;
import com.selmedor.estimate.data.model.CompanyListModel;
import com.selmedor.estimate.data.model.CompatibilityItemModel;
import com.selmedor.estimate.data.model.IntroImageModel;
import com.selmedor.estimate.data.model.OSProductListModel;
import com.selmedor.estimate.data.model.OrderListModel;
import com.selmedor.estimate.data.model.PBProductGoodsListModel;
import com.selmedor.estimate.data.model.ProductIconModel;
import com.selmedor.estimate.data.model.ProductListModel;
import com.selmedor.estimate.data.model.SearchOptionItemList;
import com.selmedor.estimate.data.model.SmartEstimateBannerListModel;
import com.selmedor.estimate.data.model.StringResponseModel;
import com.selmedor.estimate.data.model.WishFolderListModel;
import com.selmedor.estimate.data.model.WishFolderPostModel;
import com.selmedor.estimate.data.model.WishProductListModel;
import com.selmedor.estimate.data.model.WriteResponseModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Each method only builds a Call, and nothing is sent until the caller executes or enqueues it. A
 * Call runs once, so a retry needs a clone.
 */
public interface EstimateApi {

    /**
     * Takes no arguments. The JSON data type is fixed in the URL, so the converter always receives
     * the JSON form.
     */
    @GET("/virtualestimate/?controller=main&methods=category&dataType=json")
    Call<CategoryListModel> getCategoryList();

    /**
     * Sends no Cookie header of its own and returns the identifier wrapped in a
     * StringResponseModel.
     */
    @GET("/virtualestimate/?controller=estimateapiProduct&methods=guestId")
    Call<StringResponseModel> getGuestId();

    /**
     * The compatibility list is keyed by one product code, sent as the productCode query
     * parameter.
     */
    @GET("/virtualestimate/?controller=productCompatibility&methods=index")
    Call<CompatibilityItemModel> getCompatibilityCheckList(@Query("productCode") String productCode);

    /**
     * Takes no arguments and parses the banner list into SmartEstimateBannerListModel.
     */
    @GET("/virtualestimate/?controller=estimateapiProduct&methods=smartEstimate")
    Call<SmartEstimateBannerListModel> getSmartEstimateBannerList();

    /**
     * osType=android is fixed in the URL, so only the Android launcher list is requested.
     */
    @GET("/virtualestimate/?controller=estimateapiShop&methods=getLauncherList&osType=android")
    Call<IntroImageModel> requestIntroImage();

    /**
     * The sessionCookie string becomes the whole Cookie header value, so it must already be in
     * name=value form. Retrofit omits the header when the value is null. registerSectionSeq is an
     * int and is always sent as a decimal form field.
     */
    @FormUrlEncoded
    @POST("/virtualestimate/?controller=estimateapiProduct&methods=removeEstimateGroup")
    Call<WishFolderPostModel> removeWishFolder(@Header("Cookie") String sessionCookie,
                                               @Field("registerSectionSeq") int registerSectionSeq,
                                               @Field("estimateGroupSeq") String estimateGroupSeq);

    /**
     * Sequences, names and sort order go as single strings into the *List form fields. Positions
     * in the three strings are not checked against each other here.
     */
    @FormUrlEncoded
    @POST("/virtualestimate/?controller=estimateapiProduct&methods=saveEstimateGroup")
    Call<WishFolderPostModel> updateWishFolder(@Header("Cookie") String sessionCookie,
                                               @Field("registerSectionSeq") int registerSectionSeq,
                                               @Field("memberSeq") String memberSeq,
                                               @Field("estimateGroupSeqList") String estimateGroupSeq,
                                               @Field("estimateGroupNameList") String estimateGroupName,
                                               @Field("estimateSavedSortList") String estimateSavedSort);

    /**
     * Has the same shape as removeWishFolder, a cookie, an int section and one group sequence, but
     * targets the resetEstimateProduct method.
     */
    @FormUrlEncoded
    @POST("/virtualestimate/?controller=estimateapiProduct&methods=resetEstimateProduct")
    Call<WishFolderPostModel> resetWishFolder(@Header("Cookie") String sessionCookie,
                                              @Field("registerSectionSeq") int registerSectionSeq,
                                              @Field("estimateGroupSeq") String estimateGroupSeq);

    /**
     * Product codes, service sections and counts each arrive as one pre-joined string, alongside
     * the target group's sequence, name and sort value.
     */
    @FormUrlEncoded
    @POST("/virtualestimate/?controller=estimateapiProduct&methods=saveEstimateProduct")
    Call<WishFolderPostModel> updateWishProduct(@Header("Cookie") String sessionCookie,
                                                @Field("memberSeq") String memberSeq,
                                                @Field("estimateGroupSeq") String estimateGroupSeq,
                                                @Field("billingInternalProductSeqList") String codeList,
                                                @Field("serviceSectionSeqList") String serviceSectionList,
                                                @Field("countList") String countList,
                                                @Field("estimateGroupName") String estimateGroupName,
                                                @Field("estimateGroupSort") String estimateGroupSort);

    /**
     * registerSectionSeq=10 is fixed in the URL here, while the form-based folder calls take it as
     * an argument.
     */
    @GET("/virtualestimate/?controller=estimateapiProduct&methods=findEstimateAllGroupStat&registerSectionSeq=10")
    Call<WishFolderListModel> getWishFolderList(@Header("Cookie") String sessionCookie,
                                                @Query("memberSeq") String memberSeq);

    /**
     * Lists the products of one group, named by estimateGroupSeq, with the same fixed
     * registerSectionSeq=10 and a per-call Cookie header.
     */
    @GET("/virtualestimate/?controller=estimateapiProduct&methods=findEstimateProduct&registerSectionSeq=10")
    Call<WishProductListModel> getWishProductList(@Header("Cookie") String sessionCookie,
                                                  @Query("estimateGroupSeq") String estimateGroupSeq);

    @GET("/virtualestimate/?controller=estimateapiProduct&methods=product&marketPlaceSeq=16&pseq=2")
    Call<ProductListModel> getProductList(@Query("categorySeq") String categorySeq,
                                          @Query("categoryDepth") String categoryDepth,
                                          @Query("attribute") String attribute,
                                          @Query("makerCode") String makerCode,
                                          @Query("brandCode") String brandCode,
                                          @Query("page") int page,
                                          @Query("orderbyList") String orderbyList);

    /**
     * Asks for one seller's estimate for the given products and quantities, both passed as
     * pre-joined strings.
     */
    @GET("/virtualestimate/?controller=estimateapiShop&methods=getSellerEstimateInfo&marketPlaceSeq=16")
    Call<CompanyEstimateListModel> getCompanyEstimateInfo(@Query("sellerSeq") String sellerSeq,
                                                          @Query("productSeqList") String productSeqList,
                                                          @Query("quantityList") String quantityList);

    /**
     * Unlike getProductList, pseq is a per-call argument here, and marketPlaceSeq stays fixed at
     * 16.
     */
    @GET("/virtualestimate/?controller=estimateapiShop&methods=getEstimateSellerList&marketPlaceSeq=16")
    Call<CompanyListModel> getCompayList(@Query("productSeqList") String productSqeList,
                                         @Query("quantityList") String quantityList,
                                         @Query("pseq") String pSeq);

    /**
     * Takes no arguments and parses the list into OSProductListModel.
     */
    @GET("/virtualestimate/?controller=estimateapiProduct&methods=getOsProductList")
    Call<OSProductListModel> getOsProductList();

    /**
     * Sends pre-joined product sequences and counts and reads a BooleanResponseModel back.
     */
    @GET("/virtualestimate/?controller=estimateapiProduct&methods=getPrivateBrandGoodsLimitCountByProductSeq")
    Call<BooleanResponseModel> needPBProduct(@Query("productSeqList") String productSeqList,
                                             @Query("productCountList") String productCountList);

    /**
     * Position and sort order are both fixed in the URL, so every call returns the same ordering
     * of the same list.
     */
    @GET("/virtualestimate/?controller=estimateapiProduct&methods=privateBrands&position=POSITION_VIRTUAL_ESTIMATE_MAIN&orderByList=PRIVATE_BRAND_GOODS_SORT_ASC")
    Call<PBProductGoodsListModel> getPBProductList();

    /**
     * Icons are requested for every product in the pre-joined productSeqList in a single call.
     */
    @GET("/virtualestimate/?controller=estimateapiProduct&methods=getIconList")
    Call<ProductIconModel> getProductIconList(@Query("productSeqList") String productSeqList);

    /**
     * Every entry of headerMap is added as a request header, so any session or auth headers must
     * already be in the map.
     */
    @GET("/virtualestimate/?controller=estimateapiShop&methods=getOrderListForReview&marketPlaceSeq=16")
    Call<OrderListModel> getOrderListForReview(@HeaderMap Map<String, String> headerMap);

    /**
     * Sent to /pcshop/ rather than /virtualestimate/. Each headerMap entry becomes a header, and
     * each requestBodyMap entry becomes a part named by its key. The list parts are added as
     * given, so each MultipartBody.Part must already carry its own name and disposition.
     */
    @Multipart
    @POST("/pcshop/?controller=postScript&methods=insertPostScript")
    Call<WriteResponseModel> postReview(@HeaderMap Map<String, String> headerMap,
                                        @PartMap Map<String, RequestBody> requestBodyMap,
                                        @Part List<MultipartBody.Part> requestBody);

    /**
     * The category is taken from the categorySeq argument, and a null value drops the parameter.
     */
    @GET("virtualestimate/?controller=estimateapiProduct&methods=searchOption&categorySeq")
    Call<SearchOptionItemList> NewGetSearchOptionList(@Query("categorySeq") String categorySeq);
}
