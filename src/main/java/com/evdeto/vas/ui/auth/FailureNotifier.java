/*
 * Carries a failed CommonResultDto; accept casts its argument to AuthorizationView, and
 * notifyFailure passes the dto's code and message to onAuthorizationFailed.
 */
package com.evdeto.vas.ui.auth;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import app.callback2.ValueConsumer;

public final class FailureNotifier implements ValueConsumer {
    public final CommonResultDto dto;

    public FailureNotifier(CommonResultDto commonResultDto) {
        this.dto = commonResultDto;
    }

    @Override
    public final void accept(Object obj) {
        AuthorizationPresenter.notifyFailure(this.dto, (AuthorizationView) obj);
    }
}
