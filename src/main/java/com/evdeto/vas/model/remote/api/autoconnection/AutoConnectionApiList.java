package com.evdeto.vas.model.remote.api.autoconnection;

import com.evdeto.vas.model.remote.dto.AutoConnectionDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * 자동연결
 */
interface AutoConnectionApiList {

    /**
     * 자동연결 설정 조회
     */
    @GET("/autoconnection/v1/config")
    Call<CommonResultDto<AutoConnectionDto>> getAutoConfig(@Header("Authorization") String authorization);
}
