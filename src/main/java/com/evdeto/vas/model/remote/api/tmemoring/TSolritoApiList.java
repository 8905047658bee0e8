/*
 * Declares the Retrofit endpoints for the content list, reading and updating the config, the
 * monthly list and the play URL. Each endpoint takes the Authorization header value as its first
 * argument.
 */
package com.evdeto.vas.model.remote.api.tmemoring;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.SolritoConfigDto;
import com.evdeto.vas.model.remote.dto.SolritoDefaultListListDto;
import com.evdeto.vas.model.remote.dto.SolritoSelectedMonthDto;
import com.evdeto.vas.model.remote.dto.UrlDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

interface TSolritoApiList {
    /**
     * A leading slash makes each path absolute from the host root, so any path segments in the
     * base URL are dropped.
     */
    @GET("/tmemoring/v1/content/list")
    Call<CommonResultDto<SolritoDefaultListListDto>> getSolritoDefaultList(@Header("Authorization") String token);

    @GET("/tmemoring/v1/config")
    Call<CommonResultDto<SolritoConfigDto>> getSolritoConfig(@Header("Authorization") String token);

    @PUT("/tmemoring/v1/config")
    Call<CommonResultDto> putSolritoConfig(@Header("Authorization") String token, @Body SolritoConfigRequest configRequest);

    /**
     * year and month are inserted exactly as given, URL-encoded by Retrofit, with no formatting
     * applied here.
     */
    @GET("/tmemoring/v1/content/{year}/{month}/list")
    Call<CommonResultDto<SolritoSelectedMonthDto>> getSolritoMonthList(@Header("Authorization") String token, @Path("year") String year, @Path("month") String month);

    @GET("/tmemoring/v1/content/{idx}/playurl")
    Call<CommonResultDto<UrlDto>> getSolritoPlayRmc(@Header("Authorization") String token, @Path("idx") int idx);
}
