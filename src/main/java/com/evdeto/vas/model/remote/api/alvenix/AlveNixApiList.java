/*
 * Declares the Retrofit endpoints of the alvenix service: two GETs, one POST and two PUTs. Each
 * takes the Authorization header value first and returns a Call whose body is wrapped in
 * CommonResultDto. The interface is package-private, so only this package's call classes reach it,
 * through getService.
 */
package com.evdeto.vas.model.remote.api.alvenix;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.AlveNixListDto;
import com.evdeto.vas.model.remote.dto.AlveNixStatusDto;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;

interface AlveNixApiList {

    @GET("/alvenix/v1/ment/list")
    Call<CommonResultDto<AlveNixListDto>> getAlveNixList(@Header("Authorization") String authHeader);

    @GET("/alvenix/v1/status")
    Call<CommonResultDto<AlveNixStatusDto>> getAlveNixStatus(@Header("Authorization") String authHeader);

    @POST("/alvenix/v1/ment")
    Call<CommonResultDto<BaseDto>> postAlveNixMent(@Header("Authorization") String authHeader, @Body AlveNixMentRequest mentRequest);

    /**
     * Shares the /alvenix/v1/ment path with the POST; only the method and the body type differ.
     */
    @PUT("/alvenix/v1/ment")
    Call<CommonResultDto<BaseDto>> putAlveNixMentIndex(@Header("Authorization") String authHeader, @Body AlveNixMentIndexRequest indexRequest);

    @PUT("/alvenix/v1/status")
    Call<CommonResultDto<BaseDto>> putAlveNixStatus(@Header("Authorization") String authHeader, @Body AlveNixStatusRequest statusRequest);
}
