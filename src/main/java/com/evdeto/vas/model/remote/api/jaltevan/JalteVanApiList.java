/*
 * Retrofit declaration of the call-list endpoints: a paged GET and a per-item DELETE, both keyed
 * by service code in the path and sent with the caller's Authorization header; package-private, so
 * only this package's call classes use it.
 */
package com.evdeto.vas.model.remote.api.jaltevan;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.GetCallListDto;

import retrofit2.Call;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface JalteVanApiList {
    /**
     * page and size become query parameters, e.g. page 1 and size 100 give ?page=1&size=100 after
     * the path.
     */
    @GET("/jaltevan/v1/call/list/{svcCode}")
    Call<CommonResultDto<GetCallListDto>> getCallList(
            @Header("Authorization") String auth,
            @Path("svcCode") String svcCode,
            @Query("page") int page,
            @Query("size") int size);

    /**
     * Both path placeholders must be filled; contentIdx is an int, so no null can reach the URL.
     */
    @DELETE("/jaltevan/v1/call/delete/{svcCode}/{contentIdx}")
    Call<CommonResultDto<BaseDto>> deleteCallListItem(
            @Header("Authorization") String auth,
            @Path("svcCode") String svcCode,
            @Path("contentIdx") int contentIdx);
}
