/*
 * Casts the consumed value to OAuthApiCall and hands it to onAccessTokenError; OAuthApiCall
 * supplies itself as that value.
 */
package apicall;

import app.callback2.ValueConsumer;

public final class TokenErrorDispatcher implements ValueConsumer {
    public final AccessTokenErrorListener handler;
    public TokenErrorDispatcher(AccessTokenErrorListener handler) {this.handler = handler;}
    @Override public final void accept(Object v) {this.handler.onAccessTokenError((OAuthApiCall)v);}
}
