package resultcallbacks;

import app.callback2.ValueConsumer;

import com.evdeto.vas.ServiceManager;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import session.AccountSession;

/**
 * Forwards each result to ServiceManager.emitCommonResult together with the session captured at
 * construction.
 */
public final class CommonResultConsumer implements ValueConsumer<CommonResultDto> {

    public final AccountSession session;

    public CommonResultConsumer(AccountSession session) {
        this.session = session;
    }

    @Override
    public final void accept(CommonResultDto commonResultDto) {
        ServiceManager.emitCommonResult(this.session, commonResultDto);
    }
}
