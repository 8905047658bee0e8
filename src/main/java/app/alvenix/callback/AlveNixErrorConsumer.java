package app.alvenix.callback;

import com.evdeto.vas.ui.service.alvenix.AlveNixSettingPresenter;

import io.reactivex.functions.Consumer;

/**
 * Passes failures to onAlveNixStatusError with the bound presenter. The value must be a Throwable,
 * or the cast fails.
 */
public final class AlveNixErrorConsumer implements Consumer {
    public final AlveNixSettingPresenter presenter;

    public AlveNixErrorConsumer(AlveNixSettingPresenter alveNixSettingPresenter) {
        this.presenter = alveNixSettingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        AlveNixSettingPresenter.onAlveNixStatusError(this.presenter, (Throwable) obj);
    }
}
