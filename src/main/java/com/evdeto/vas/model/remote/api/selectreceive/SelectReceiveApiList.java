/*
 * Declares the Retrofit endpoints of the selectreceive v1 service: bw config, ment list,
 * blocked-message and block-alarm settings, blocked numbers and block history. Each method takes
 * the Authorization header value first. Every read returns a CommonResultDto wrapper, while every
 * write returns a bare BaseDto. The interface is package-private, so only this package's call
 * classes reach it, through getService.
 */
package com.evdeto.vas.model.remote.api.selectreceive;

import com.evdeto.vas.model.remote.dto.AlarmConfigDto;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.BlockNumberHistoryListDto;
import com.evdeto.vas.model.remote.dto.BlockedMesageIndexDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.MentListDto;
import com.evdeto.vas.model.remote.dto.SelectReceiveBlockNumberListDto;
import com.evdeto.vas.model.remote.dto.SelectReceiveStatusDto;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface SelectReceiveApiList {

    @GET("/selectreceive/v1/bw/config")
    Call<CommonResultDto<SelectReceiveStatusDto>> getConfig(@Header("Authorization") String authHeader);

    /**
     * Shares its path with getConfig; the body carries a single bwListCode.
     */
    @PUT("/selectreceive/v1/bw/config")
    Call<BaseDto> putConfig(@Header("Authorization") String authHeader, @Body SelectReceiveStatusRequest statusRequest);

    @GET("/selectreceive/v1/block/ment/list")
    Call<CommonResultDto<MentListDto>> getResponseMentList(@Header("Authorization") String authHeader);

    @GET("/selectreceive/v1/block/msg/config")
    Call<CommonResultDto<BlockedMesageIndexDto>> getMessageConfig(@Header("Authorization") String authHeader);

    @PUT("/selectreceive/v1/block/msg/config")
    Call<BaseDto> putMessageConfig(@Header("Authorization") String authHeader, @Body MessageConfigRequest configRequest);

    @GET("/selectreceive/v1/block/alarm/config")
    Call<CommonResultDto<AlarmConfigDto>> getBlockAlarmConfig(@Header("Authorization") String authHeader);

    @PUT("/selectreceive/v1/block/alarm/config")
    Call<BaseDto> putBlockAlarmConfig(@Header("Authorization") String authHeader, @Body BlockAlarmRequest alarmRequest);


    /**
     * Takes page before pageSize, the reverse of getBlockHistoryList, so each caller must match
     * its own method's order.
     */
    @GET("/selectreceive/v1/block/num/list")
    Call<CommonResultDto<SelectReceiveBlockNumberListDto>> getBlockNumberList(@Header("Authorization") String authHeader, @Query("page") int page, @Query("size") int pageSize);

    /**
     * The body is BlockNumberRequest, which adds mdn to the three fields that putBlockNumberIndex
     * sends.
     */
    @POST("/selectreceive/v1/block/num")
    Call<BaseDto> postBlockNumber(@Header("Authorization") String authHeader, @Body BlockNumberRequest blockNumberRequest);

    @DELETE("/selectreceive/v1/block/num/{blockNumberIdx}")
    Call<BaseDto> deleteBlockNumberIndex(@Header("Authorization") String authHeader, @Path("blockNumberIdx") int blockNumberIdx);

    /**
     * The int index is substituted into the path; for example, 12 gives
     * /selectreceive/v1/block/num/12/config.
     */
    @PUT("/selectreceive/v1/block/num/{blockNumberIdx}/config")
    Call<BaseDto> putBlockNumberIndex(@Header("Authorization") String authHeader, @Path("blockNumberIdx") int blockNumberIdx, @Body BlockNumberIndexRequest blockNumberRequest);

    /**
     * pageSize comes before page here, unlike getBlockNumberList; bwListCode is sent as a query
     * parameter of the same name.
     */
    @GET("/selectreceive/v1/block/history/list")
    Call<CommonResultDto<BlockNumberHistoryListDto>> getBlockHistoryList(@Header("Authorization") String authHeader, @Query("size") int pageSize, @Query("page") int page, @Query("bwListCode") String bwListCode);

    @DELETE("selectreceive/v1/block/history/{idx}")
    Call<BaseDto> deleteBlockNumberHistoryList(@Header("Authorization") String authHeader, @Path("idx") int idx, @Query("bwListCode") String bwListCode);
}
