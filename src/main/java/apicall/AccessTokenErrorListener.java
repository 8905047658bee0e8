package apicall;

// access token 오류 리스너
public interface AccessTokenErrorListener extends ErrorListener {
    /**
     * Receives the call that failed on its access token.
     */
    void onAccessTokenError(OAuthApiCall failedCall);
}
