package app.ui.callbacks;

import app.prefs.AccountPreferences;

import io.reactivex.functions.Consumer;

/**
 * Stores the JSON list of card codes built by ServiceListAdapter as the user's card order.
 */
public enum ServiceErrorConsumer implements Consumer<String> {
    INSTANCE;

    @Override
    public final void accept(String json) {
        AccountPreferences.setMyServiceOrder(json);
    }
}
