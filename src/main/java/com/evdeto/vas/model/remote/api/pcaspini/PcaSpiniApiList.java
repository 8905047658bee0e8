/*
 * Retrofit declarations for password-call settings: one GET reads the configuration and four PUTs
 * change it, each keyed by tasPrivateId in the path.
 */
package com.evdeto.vas.model.remote.api.pcaspini;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.PasswordCallDto;
import com.evdeto.vas.model.remote.dto.PasswordCallPutDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The call classes in this package reach this interface through getService. Paths start with "/",
 * so Retrofit resolves them from the host root of the base URL. Path values such as tasPrivateId
 * are URL-encoded by Retrofit by default. Each PUT returns CommonResultDto<PasswordCallPutDto>.
 * The three on/off PUTs take request bodies that repeat one code in two fields. putInitPassword
 * sends no body and places serviceKind before tasPrivateId in its path.
 */
interface PcaSpiniApiList {

    /**
     * 비밀번호콜 설정 정보 조회
     */
    @GET("/pcaspini/v1/config")
    Call<CommonResultDto<PasswordCallDto>> getPasswordCallOrPassWordCallee(@Header("Authorization") String oAuthHeader);

    /**
     * 비밀전화 초기비밀번호 요청
     */
    @PUT("/pcaspini/v1/config/password/{serviceKind}/{tasPrivateId}")
    Call<CommonResultDto<PasswordCallPutDto>> putInitPassword(@Header("Authorization") String oAuthHeader,
                                                              @Path("serviceKind") String serviceKind,
                                                              @Path("tasPrivateId") String tasPrivateId);

    /**
     * 비밀전화 번호 관리 수신차단 전체 설정
     */
    @PUT("/pcaspini/v1/config/spiniac/{tasPrivateId}")
    Call<CommonResultDto<PasswordCallPutDto>> putPasswordCallAllOnOff(@Header("Authorization") String oAuthHeader,
                                                                      @Path("tasPrivateId") String tasPrivateId,
                                                                      @Body PasswordCallAllRequest request);

    /**
     * 비밀전화 번호 관리 국제전화 수신 설정
     */
    @PUT("/pcaspini/v1/config/spiniic/{tasPrivateId}")
    Call<CommonResultDto<PasswordCallPutDto>> putPasswordCallInternationalOnOff(@Header("Authorization") String oAuthHeader,
                                                                                @Path("tasPrivateId") String tasPrivateId,
                                                                                @Body PasswordCallInternationalRequest request);

    /**
     * 비밀전화 통화대상자 수신차단 전체 설정
     */
    @PUT("/pcaspini/v1/config/pca/{tasPrivateId}")
    Call<CommonResultDto<PasswordCallPutDto>> putPasswordCalleeOnOff(@Header("Authorization") String oAuthHeader,
                                                                @Path("tasPrivateId") String tasPrivateId,
                                                                @Body PasswordCalleeRequest request);
}
