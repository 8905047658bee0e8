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

import sb.f_2;
import sb.i_2;
import sb.s_2;
import sb.t_2;

/**
 * Package-private, so only the call classes in this package build requests from it. Every response
 * is wrapped in CommonResultDto.
 */
interface ServiceApiList {

    /**
     * This is the only endpoint here that takes an Authorization value. svcCode gets the
     * comma-joined codes built by GoodsCall, or null.
     */
    @f_2("/service/v1/goods")
    Call<CommonResultDto<ServiceListDto>> getGoods(@i_2("Authorization") String accessToken, @t_2("svcCode") String svcCode);

    @f_2("/service/v1/goods/rcmmd")
    Call<CommonResultDto<FeaturedCategoryListDto>> getFeaturedServices();

    @f_2("/service/v1/common/info")
    Call<CommonResultDto<CommonInfoDto>> getCommonInfo();

    @f_2("/service/v1/status")
    Call<CommonResultDto<ServiceStatusDto>> checkServiceStatus();

    @f_2("/service/v1/terms/list")
    Call<CommonResultDto<TermsInfoListDto>> getTermsList();

    @f_2("/service/v1/popup/init")
    Call<CommonResultDto<InitialPopupDto>> getInitialPopup(@t_2("popupTypeCd") String popupTypeCd); // NOTE: Single Popup

    @f_2("/service/v1/popup/list")
    Call<CommonResultDto<PopupListDto>> getPopupList(); // NOTE: Multiple Popups

    /**
     * The name given to the idx parameter must match the {idx} placeholder in the path, so rename
     * both together.
     */
    @f_2("/service/v1/notice/{idx}")
    Call<CommonResultDto<NoticeItemDto>> getNotice(@s_2("idx") int idx);

    @f_2("/service/v1/notice/list")
    Call<CommonResultDto<NoticeListDto>> getNoticeList(@t_2("page") int page, @t_2("size") int size);

    /**
     * Same rule as getNotice: the parameter name and the {idx} placeholder must stay equal.
     */
    @f_2("/service/v1/faq/{idx}")
    Call<CommonResultDto<FaqItemDto>> getFaq(@s_2("idx") int idx);

    @f_2("/service/v1/faq/list")
    Call<CommonResultDto<FaqListDto>> getFaqList(@t_2("page") int page, @t_2("size") int size);

    @f_2("/service/v1/app/version")
    Call<CommonResultDto<AppVersionDto>> checkAppVersion();

    /**
     * agencyCode must stay equal to the {agencyCode} placeholder in the path.
     */
    @f_2("/service/v1/agency/{agencyCode}")
    Call<CommonResultDto<AgencyInfoDto>> getAgencyInfo(@s_2("agencyCode") String agencyCode);

    @f_2("/service/v1/banner/list")
    Call<CommonResultDto<MainBannerListDto>> getBannerList();
}
