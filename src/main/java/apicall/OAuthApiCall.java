/*
 * Adds OAuth handling to BaseApiCall: getAuthHeader turns the stored access token into a Bearer
 * value, and server errors are sorted by the OAuth error field in their body. An invalid_token
 * error goes to the token error listener, and unauthorized raises RemoteApiException. Any other
 * error, or a body that is not JSON, falls back to the base server-error handler.
 * withAccessTokenErrorListener and its aliases wire all of these from one listener.
 */
package apicall;

import app.callback2.ValueConsumer;
import app.prefs.AccountPreferences;

import com.evdeto.vas.model.remote.common.RemoteApiException;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

abstract public class OAuthApiCall<T, R extends OAuthApiCall> extends BaseApiCall<T, R>{

    private ValueConsumer<OAuthApiCall> tokenErrorListener;

    protected String getAuthHeader(){
        String accessToken = AccountPreferences.getAccessToken();
        return accessToken == null ? null : "Bearer " + accessToken;
    }

    public R setTokenErrorListener(ValueConsumer<OAuthApiCall> tokenErrorListener) {
        this.tokenErrorListener = tokenErrorListener;
        return self();
    }

    /**
     * Passes this call itself to the listener; with no listener set it throws a RuntimeException,
     * which BaseApiCall.onResponse wraps in a RemoteApiException.
     */
    protected void notifyTokenError(){
        if (tokenErrorListener == null){
            throw new RuntimeException("Invalid Token is not handled!");
        } else {
            tokenErrorListener.accept(this);
        }
    }

    public R withAccessTokenErrorListener(AccessTokenErrorListener l){
        super.setListeners(l);
        setTokenErrorListener(new TokenErrorDispatcher(l));
        return self();
    }

    /**
     * A listener that also handles token errors gets those too.
     */
    public R attach(AccessTokenErrorListener l) {
        return withAccessTokenErrorListener(l);
    }

    /**
     * Overloads are chosen by static type at compile time, so a listener declared as a plain
     * ErrorListener reaches BaseApiCall's attach and gets no token error listener.
     */
    public R bind(AccessTokenErrorListener l) {
        return attach(l);
    }

    public R bindTo(AccessTokenErrorListener l) {
        return attach(l);
    }

    @Override
    protected void onServerError2(Call<T> call, Response<T> response) {
        try {
            JSONObject json = new JSONObject(response.errorBody().string());

            // optString returns an empty string for a missing key, which falls to the default
            // branch.
            String error = json.optString("error");
            String errorDescription = json.optString("error_description");
            switch (error) {
                case "invalid_token":
                    notifyTokenError();
                    break;
                case "unauthorized":
                    throw new RemoteApiException("Invalid access: " +
                            call.request().url().toString() +
                            ", Error {oauthErr=\"" + error + "\", oauthErrDesc=\"" + errorDescription + "\"");
                default:
                    super.onServerError2(call, response);
                    break;
            }
        } catch (JSONException | IOException e) {
            super.onServerError2(call, response);
        }
    }

}
