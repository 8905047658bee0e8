/*
 * Exchanges a refresh token for a new OAuth token. doRequest posts the refresh_token grant. On a
 * server error, onServerError2 reads the error body and sends invalid_grant or invalid_token to
 * the refresh failure handler. Every other error is left to BaseApiCall. setRefreshCallback
 * registers one listener both as the normal listener and, through RefreshCallbackRunnable, as that
 * failure handler.
 */
package com.evdeto.vas.model.remote.api.auth;

import com.evdeto.vas.model.remote.dto.OAuthDto;

import apicall.BaseApiCall;
import apicall.RecoverableErrorListener;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class RefreshTokenApi extends BaseApiCall<OAuthDto, RefreshTokenApi> {
  private final String refreshToken;
  /**
   * Stays null until one of the two setters runs.
   */
  private Runnable refreshFailureHandler;

  public RefreshTokenApi(String refreshToken) {
    this.refreshToken = refreshToken;
  }

  public RefreshTokenApi setRefreshFailureHandler(Runnable refreshFailureHandler) {
    this.refreshFailureHandler = refreshFailureHandler;
    return self();
  }

  protected void handleRefreshFailure() {
    if (refreshFailureHandler != null) {
      refreshFailureHandler.run();
    } else {
      // With no handler set, a token error surfaces as this RuntimeException instead of reaching
      // any listener.
      throw new RuntimeException("Refresh token error is not handled!");
    }
  }

  /**
   * Must run before the error response arrives, or a token error throws.
   */
  public RefreshTokenApi setRefreshCallback(RecoverableErrorListener callback) {
    super.setListeners(callback);
    setRefreshFailureHandler(new RefreshCallbackRunnable(callback));
    return self();
  }

  @Override protected void doRequest() {
    String authHeader = "Basic CLIENT_CREDENTIALS_PLACEHOLDER";
    String grantType = "refresh_token";
    String scope = "read";
    getService(AuthApiList.class).refreshToken(authHeader, grantType, refreshToken, scope).enqueue(this);
  }

  @Override protected void onServerError2(Call<OAuthDto> call, Response<OAuthDto> response) {
    // Token errors in the error body go to the refresh failure handler
    try {
      // string() consumes the error body while reading it.
      String responseErrorText = response.errorBody().string();
      JSONObject error = new JSONObject(responseErrorText);
      String errorCode = error.optString("error");
      // For example, {"error":"invalid_grant"} goes to the failure handler, while
      // {"error":"server_error"} or a body without an error key falls to default.
      switch (errorCode) {
        case "invalid_grant":
        case "invalid_token":
          handleRefreshFailure();
          break;
        default:
          super.onServerError2(call, response);
          break;
      }
    } catch (JSONException | IOException e) {
      super.onServerError2(call, response);
    }
  }
}
