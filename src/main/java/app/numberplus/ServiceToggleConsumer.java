/*
 * Result callback that stores a boolean fixed at construction and, on accept, passes it with the
 * value cast to BaseDto to the presenter's onToggleSucceeded; a non-BaseDto value throws
 * ClassCastException.
 */
package app.numberplus;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.numberplus.NumberPlusPresenter;

public final class ServiceToggleConsumer implements ValueConsumer {
    public final boolean enabled;
    public final NumberPlusPresenter target;

    public ServiceToggleConsumer(NumberPlusPresenter numberPlusPresenter, boolean z) {
        this.target = numberPlusPresenter;
        this.enabled = z;
    }

    @Override
    public final void accept(Object obj) {
        this.target.onToggleSucceeded(this.enabled, (BaseDto) obj);
    }
}
