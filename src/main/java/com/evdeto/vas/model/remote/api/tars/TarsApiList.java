/*
 * Retrofit declaration of the ARS service endpoints used by this package's call classes, in two
 * families: v1 paths, and lite paths under the ralvarel prefix that reuse the same DTO and request
 * types. Each method takes the access token as the Authorization header and returns an unstarted
 * Call; the wrapper classes obtain the interface with getService and enqueue the call. Methods
 * returning ResponseBody hand back the raw body unparsed.
 */
package com.evdeto.vas.model.remote.api.tars;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsGreetingInfoListDto;
import com.evdeto.vas.model.remote.dto.tars.TarsGreetingTemplateListDto;
import com.evdeto.vas.model.remote.dto.tars.TarsGreetingsUploadResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsHistoryListDto;
import com.evdeto.vas.model.remote.dto.tars.TarsInfoDto;
import com.evdeto.vas.model.remote.dto.tars.TarsInfoListDto;
import com.evdeto.vas.model.remote.dto.tars.TarsMenuListDto;
import com.evdeto.vas.model.remote.dto.tars.TarsScheduleDto;
import com.evdeto.vas.model.remote.dto.tars.TarsTargetDto;
import com.evdeto.vas.model.remote.dto.tars.TarsUnreadCountDto;
import com.evdeto.vas.model.remote.dto.tars.TarsUserConfigDto;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Package-private, so code outside this package reaches these endpoints only through the call
 * classes. Every path starts with a slash, which makes Retrofit resolve it against the host of the
 * base URL and drop any path the base URL carries.
 */
interface TarsApiList {
    @GET("/tars/v1/ars/info")
    Call<CommonResultDto<TarsInfoListDto>> getInfo(@Header("Authorization") String accessToken);

    /**
     * arsId is a String here but an int in the target and schedule-write paths; Retrofit
     * URL-encodes either form, so a String id containing a slash becomes %2F inside one segment.
     */
    @GET("/tars/v1/ars/{arsId}/menu")
    Call<CommonResultDto<TarsMenuListDto>> getMenuInfo(@Header("Authorization") String accessToken, @Path("arsId") String arsId);

    @POST("/tars/v1/ars")
    Call<CommonResultDto<TarsInfoDto>> postTars(@Header("Authorization") String accessToken, @Body ArsNameRequest arsName); // ars 개설

    /**
     * The body is a prebuilt OkHttp RequestBody sent as given, so the caller picks its content
     * type and builds any multipart data.
     */
    @POST("/tars/v1/ars/{arsId}/menu")
    Call<CommonResultDto<TarsMenuListDto>> postMenuInfo(@Header("Authorization") String accessToken, @Path("arsId") String arsId, @Body okhttp3.RequestBody files);

    @GET("/tars/v1/ars/{arsId}/greeting")
    Call<CommonResultDto<TarsGreetingInfoListDto>> getGreeting(@Header("Authorization") String accessToken, @Path("arsId") String arsId);

    /**
     * ResponseBody is not converted; the caller must read and close it to release the connection.
     */
    @GET("/tars/v1/ars/{arsId}/greeting/{greetingId}")
    Call<ResponseBody> getGreetingFile(@Header("Authorization") String accessToken, @Path("arsId") String arsId, @Path("greetingId") int greetingId);

    @POST("/tars/v1/ars/{arsId}/greeting")
    Call<CommonResultDto<TarsGreetingsUploadResultDto>> postTarsGreetings(@Header("Authorization") String accessToken, @Path("arsId") String arsId, @Body okhttp3.RequestBody files);

    @GET("/tars/v1/ars/{arsId}/target")
    Call<CommonResultDto<TarsTargetDto>> getTarget(@Header("Authorization") String accessToken, @Path("arsId") int arsId);

    @POST("/tars/v1/ars/{arsId}/target")
    Call<BaseDto> postTarget(@Header("Authorization") String accessToken, @Path("arsId") int arsId, @Body TargetRequest target);

    @PUT("/tars/v1/ars/{arsId}/use/status")
    Call<CommonResultDto> useTars(@Header("Authorization") String accessToken, @Path("arsId") String arsId, @Body TarsUseRequest tarsUseRequest); // ars 사용여부 설정

    /**
     * Only page is a parameter; the rest of the path is fixed.
     */
    @GET("/tars/v1/ars/use/history/2")
    Call<CommonResultDto<TarsHistoryListDto>> getHistoryInfo(@Header("Authorization") String accessToken, @Query("page") int page);

    @GET("/tars/v1/ars/use/history/{useHistoryId}/mail/{mailId}")
    Call<ResponseBody> getVoiceMail(@Header("Authorization") String accessToken, @Path("useHistoryId") int useHistoryId, @Path("mailId") String mailId);

    /**
     * Takes nothing but the token; the lite counterpart below returns the same TarsUnreadCountDto.
     */
    @GET("/tars/v1/ars/unconfirmed/history/count")
    Call<CommonResultDto<TarsUnreadCountDto>> getUnreadCount(@Header("Authorization") String accessToken);

    @GET("/tars/v1/ars/{arsId}/schedule")
    Call<CommonResultDto<TarsScheduleDto>> getSchedule(@Header("Authorization") String accessToken,  @Path("arsId") String arsId);

    /**
     * Reads take arsId as a String, this write takes an int; both land in the same path segment.
     */
    @POST("/tars/v1/ars/{arsId}/schedule")
    Call<BaseDto> postSchedule(@Header("Authorization") String accessToken, @Path("arsId") int arsId, @Body ScheduleRequest schedule);

    /**
     * Query values are URL-encoded by Retrofit, so free text with spaces or non-ASCII characters
     * can go in text unchanged.
     */
    @GET("/tars/v1/ars/tts/preListen")
    Call<ResponseBody> getTTSPreview(@Header("Authorization") String accessToken, @Query("text") String text, @Query("voiceTypeCd") String voiceTypeCode);

    @POST("/tars/v1/ars/menus/preListen")
    Call<ResponseBody> postMenuPreview(@Header("Authorization") String accessToken, @Body TarsMenuPreviewRequest request);

    /**
     * The body's arsMenuList is List<Object>, so this endpoint is sent whatever menu objects the
     * caller places there.
     */
    @POST("/tars/v1/ars/all/preListen")
    Call<ResponseBody> postTTSAllPreview(@Header("Authorization") String accessToken, @Body TarsAllTTSPreviewRequest request);

    @GET("/tars/v1/ars/greeting/template")
    Call<CommonResultDto<TarsGreetingTemplateListDto>> getGreetingTemplate(@Header("Authorization") String accessToken);

    /**
     * Both ids are ints placed into their own path segments; the raw body is returned.
     */
    @GET("/tars/v1/ars/greeting/template/{categoryId}/{templateId}")
    Call<ResponseBody> getGreetingTemplateVoiceActor(@Header("Authorization") String accessToken, @Path("categoryId") int categoryId, @Path("templateId") int templateId);

    /**
     * Takes the String id, matching DeleteTarsApi.
     */
    @DELETE("/tars/v1/ars/{arsId}")
    Call<BaseDto> deleteTars(@Header("Authorization") String accessToken, @Path("arsId") String arsId);

    @GET("/tars/v1/user/config")
    Call<CommonResultDto<TarsUserConfigDto>> getUserConfig(@Header("Authorization") String accessToken);

    /**
     * Shares PutUserConfigRequest with the lite PUT, so both send the same four fields.
     */
    @PUT("/tars/v1/user/config")
    Call<BaseDto> putUserConfig(@Header("Authorization") String accessToken, @Body PutUserConfigRequest request);

    /*-- lite */
    @GET("/ralvarel/v1/ars/use/history")
    Call<CommonResultDto<TarsHistoryListDto>> getLiteHistoryInfo(@Header("Authorization") String accessToken, @Query("page") int page);

    /**
     * Like the other ralvarel methods, this mirrors its v1 counterpart under the ralvarel prefix
     * and reuses the same DTO type.
     */
    @GET("/ralvarel/v1/ars/unconfirmed/history/count")
    Call<CommonResultDto<TarsUnreadCountDto>> getLiteUnreadCount(@Header("Authorization") String accessToken);

    @GET("/ralvarel/v1/ars/use/history/{useHistoryId}/mail/{mailId}")
    Call<ResponseBody> getLiteVoiceMail(@Header("Authorization") String accessToken, @Path("useHistoryId") int useHistoryId, @Path("mailId") String mailId);

    /**
     * Lite list of ARS info, parsed into the same TarsInfoListDto as the v1 info call.
     */
    @GET("/ralvarel/v1/ars/info")
    Call<CommonResultDto<TarsInfoListDto>> getLiteInfo(@Header("Authorization") String accessToken);

    @GET("/ralvarel/v1/ars/{arsId}/menu")
    Call<CommonResultDto<TarsMenuListDto>> getLiteMenuInfo(@Header("Authorization") String accessToken, @Path("arsId") String arsId);

    /**
     * Returns the raw body; no v1 method here has a matching menu image path.
     */
    @GET("/ralvarel/v1/ars/{arsId}/menu/{menuId}/image")
    Call<ResponseBody> getMenuImageUrl(@Header("Authorization") String accessToken, @Path("arsId") String arsId, @Path("menuId") String menuId);

    @GET("/ralvarel/v1/ars/{arsId}/greeting")
    Call<CommonResultDto<TarsGreetingInfoListDto>> getLiteGreeting(@Header("Authorization") String accessToken, @Path("arsId") String arsId);

    @POST("/ralvarel/v1/ars/{arsId}/greeting")
    Call<CommonResultDto<TarsGreetingsUploadResultDto>> postRalvaRelGreetings(@Header("Authorization") String accessToken, @Path("arsId") String arsId, @Body okhttp3.RequestBody files);

    @POST("/ralvarel/v1/ars/{arsId}/menu")
    Call<CommonResultDto<TarsMenuListDto>> postLiteMenuInfo(@Header("Authorization") String accessToken, @Path("arsId") String arsId, @Body okhttp3.RequestBody greetings);

    /**
     * The voice type goes out under the query name voiceTypeCd even though the parameter is named
     * template.
     */
    @GET("/ralvarel/v1/tts/prelisten")
    Call<ResponseBody> getLiteTTSPreview(@Header("Authorization") String accessToken, @Query("text") String text, @Query("voiceTypeCd") String template);


    @GET("/ralvarel/v1/user/config")
    Call<CommonResultDto<TarsUserConfigDto>> getLiteUserConfig(@Header("Authorization") String accessToken);

    @PUT("/ralvarel/v1/user/config")
    Call<BaseDto> putLiteUserConfig(@Header("Authorization") String accessToken, @Body PutUserConfigRequest request);

}
