package com.evdeto.vas.model.remote.api.autoconnection;

import com.evdeto.vas.model.remote.dto.AutoConnectionDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import retrofit2.Call;
import sb.f_2;
import sb.i_2;

/**
 * 자동연결
 */
interface AutoConnectionApiList {

    /**
     * 자동연결 설정 조회
     */
    @f_2("/autoconnection/v1/config")
    Call<CommonResultDto<AutoConnectionDto>> getAutoConfig(@i_2("Authorization") String authorization);
}
