/*
 * Declares the Retrofit call that reads the call-forward config.
 */
package com.evdeto.vas.model.remote.api.callforward;

import com.evdeto.vas.model.remote.dto.CallForwardDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * Package-private, so only code in this package can name it.
 */
interface CallForwardApiList {

    /**
     * 착신전환 설정내역 조회
     */
    @GET("/callforward/v1/config")
    Call<CommonResultDto<CallForwardDto>> getConfig(@Header("Authorization") String authorization);
}
