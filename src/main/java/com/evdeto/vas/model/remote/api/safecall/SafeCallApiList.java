/*
 * Declares the Retrofit endpoints of the safecall v2 service: info lookup, number issue, search,
 * change and deletion, labels, per-number config and call history. Every method takes the
 * Authorization header value first. Most of the others address one number through a {pn} or
 * {oldPn} path segment.
 */
package com.evdeto.vas.model.remote.api.safecall;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.safecall.CallLogDto;
import com.evdeto.vas.model.remote.dto.safecall.IssueNumberDto;
import com.evdeto.vas.model.remote.dto.safecall.SafeCallInfoDto;
import com.evdeto.vas.model.remote.dto.safecall.SearchNumberDto;

import safecallrequest.CallLogDeleteRequest;
import safecallrequest.CallLogRequest;
import safecallrequest.IssueNumberRequest;
import safecallrequest.LabelRequest;
import safecallrequest.ModifyNumberRequest;
import safecallrequest.SafeCallConfigRequest;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SafeCallApiList {

    @GET("/safecall/v2/info")
    Call<CommonResultDto<SafeCallInfoDto>> getInfo(@Header("Authorization") String authHeader);

    @POST("/safecall/v2/pn")
    Call<CommonResultDto<IssueNumberDto>> issueNumber(@Header("Authorization") String authHeader, @Body IssueNumberRequest issueNumberRequest);

    /**
     * tailNumber is sent as the pn_tail query parameter; for example, "1234" yields
     * /safecall/v2/pn/search?pn_tail=1234.
     */
    @GET("/safecall/v2/pn/search")
    Call<CommonResultDto<SearchNumberDto>> getNumberSearch(@Header("Authorization") String authHeader, @Query("pn_tail") String tailNumber);

    @DELETE("/safecall/v2/pn/{pn}")
    Call<CommonResultDto<BaseDto>> deleteNumber(@Header("Authorization") String authHeader, @Path("pn") String safeCallNumber);

    /**
     * The current number fills the oldPn path segment while the body describes the change, and the
     * reply reuses IssueNumberDto.
     */
    @PUT("/safecall/v2/pn/{oldPn}")
    Call<CommonResultDto<IssueNumberDto>> modifyNumber(@Header("Authorization") String authHeader, @Path("oldPn") String safeCallNumber, @Body ModifyNumberRequest modifyNumberRequest);

    @PUT("/safecall/v2/label/{pn}")
    Call<CommonResultDto<BaseDto>> setLabel(@Header("Authorization") String authHeader, @Path("pn") String safeCallNumber, @Body LabelRequest labelRequest);

    /**
     * Pages one number's history: callType, pageSize and pageNo become the call_type, page_size
     * and page_no query parameters, so pageNo 2 with pageSize 20 sends page_size=20&page_no=2.
     */
    @GET("/safecall/v2/callhistory/{pn}")
    Call<CommonResultDto<CallLogDto>> getCallLog(@Header("Authorization") String authHeader, @Path("pn") String safeCallNumber, @Query("call_type") int callType, @Query("page_size") int pageSize, @Query("page_no") int pageNo);

    @HTTP(method = "DELETE", path = "/safecall/v2/callhistory/{pn}", hasBody = true)
    Call<CommonResultDto<Void>> deleteCallLog(@Header("Authorization") String authHeader, @Path("pn") String safeCallNumber, @Body CallLogDeleteRequest callLogDeleteRequest);

    @PUT("/safecall/v2/config/{pn}")
    Call<CommonResultDto<BaseDto>> setConfig(@Header("Authorization") String authHeader, @Path("pn") String safeCallNumber, @Body SafeCallConfigRequest safeCallConfigRequest);

    /**
     * Same path as getCallLog but a POST with a body; like deleteCallLog it declares no result
     * payload (Void).
     */
    @POST("/safecall/v2/callhistory/{pn}")
    Call<CommonResultDto<Void>> setCallLog(@Header("Authorization") String authHeader, @Path("pn") String safeCallNumber, @Body CallLogRequest callLogRequest);
}
