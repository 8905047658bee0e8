package app.ui.callbacks;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.main.ServicePresenter;

/**
 * Passes the stored string and the result to ServicePresenter.onToggleResult. The result is a
 * BaseDto: some toggles (choice call) answer without data. The string is fixed at construction.
 */
public final class ToggleResultCallback implements ValueConsumer {
    public final ServicePresenter presenter;
    public final String value;

    public ToggleResultCallback(ServicePresenter servicePresenter, String str) {
        this.presenter = servicePresenter;
        this.value = str;
    }

    @Override
    public final void accept(Object obj) {
        ServicePresenter.onToggleResult(this.presenter, this.value, (BaseDto) obj);
    }
}
