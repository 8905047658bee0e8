/*
 * Retrofit endpoint declarations for NumberPlus, reached through getService by the Call classes in
 * this package. Every method takes the OAuth header string as its Authorization header.
 */
package com.evdeto.vas.model.remote.api.numberplus;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.MultiNoDto;
import com.evdeto.vas.model.remote.dto.NumberPlus2StatusDto;
import com.evdeto.vas.model.remote.dto.NumberPlusStatusDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Each path begins with "/", so Retrofit resolves it from the host root of the base URL and drops
 * any path the base URL carries. NumberPlus 1 uses the numberplus prefix and NumberPlus 2 the
 * numberplus2 prefix.
 */
interface NumberPlusApiList {

    /**
     * 나의 번호 조회 List
     */
    @GET("/numberplus2/v1/multino/{number}")
    Call<CommonResultDto<MultiNoDto>> getMultiNoList(@Header("Authorization") String oAuthHeader, @Path("number") String number);

    /**
     * 넘버플러스 1 간편설정 조회
     */
    @GET("/numberplus/v1/multino")
    Call<CommonResultDto<NumberPlusStatusDto>> getNumberPlus1Status(@Header("Authorization") String oAuthHeader);

    /**
     * 넘버플러스 2 간편설정 조회
     */
    @GET("/numberplus2/v1/multino/status")
    Call<CommonResultDto<NumberPlus2StatusDto>> getNumberPlus2Status(@Header("Authorization") String oAuthHeader);

    /**
     * 넘버플러스 2 간편설정 설정
     */
    @PUT("/numberplus2/v1/multino/status")
    Call<BaseDto> setNumberPlus2Status(@Header("Authorization") String oAuthHeader, @Body NumberPlus2StatusRequest statusRequest);
}
