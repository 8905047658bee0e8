/*
 * Declares the Retrofit endpoints under /service/v1, which the call classes in this package obtain
 * through getService and then enqueue. Every method returns a Call whose body is a CommonResultDto
 * wrapping a DTO specific to that endpoint. Only getGoods takes an Authorization header parameter;
 * none of the other methods declares one.
 */
package com.evdeto.vas.model.remote.api.service;

import com.evdeto.vas.model.remote.dto.AgencyInfoDto;
import com.evdeto.vas.model.remote.dto.AppVersionDto;
import com.evdeto.vas.model.remote.dto.CommonInfoDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.FaqItemDto;
import com.evdeto.vas.model.remote.dto.FaqListDto;
import com.evdeto.vas.model.remote.dto.FeaturedCategoryListDto;
import com.evdeto.vas.model.remote.dto.InitialPopupDto;
import com.evdeto.vas.model.remote.dto.MainBannerListDto;
import com.evdeto.vas.model.remote.dto.NoticeItemDto;
import com.evdeto.vas.model.remote.dto.NoticeListDto;
import com.evdeto.vas.model.remote.dto.PopupListDto;
import com.evdeto.vas.model.remote.dto.ServiceListDto;
import com.evdeto.vas.model.remote.dto.ServiceStatusDto;
import com.evdeto.vas.model.remote.dto.TermsInfoListDto;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Package-private, so code outside this package cannot name this interface and must use the call
 * classes here instead.
 */
interface ServiceApiList {

    /**
     * The leading slash makes Retrofit resolve each path against the host of the base URL,
     * dropping any path the base URL itself has.
     */
    @GET("/service/v1/goods")
    Call<CommonResultDto<ServiceListDto>> getGoods(@Header("Authorization") String accessToken, @Query("svcCode") String svcCode);

    @GET("/service/v1/goods/rcmmd")
    Call<CommonResultDto<FeaturedCategoryListDto>> getFeaturedServices();

    @GET("/service/v1/common/info")
    Call<CommonResultDto<CommonInfoDto>> getCommonInfo();

    @GET("/service/v1/status")
    Call<CommonResultDto<ServiceStatusDto>> checkServiceStatus();

    @GET("/service/v1/terms/list")
    Call<CommonResultDto<TermsInfoListDto>> getTermsList();

    @GET("/service/v1/popup/init")
    Call<CommonResultDto<InitialPopupDto>> getInitialPopup(@Query("popupTypeCd") String popupTypeCd); // NOTE: Single Popup

    @GET("/service/v1/popup/list")
    Call<CommonResultDto<PopupListDto>> getPopupList(); // NOTE: Multiple Popups

    /**
     * The idx value fills the {idx} segment, so idx 7 requests /service/v1/notice/7; getFaq builds
     * its path the same way.
     */
    @GET("/service/v1/notice/{idx}")
    Call<CommonResultDto<NoticeItemDto>> getNotice(@Path("idx") int idx);

    /**
     * Sends page and size as query parameters in that order, for example page=1&size=20;
     * getFaqList pages the same way.
     */
    @GET("/service/v1/notice/list")
    Call<CommonResultDto<NoticeListDto>> getNoticeList(@Query("page") int page, @Query("size") int size);

    @GET("/service/v1/faq/{idx}")
    Call<CommonResultDto<FaqItemDto>> getFaq(@Path("idx") int idx);

    @GET("/service/v1/faq/list")
    Call<CommonResultDto<FaqListDto>> getFaqList(@Query("page") int page, @Query("size") int size);

    @GET("/service/v1/app/version")
    Call<CommonResultDto<AppVersionDto>> checkAppVersion();

    @GET("/service/v1/agency/{agencyCode}")
    Call<CommonResultDto<AgencyInfoDto>> getAgencyInfo(@Path("agencyCode") String agencyCode);

    @GET("/service/v1/banner/list")
    Call<CommonResultDto<MainBannerListDto>> getBannerList();
}
