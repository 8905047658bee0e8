/*
 * Retrofit declaration of the two coloring endpoints, each sending the caller's Authorization
 * header and returning a CommonResultDto wrapper; package-private, so only this package's call
 * classes use it.
 */
package com.evdeto.vas.model.remote.api.coloring;

import com.evdeto.vas.model.remote.dto.ColoringConfigDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.PreListenUrlDto;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

interface ColoringApiList {
    @GET("/coloring/v1/config")
    Call<CommonResultDto<ColoringConfigDto>> getColoringConfig(@Header("Authorization") String auth);

    /**
     * Retrofit URL-encodes songIndex into the path segment, and the leading slash makes the path
     * resolve from the base URL's host root.
     */
    @GET("/coloring/v1/preListenUrl/{songIndex}")
    Call<CommonResultDto<PreListenUrlDto>> getPreListenUrl(@Header("Authorization") String auth,
                                                           @Path("songIndex") String songIndex);
}
