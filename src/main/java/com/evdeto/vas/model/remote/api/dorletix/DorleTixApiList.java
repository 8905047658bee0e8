package com.evdeto.vas.model.remote.api.dorletix;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.dorletix.SetServiceRequest;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixRecommendListDto;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixServiceListDto;

import retrofit2.Call;

import sb.a_2;
import sb.f_2;
import sb.i_2;
import sb.p_2;
import sb.s_2;

/**
 * Public, unlike the other two API lists. Every endpoint here takes an Authorization value and
 * fills the {svcCode} placeholder.
 */
public interface DorleTixApiList {

    @f_2("/vaspass/v1/rcmmd/{svcCode}")
    Call<CommonResultDto<DorleTixRecommendListDto>> getRecommendList(
            @i_2("Authorization") String accessToken,
            @s_2("svcCode") String svcCode
    );

    @f_2("/vaspass/v1/cfg/{svcCode}")
    Call<CommonResultDto<DorleTixServiceListDto>> getJoinServiceList(
            @i_2("Authorization") String accessToken,
            @s_2("svcCode") String svcCode
    );

    @p_2("/vaspass/v1/cfg/{svcCode}")
    Call<BaseDto> setServiceList(
            @i_2("Authorization") String accessToken,
            @s_2("svcCode") String svcCode,
            @a_2 SetServiceRequest request
    );
}
