package com.evdeto.vas.model.remote.api.smsmanager;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.SmsEncryptMdnDto;
import com.evdeto.vas.model.remote.dto.SmsManagerAmountUsedDto;
import com.evdeto.vas.model.remote.dto.SmsManagerDailyCountDto;
import com.evdeto.vas.model.remote.dto.SmsManagerFreeCountDto;
import com.evdeto.vas.model.remote.dto.SmsManagerRegisteredDto;

import retrofit2.Call;

import sb.a_2;
import sb.f_2;
import sb.i_2;
import sb.p_2;
import sb.s_2;

/**
 * Package-private. Every endpoint requires an Authorization value, which the OAuthApiCall
 * subclasses here supply from getAuthHeader().
 */
interface SmsManagerApiList {

    @f_2("/smsmanager/v1/join/info")
    Call<CommonResultDto<SmsManagerRegisteredDto>> getSmsManagerRegistered(@i_2("Authorization") String accessToken);

    @f_2("/smsmanager/v1/usedamount/free")
    Call<CommonResultDto<SmsManagerFreeCountDto>> getSmsManagerFreeCountApi(@i_2("Authorization") String accessToken);

    @f_2("/smsmanager/v1/usedamount/day")
    Call<CommonResultDto<SmsManagerDailyCountDto>> getSmsManagerDailyFreeCountApi(@i_2("Authorization") String accessToken);

    /**
     * naCode must match the {naCode} placeholder. The fixed paths /usedamount/free and
     * /usedamount/day sit beside it under the same prefix.
     */
    @f_2("/smsmanager/v1/usedamount/{naCode}")
    Call<CommonResultDto<SmsManagerAmountUsedDto>> getSmsManagerAmountUsed(@i_2("Authorization") String accessToken, @s_2("naCode") String naCode);

    /**
     * Takes a SmsManagerUpgradeRequest and returns a bare BaseDto rather than a CommonResultDto.
     */
    @p_2("/smsmanager/v1/upgradeservice")
    Call<BaseDto> putSmsManagerUpgrade(@i_2("Authorization") String accessToken, @a_2 SmsManagerUpgradeRequest request);

    @f_2("/smsmanager/v1/encryptedmdn")
    Call<CommonResultDto<SmsEncryptMdnDto>> getSmsManagerEncryptMdnApi(@i_2("Authorization") String accessToken);
}
