/*
 * Retrofit interface for search, catalog, delivery-price, short-URL, banner and push-notification
 * endpoints. Every URL carries a certificationKey fixed in its annotation, so callers pass only
 * request-specific values. Several names are overloaded, and each overload is a separate request.
 * getSearchOptionByMaker and the push calls add one extra field (serviceSectionSeq, or cipher),
 * while getSearchOptionList hits a different path with a different result model. getProductInfo
 * and getProductItemInfo share one URL and differ only in return type, one parsed into a model and
 * one returned as a String. The push calls are form POSTs keyed by mobileAppID and
 * deviceCertificationKey.
 */
package com.selmedor.estimate.api;

import com.selmedor.estimate.data.model.AdBannerModel;
import com.selmedor.estimate.data.model.AutoCompleteKeywordModel;
import com.selmedor.estimate.data.model.BannerModel;
import com.selmedor.estimate.data.model.SelmedorShortUrlModel;
import com.selmedor.estimate.data.model.DeliveryPriceModel;
import com.selmedor.estimate.data.model.PushInfoDataModel;
import com.selmedor.estimate.data.model.SearchCategoryListModel;
import com.selmedor.estimate.data.model.SearchNewOptionItemList;
import com.selmedor.estimate.data.model.SearchOptionItemList;
import com.selmedor.estimate.data.model.SearchProductListModel;
import com.selmedor.estimate.data.model.ShareCartProductListModel;
import com.selmedor.estimate.data.model.TotalSearchOptionModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Java picks between overloads at compile time by argument count, so one argument more or fewer
 * silently selects a different request or endpoint.
 */
public interface ShopApi {

    /**
     * Only the keyword varies per call, and the service and key are fixed in the URL.
     */
    @GET("/api/searchapi/keyword/autoComplete.json?service=shopdnw&certificationKey=YOUR_CERTIFICATION_KEY")
    Call<AutoCompleteKeywordModel> getAutoCompleteKeyword(@Query("keyword") String keyword);

    /**
     * Returns categories matching the keyword, in JSON, and takes no paging arguments.
     */
    @GET("/api/searchapi/estimate/category.json?dataType=json&certificationKey=YOUR_CERTIFICATION_KEY")
    Call<SearchCategoryListModel> getSearchCategoryList(@Query("keyword") String keyword);

    /**
     * limit=20 is fixed, so callers page by changing start. As an int, start is always sent, even
     * when it is 0. This overload sends no serviceSectionSeq.
     */
    @GET("/api/searchapi/estimate/product.json?dataType=json&limit=20&certificationKey=YOUR_CERTIFICATION_KEY")
    Call<SearchProductListModel> getAllSearchProductList(@Query("keyword") String keyword,
                                                         @Query("makerCode") String code,
                                                         @Query("start") int start,
                                                         @Query("sort") String sort);

    @GET("/api/searchapi/estimate/product.json?dataType=json&limit=20&certificationKey=YOUR_CERTIFICATION_KEY")
    Call<SearchProductListModel> getSearchProductList(@Query("keyword") String keyword,
                                                      @Query("serviceSectionSeq") String serviceSectionSeq,
                                                      @Query("makerCode") String code,
                                                      @Query("start") int start,
                                                      @Query("sort") String sort);

    /**
     * Passes up to four category levels as cate1 to cate4, and a null level is omitted. mode=2 and
     * sortType=name are fixed.
     */
    @GET("/api/pricecompare/v1_0/service/searchOption/category/searchOption/types/real.json?mode=2&certificationKey=YOUR_CERTIFICATION_KEY&sortType=name")
    Call<SearchOptionItemList> getSearchOptionList(@Query("cate1") String cate1,
                                                   @Query("cate2") String cate2,
                                                   @Query("cate3") String cate3,
                                                   @Query("cate4") String cate4);

    /**
     * This overload uses a different path and returns SearchNewOptionItemList, taking one category
     * plus its depth instead of four levels.
     */
    @GET("/api/searchapi/product/category/option.json?certificationKey=YOUR_CERTIFICATION_KEY")
    Call<SearchNewOptionItemList> getSearchOptionList(@Query("category") String categorySeq,
                                                      @Query("depth") String depth);

    /**
     * Returns makers for the keyword, ordered by name through the fixed sortType parameter.
     */
    @GET("api/searchapi/estimate/maker.json?certificationKey=YOUR_CERTIFICATION_KEY&sortType=name")
    Call<TotalSearchOptionModel> getSearchOptionByMaker(@Query("keyword") String keyword);

    /**
     * Same URL as the one-argument overload, with serviceSectionSeq added as a query parameter.
     */
    @GET("api/searchapi/estimate/maker.json?certificationKey=YOUR_CERTIFICATION_KEY&sortType=name")
    Call<TotalSearchOptionModel> getSearchOptionByMaker(@Query("keyword") String keyword, @Query("serviceSectionSeq") String serviceSectionSeq);

    //배송비
    @GET("/api/marketplace/goods/getCalculateDeliveryPrice.json?certificationKey=YOUR_CERTIFICATION_KEY&marketPlaceSeq=16")
    Call<DeliveryPriceModel> getDeliveryPrice(@Query("goodsSeqList") String goodPriceSeqList,
                                              @Query("quantityList") String quantityList);

    /**
     * Sends originalUrl in the form body rather than the query string and parses the reply into
     * SelmedorShortUrlModel.
     */
    @FormUrlEncoded
    @POST("/api/shop/danawapc/shortUrl/saveOriginalUrl.json?certificationKey=YOUR_CERTIFICATION_KEY")
    Call<SelmedorShortUrlModel> getSelmedorShortUrl(@Field("originalUrl") String originalUrl);

    //광고배너
    @GET("/api/shop/danawapc/main/display/findServiceInfo.json?useCache=true&useLimit=true&mainDisplayServiceSeq=71&certificationKey=YOUR_CERTIFICATION_KEY")
    Call<AdBannerModel> getAdBanner();

    //알림
    @GET("/api/shop/danawapc/event/findEventService.json?useCache=true&eventServiceType=MOBILE_MARKET_POPUP_NOTICE&certificationKey=YOUR_CERTIFICATION_KEY")
    Call<BannerModel> getNotiBanner();

    //나눔장바구니
    @GET("/api/marketplace/goods/findGoodsCollection/resistSeller.json?useCache=true&joinGoodsInfo=true&marketPlaceSeq=16&limit=50&displayYN=Y&certificationKey=YOUR_CERTIFICATION_KEY")
    Call<ShareCartProductListModel> getProductInfo(@Query("codeList") String codeList);

    //나눔장바구니
    @GET("/api/marketplace/goods/findGoodsCollection/resistSeller.json?useCache=true&joinGoodsInfo=true&marketPlaceSeq=16&limit=50&displayYN=Y&certificationKey=YOUR_CERTIFICATION_KEY")
    Call<String> getProductItemInfo(@Query("codeList") String codeList);

    //푸시설정정보 - AppID로 사용자의 푸시 알림 설정 정보를 제공한다.
    @FormUrlEncoded
    @POST("/api/pns/mobile/push/getPushInfo.json?certificationKey=YOUR_CERTIFICATION_KEY")
    Call<PushInfoDataModel> getPushInfo(@Field("mobileAppID") String mobileAppID, @Field("deviceCertificationKey") String deviceCertificationKey);

    //푸시설정정보 - AppID로 사용자의 푸시 알림 설정 정보를 제공한다. //cipher 포함
    @FormUrlEncoded
    @POST("/api/pns/mobile/push/getPushInfo.json?certificationKey=YOUR_CERTIFICATION_KEY")
    Call<PushInfoDataModel> getPushInfo(@Field("mobileAppID") String mobileAppID, @Field("deviceCertificationKey") String deviceCertificationKey, @Field("cipher") String cipher);

    //푸시정보 수신. 등록 - 최초 푸시 정보를 등록한다.
    @FormUrlEncoded
    @POST("/api/pns/mobile/push/addPushInfo.json?certificationKey=YOUR_CERTIFICATION_KEY")
    Call<PushInfoDataModel> addPushInfo(@Field("mobileAppID") String cipher, @Field("deviceCertificationKey") String deviceCertificationKey, @Field("mobilePushAlarmState") String mobilePushAlarmState);

    //푸시정보 수신. 등록 - 최초 푸시 정보를 등록한다. //cipher 포함
    @FormUrlEncoded
    @POST("/api/pns/mobile/push/addPushInfo.json?certificationKey=YOUR_CERTIFICATION_KEY")
    Call<PushInfoDataModel> addPushInfo(@Field("mobileAppID") String cipher, @Field("deviceCertificationKey") String deviceCertificationKey, @Field("mobilePushAlarmState") String mobilePushAlarmState, @Field("cipher") String userCipher);

    // 푸시 메인 설정 업데이트 - 등록된 푸시 정보 수신 설정을 변경한다.
    @FormUrlEncoded
    @POST("/api/pns/mobile/push/updatePushInfo.json?certificationKey=YOUR_CERTIFICATION_KEY")
    Call<PushInfoDataModel> updatePushInfo(@Field("mobileAppID") String cipher, @Field("mobilePushAlarmUserInfoSeq") String mobilePushAlarmUserInfoSeq, @Field("deviceCertificationKey") String deviceCertificationKey);

    //푸시 메인 설정 업데이트 - 등록된 푸시 정보 수신 설정을 변경한다.
    @FormUrlEncoded
    @POST("/api/pns/mobile/push/updatePushInfo.json?certificationKey=YOUR_CERTIFICATION_KEY")
    Call<PushInfoDataModel> updatePushInfo(@Field("mobileAppID") String cipher, @Field("mobilePushAlarmUserInfoSeq") String mobilePushAlarmUserInfoSeq, @Field("deviceCertificationKey") String deviceCertificationKey, @Field("cipher") String userCipher);

    // 푸시 서브 설정 업데이트 - 등록된 푸시 정보의 서브설정을 업데이트 한다.
    @FormUrlEncoded
    @POST("/api/pns/mobile/push/updatePushSubInfo.json?certificationKey=YOUR_CERTIFICATION_KEY")
    Call<PushInfoDataModel> updatePushSubInfo(@Field("mobileAppID") String cipher, @Field("mobilePushAlarmUserInfoSeq") String mobilePushAlarmUserInfoSeq, @Field("mobilePushSubAlarmInfoSeq") String mobilePushSubAlarmInfoSeq, @Field("alarmYN") String alarmYN);
}
