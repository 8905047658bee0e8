package com.evdeto.vas.model.remote.api.callforward;

import com.evdeto.vas.model.remote.dto.CallForwardDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import retrofit2.Call;
import sb.f_2;
import sb.i_2;

/**
 * Call forwarding endpoints. Each method takes the Authorization header value as given.
 */
interface CallForwardApiList {

    /**
     * 착신전환 설정내역 조회
     */
    @f_2("/callforward/v1/config")
    Call<CommonResultDto<CallForwardDto>> getConfig(@i_2("Authorization") String authorization);
}
