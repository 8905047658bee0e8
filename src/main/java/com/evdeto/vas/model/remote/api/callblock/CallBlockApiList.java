package com.evdeto.vas.model.remote.api.callblock;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.GetCallBlockConfigSmsDto;
import com.evdeto.vas.model.remote.dto.GetCallBlockHistoryDto;
import com.evdeto.vas.model.remote.dto.GetCallBlockMentListDto;
import com.evdeto.vas.model.remote.dto.GetCallBlockNumListDto;

import retrofit2.Call;
import sb.a_2;
import sb.f_2;
import sb.i_2;
import sb.o_2;
import sb.p_2;
import sb.s_2;
import sb.t_2;

/**
 * 번호 차단
 */
interface CallBlockApiList {

    /**
     * 차단번호 리스트 조회
     */
    @f_2("/callblock/v1/number/list")
    Call<CommonResultDto<GetCallBlockNumListDto>> getCallBlockNumberList(@i_2("Authorization") String authorization,
                                                                         @t_2("page") int page,
                                                                         @t_2("size") int size);

    /**
     * 번호 차단 내역 리스트 조회
     */
    @f_2("/callblock/v1/history/list")
    Call<CommonResultDto<GetCallBlockHistoryDto>> getCallBlockHistory(@i_2("Authorization") String authorization,
                                                                      @t_2("page") int page,
                                                                      @t_2("size") int size);

    /**
     * 멘트 리스트 조회
     */
    @f_2("/callblock/v1/ment/list")
    Call<CommonResultDto<GetCallBlockMentListDto>> getCallBlockMentList(@i_2("Authorization") String authorization);

    /**
     * 문자 차단 알림 조회
     */
    @f_2("/callblock/v1/config/sms/alarm")
    Call<CommonResultDto<GetCallBlockConfigSmsDto>> getCallBlockConfigSms(@i_2("Authorization") String authorization);

    /**
     * 차단번호 등록
     */
    @o_2("/callblock/v1/number")
    Call<BaseDto> setCallBlockNumber(@i_2("Authorization") String authorization,
                                     @a_2 SetCallBlockNumberRequest request);

    /**
     * 차단번호 설정 정보 변경
     */
    @p_2("/callblock/v1/number/{blockNumberIdx}/config")
    Call<BaseDto> setCallBlockNumberConfig(@i_2("Authorization") String authorization,
                                           @s_2("blockNumberIdx") int blockNumberIdx,
                                           @a_2 SetCallBlockNumberConfigRequest request);

    /**
     * 문자 차단 알림 변경
     */
    @p_2("/callblock/v1/config/sms/alarm")
    Call<BaseDto> setCallBlockConfigSms(@i_2("Authorization") String authorization,
                                        @a_2 SetCallBlockConfigSmsRequest request);

    /**
     * 차단 번호 삭제
     */
    @sb.b_2("/callblock/v1/number/{blockNumberIdx}")
    Call<BaseDto> deleteCallBlockNumber(@i_2("Authorization") String authorization,
                                        @s_2("blockNumberIdx") int blockNumberIdx);

    /**
     * 번호 차단 기록 삭제
     */
    @sb.b_2("/callblock/v1/history/{idx}")
    Call<BaseDto> deleteCallBlockHistory(@i_2("Authorization") String authorization,
                                         @s_2("idx") int idx);

}
