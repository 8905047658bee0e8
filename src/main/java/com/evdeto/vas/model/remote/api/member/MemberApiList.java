/*
 * Retrofit declaration of the member endpoints: initialisation, call volume, push settings and
 * token, terms agreements, logout, withdrawal, and goods subscription and relations. Every method
 * takes the caller's Authorization header; every GET returns a CommonResultDto wrapper, and the
 * writes return a bare BaseDto except postInit and unsubscribe, which return wrappers. The
 * interface is package-private, so only this package's call classes build requests from it.
 */
package com.evdeto.vas.model.remote.api.member;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CallVolumeDto;
import com.evdeto.vas.model.remote.dto.CheckAccountDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.InitialMemberInfoDto;
import com.evdeto.vas.model.remote.dto.PushConfigListDto;
import com.evdeto.vas.model.remote.dto.RelationDto;
import com.evdeto.vas.model.remote.dto.RelationListDto;
import com.evdeto.vas.model.remote.dto.TermsAgreementListDto;
import com.evdeto.vas.model.remote.dto.UnsubscribeDto;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface MemberApiList {
    @POST("/member/v1/init")
    Call<CommonResultDto<InitialMemberInfoDto>> postInit(
            @Header("Authorization") String auth);

    @GET("/member/v1/call/volume")
    Call<CommonResultDto<CallVolumeDto>> getCallVolume(
            @Header("Authorization") String auth);

    @GET("/member/v1/push/config")
    Call<CommonResultDto<PushConfigListDto>> getPushConfig(
            @Header("Authorization") String auth);

    /**
     * termsCdList is one comma-joined string; TermsAgreementListCall turns codes A and B into
     * termsCdList=A,B.
     */
    @GET("/member/v1/terms/list")
    Call<CommonResultDto<TermsAgreementListDto>> getTermsAgreementList(
            @Header("Authorization") String auth, @Query("termsCdList") String termsCdList);

    @POST("/member/v1/logout")
    Call<BaseDto> postLogout(
            @Header("Authorization") String auth);

    @POST("/member/v1/withdraw")
    Call<BaseDto> postWithdraw(
            @Header("Authorization") String auth);

    /**
     * Separate GET on the withdraw path returning a wrapped CheckAccountDto, distinct from the
     * postWithdraw POST above.
     */
    @GET("/member/v1/withdraw/check")
    Call<CommonResultDto<CheckAccountDto>> getWithdrawCheck(
            @Header("Authorization") String auth);

    /**
     * The POST body is a SubscribeRequest; unsubscribe below uses DELETE on the same /goods path
     * plus the service code.
     */
    @POST("/member/v1/goods")
    Call<BaseDto> subscribe(
            @Header("Authorization") String auth, @Body SubscribeRequest subscribeReqDto);

    @DELETE("/member/v1/goods/{svcCode}")
    Call<CommonResultDto<UnsubscribeDto>> unsubscribe(@Header("Authorization") String auth,
                                                      @Path("svcCode") String svcCode);

    /**
     * relation takes one service code in the path, while relations below takes many as a single
     * svcCodeList query string.
     */
    @GET("/member/v1/goods/{svcCode}/relation")
    Call<CommonResultDto<RelationDto>> relation(@Header("Authorization") String auth,
                                                @Path("svcCode") String svcCode);

    @GET("/member/v1/goods/relations")
    Call<CommonResultDto<RelationListDto>> relations(@Header("Authorization") String auth,
                                                     @Query("svcCodeList") String svcCodeList);

    /**
     * Sends back the same PushConfigListDto type getPushConfig returns, so a settings object that
     * was read can be modified and PUT as the body.
     */
    @PUT("/member/v1/push/config")
    Call<BaseDto> putPushConfig(
            @Header("Authorization") String auth, @Body PushConfigListDto pushConfigListDto);

    /**
     * The body is a PushTokenRequest holding only the device token.
     */
    @PUT("/member/v1/push/token")
    Call<BaseDto> putPushToken(
            @Header("Authorization") String auth, @Body PushTokenRequest pushTokenRequest);

    /**
     * The body is a ServiceTermsListRequest with one entry per terms code and its agreement type
     * code.
     */
    @PUT("/member/v1/terms")
    Call<BaseDto> putServiceTermsAgreement(@Header("Authorization") String auth,
                                           @Body ServiceTermsListRequest serviceTermsListRequest);
}
