/*
 * Delivers a value to onAlveNixStatusLoaded with the bound presenter. The value must be an
 * android.util.Pair, or the cast throws ClassCastException.
 */
package app.alvenix.callback;

import android.util.Pair;

import com.evdeto.vas.ui.service.alvenix.AlveNixSettingPresenter;

import io.reactivex.functions.Consumer;

public final class AlveNixPairConsumer implements Consumer {
    public final AlveNixSettingPresenter presenter;

    public AlveNixPairConsumer(AlveNixSettingPresenter alveNixSettingPresenter) {
        this.presenter = alveNixSettingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        AlveNixSettingPresenter.onAlveNixStatusLoaded(this.presenter, (Pair) obj);
    }
}
