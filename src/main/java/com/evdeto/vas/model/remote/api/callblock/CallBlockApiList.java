package com.evdeto.vas.model.remote.api.callblock;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.GetCallBlockConfigSmsDto;
import com.evdeto.vas.model.remote.dto.GetCallBlockHistoryDto;
import com.evdeto.vas.model.remote.dto.GetCallBlockMentListDto;
import com.evdeto.vas.model.remote.dto.GetCallBlockNumListDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 번호 차단
 */
interface CallBlockApiList {

    /**
     * 차단번호 리스트 조회
     */
    @GET("/callblock/v1/number/list")
    Call<CommonResultDto<GetCallBlockNumListDto>> getCallBlockNumberList(@Header("Authorization") String authorization,
                                                                         @Query("page") int page,
                                                                         @Query("size") int size);

    /**
     * 번호 차단 내역 리스트 조회
     */
    @GET("/callblock/v1/history/list")
    Call<CommonResultDto<GetCallBlockHistoryDto>> getCallBlockHistory(@Header("Authorization") String authorization,
                                                                      @Query("page") int page,
                                                                      @Query("size") int size);

    /**
     * 멘트 리스트 조회
     */
    @GET("/callblock/v1/ment/list")
    Call<CommonResultDto<GetCallBlockMentListDto>> getCallBlockMentList(@Header("Authorization") String authorization);

    /**
     * 문자 차단 알림 조회
     */
    @GET("/callblock/v1/config/sms/alarm")
    Call<CommonResultDto<GetCallBlockConfigSmsDto>> getCallBlockConfigSms(@Header("Authorization") String authorization);

    /**
     * 차단번호 등록
     */
    @POST("/callblock/v1/number")
    Call<BaseDto> setCallBlockNumber(@Header("Authorization") String authorization,
                                     @Body SetCallBlockNumberRequest request);

    /**
     * 차단번호 설정 정보 변경
     */
    @PUT("/callblock/v1/number/{blockNumberIdx}/config")
    Call<BaseDto> setCallBlockNumberConfig(@Header("Authorization") String authorization,
                                           @Path("blockNumberIdx") int blockNumberIdx,
                                           @Body SetCallBlockNumberConfigRequest request);

    /**
     * 문자 차단 알림 변경
     */
    @PUT("/callblock/v1/config/sms/alarm")
    Call<BaseDto> setCallBlockConfigSms(@Header("Authorization") String authorization,
                                        @Body SetCallBlockConfigSmsRequest request);

    /**
     * 차단 번호 삭제
     */
    @retrofit2.http.DELETE("/callblock/v1/number/{blockNumberIdx}")
    Call<BaseDto> deleteCallBlockNumber(@Header("Authorization") String authorization,
                                        @Path("blockNumberIdx") int blockNumberIdx);

    /**
     * 번호 차단 기록 삭제
     */
    @retrofit2.http.DELETE("/callblock/v1/history/{idx}")
    Call<BaseDto> deleteCallBlockHistory(@Header("Authorization") String authorization,
                                         @Path("idx") int idx);

}
