/*
 * Declares the Retrofit endpoints under /smsmanager/v1 used by the call classes in this package.
 * Every method takes the Authorization header. The GETs return a CommonResultDto wrapping a DTO,
 * while the upgrade PUT returns a bare BaseDto.
 */
package com.evdeto.vas.model.remote.api.smsmanager;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.SmsEncryptMdnDto;
import com.evdeto.vas.model.remote.dto.SmsManagerAmountUsedDto;
import com.evdeto.vas.model.remote.dto.SmsManagerDailyCountDto;
import com.evdeto.vas.model.remote.dto.SmsManagerFreeCountDto;
import com.evdeto.vas.model.remote.dto.SmsManagerRegisteredDto;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Package-private, so code outside this package reaches these endpoints only through the call
 * classes here.
 */
interface SmsManagerApiList {

    @GET("/smsmanager/v1/join/info")
    Call<CommonResultDto<SmsManagerRegisteredDto>> getSmsManagerRegistered(@Header("Authorization") String accessToken);

    @GET("/smsmanager/v1/usedamount/free")
    Call<CommonResultDto<SmsManagerFreeCountDto>> getSmsManagerFreeCountApi(@Header("Authorization") String accessToken);

    @GET("/smsmanager/v1/usedamount/day")
    Call<CommonResultDto<SmsManagerDailyCountDto>> getSmsManagerDailyFreeCountApi(@Header("Authorization") String accessToken);

    @GET("/smsmanager/v1/usedamount/{naCode}")
    Call<CommonResultDto<SmsManagerAmountUsedDto>> getSmsManagerAmountUsed(@Header("Authorization") String accessToken, @Path("naCode") String naCode);

    /**
     * The body carries svcCode and upgradeSvcCode and is written out by the configured Retrofit
     * converter.
     */
    @PUT("/smsmanager/v1/upgradeservice")
    Call<BaseDto> putSmsManagerUpgrade(@Header("Authorization") String accessToken, @Body SmsManagerUpgradeRequest request);

    @GET("/smsmanager/v1/encryptedmdn")
    Call<CommonResultDto<SmsEncryptMdnDto>> getSmsManagerEncryptMdnApi(@Header("Authorization") String accessToken);
}
