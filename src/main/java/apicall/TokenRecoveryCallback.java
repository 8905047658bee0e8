/*
 * Response handler for a refresh request: casts the received value to OAuthDto and hands it to the
 * stored TokenErrorHandler through dispatchRecovered.
 */
package apicall;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.OAuthDto;

/*
 * refresh token 요청 성공 시 인증 정보를 핸들러에 전달한다.
 */
public final class TokenRecoveryCallback implements ValueConsumer {

    public final TokenErrorHandler tokenErrorHandler;

    public TokenRecoveryCallback(TokenErrorHandler tokenErrorHandler) {
        this.tokenErrorHandler = tokenErrorHandler;
    }

    @Override
    public void accept(Object value) {
        TokenErrorHandler.dispatchRecovered(tokenErrorHandler, (OAuthDto) value);
    }
}
