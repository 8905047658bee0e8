package app.globalmenu.callbacks;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.globalmenu.PushConfigPresenter;

/**
 * Works like MenuBaseDtoHandler but also passes the enabled flag fixed at construction. The
 * received value must be a BaseDto for bridgeSaveActive.
 */
public final class MenuBaseDtoFlagHandler implements ValueConsumer {
    public final PushConfigPresenter presenter;
    public final String label;
    public final boolean enabled;

    public MenuBaseDtoFlagHandler(PushConfigPresenter presenter, String label, boolean enabled) {
        this.presenter = presenter;
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public void accept(Object o) {
        PushConfigPresenter.bridgeSaveActive(presenter, label, enabled, (BaseDto) o);
    }
}
