/*
 * Carries a push-config list; accept casts its argument to PushConfigView and hands both to
 * bridgeNotifyList, which feeds each element to PushConfigConsumer.
 */
package com.evdeto.vas.ui.globalmenu;

import java.util.List;

import app.callback2.ValueConsumer;

public final class PushConfigListAction implements ValueConsumer {
    public final List configs;

    public PushConfigListAction(List configs) {
        this.configs = configs;
    }

    @Override
    public final void accept(Object m) {
        PushConfigPresenter.bridgeNotifyList(configs, (PushConfigView) m);
    }
}
