/*
 * Declares the Retrofit endpoints for login, token refresh, certification checks and SMS codes.
 * Each call class fetches this interface through getService and enqueues the returned Call with
 * itself as the callback. Certification and SMS methods send JSON bodies from the request classes.
 * The two /oauth/token methods instead send form fields plus a Basic Authorization header.
 */
package com.evdeto.vas.model.remote.api.auth;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.MemberNumberDto;
import com.evdeto.vas.model.remote.dto.OAuthDto;
import com.evdeto.vas.model.remote.dto.SmsAuthDto;
import com.evdeto.vas.model.remote.dto.SmsResultDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

interface AuthApiList {
  /**
   * v1 and v2 take the same request body and return the same result type; they differ only in
   * path. AuthorizationApi calls authorizationV2.
   */
  @POST("/auth/v1/certification/check") Call<CommonResultDto<MemberNumberDto>> authorization(@Body AuthorizationRequest authRequest);

  @POST("/auth/v2/certification/check") Call<CommonResultDto<MemberNumberDto>> authorizationV2(@Body AuthorizationRequest authRequest);

  @FormUrlEncoded @POST("/oauth/token") Call<OAuthDto> login(@Header("Authorization") String authHeader,
                                                             @Field("grant_type") String grantType, @Field("client_id") String clientId,
                                                             @Field("username") String username, @Field("password") String password,
                                                             @Field("scope") String scope);

  /**
   * The mdn travels as a query parameter on a GET rather than in a body.
   */
  @GET("/auth/v1/skt/check") Call<BaseDto> isSktUser(@Query("mdn") String mdn);

  @FormUrlEncoded @POST("/oauth/token") Call<OAuthDto> refreshToken(@Header("Authorization") String authHeader,
                                                                    @Field("grant_type") String grantType,
                                                                    @Field("refresh_token") String refreshToken, @Field("scope") String scope);

  @POST("/auth/v1/sms") Call<CommonResultDto<SmsResultDto>> requestSms(@Body SmsRequest smsAuthRequest);

  @POST("/auth/v1/sms/check") Call<BaseDto> checkSms(@Body CheckSmsRequest smsAuthCheckRequest);

  /**
   * checkSms returns a bare BaseDto, while checkSmsV2 wraps an SmsAuthDto in CommonResultDto.
   * CheckSmsApi uses the V2 form.
   */
  @POST("/auth/v2/sms/check") Call<CommonResultDto<SmsAuthDto>> checkSmsV2(@Body CheckSmsRequest smsAuthCheckRequest);
}
