/*
 * Retrofit declaration of the lettering endpoints; the GETs return CommonResultDto wrappers while
 * the POST, PUT and DELETE return a bare BaseDto. Every method needs the caller's Authorization
 * header, and the interface is package-private, so only this package's call classes build requests
 * from it.
 */
package com.evdeto.vas.model.remote.api.lettering;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.LetteringConfigDto;
import com.evdeto.vas.model.remote.dto.LetteringContentDto;
import com.evdeto.vas.model.remote.dto.ReadyMadeContentDto;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

interface LetteringApiList {
    @GET("/lettering/v1/config")
    Call<CommonResultDto<LetteringConfigDto>> getLetteringConfig(@Header("Authorization") String auth);

    @GET("/lettering/v1/content")
    Call<CommonResultDto<LetteringContentDto>> getLetteringContent(@Header("Authorization") String auth);

    @GET("/lettering/v1/content/readymade")
    Call<CommonResultDto<ReadyMadeContentDto>> getReadyMadeContent(@Header("Authorization") String auth);

    /**
     * Shares the /lettering/v1/content path with the GET above, so the HTTP method alone separates
     * creating from reading; SetContentRequest is serialised as the request body by the configured
     * converter.
     */
    @POST("/lettering/v1/content")
    Call<BaseDto> addLetteringContent(
            @Header("Authorization") String auth, @Body SetContentRequest setContentRequest);

    /**
     * PUT writes a SetConfigRequest body to the same path that answers GET with a CommonResultDto.
     */
    @PUT("/lettering/v1/config")
    Call<BaseDto> setLetteringConfig(
            @Header("Authorization") String auth, @Body SetConfigRequest setConfigRequest);

    /**
     * Targets one config by contentCode, which Retrofit URL-encodes into the path.
     */
    @DELETE("/lettering/v1/config/{contentCode}")
    Call<BaseDto> deleteLetteringConfig(
            @Header("Authorization") String auth, @Path("contentCode") String contentCode);
}
