/*
 * Declares three Retrofit endpoints under the vaspass path. Each one puts a service code into the
 * URL and sends the caller's token in the Authorization header. Two GETs read recommendations and
 * the current configuration, and a PUT writes the configuration back.
 */
package com.evdeto.vas.model.remote.api.dorletix;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.dorletix.SetServiceRequest;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixRecommendListDto;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixServiceListDto;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface DorleTixApiList {

    @GET("/vaspass/v1/rcmmd/{svcCode}")
    Call<CommonResultDto<DorleTixRecommendListDto>> getRecommendList(
            @Header("Authorization") String accessToken,
            @Path("svcCode") String svcCode
    );

    @GET("/vaspass/v1/cfg/{svcCode}")
    Call<CommonResultDto<DorleTixServiceListDto>> getJoinServiceList(
            @Header("Authorization") String accessToken,
            @Path("svcCode") String svcCode
    );

    /**
     * Shares its path with getJoinServiceList and differs only in the HTTP method. The reply is a
     * bare BaseDto, not a CommonResultDto wrapper.
     */
    @PUT("/vaspass/v1/cfg/{svcCode}")
    Call<BaseDto> setServiceList(
            @Header("Authorization") String accessToken,
            @Path("svcCode") String svcCode,
            @Body SetServiceRequest request
    );
}
