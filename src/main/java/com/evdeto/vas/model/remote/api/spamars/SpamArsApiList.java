/*
 * Retrofit declaration of the four spam-service endpoints; each takes the caller's access token as
 * the Authorization header and returns an unstarted Call for the wrapper classes to enqueue.
 */
package com.evdeto.vas.model.remote.api.spamars;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.GetSpamBlockNumDto;
import com.evdeto.vas.model.remote.dto.GetSpamHistoryDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Package-private, so only this package's call classes reach it, through getService.
 */
interface SpamArsApiList {
    /**
     * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and
     * drops any path the base URL has.
     */
    @GET("/spamars/v1/blocknumber/history")
    Call<CommonResultDto<GetSpamHistoryDto>> getSpamHistory(@Header("Authorization") String accessToken,
                                                            @Query("page") int page,
                                                            @Query("size") int size);

    @GET("/spamars/v1/blocknumber")
    Call<CommonResultDto<GetSpamBlockNumDto>> getSpamNumber(@Header("Authorization") String accessToken);

    @PUT("/spamars/v1/blocknumber")
    Call<BaseDto> changeSpamNumber(@Header("Authorization") String accessToken, @Body SetBlockNumberRequest request);

    @DELETE("/spamars/v1/blocknumber/history/{idx}")
    Call<BaseDto> deleteSpamHistory(@Header("Authorization") String accessToken, @Path("idx") int idx);
}
