package com.evdeto.vas.ui.globalmenu;

import app.callback2.ValueConsumer;

/**
 * Forwards a string key to PushConfigPresenter.bridgeNotifyString for the given view.
 */
public final class StringConsumer implements ValueConsumer<PushConfigView> {

    public final String key;

    public StringConsumer(String key) {
        this.key = key;
    }

    @Override
    public final void accept(PushConfigView callback) {
        PushConfigPresenter.bridgeNotifyString(key, callback);
    }
}
