package app.globalmenu.callbacks;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.globalmenu.PushConfigPresenter;

/**
 * Forwards a CommonResultDto to the presenter's bridgeShowResult. Any other value type fails at
 * the cast.
 */
public final class MenuCommonResultHandler implements ValueConsumer {
    public final PushConfigPresenter presenter;

    public MenuCommonResultHandler(PushConfigPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        PushConfigPresenter.bridgeShowResult(presenter, (CommonResultDto) o);
    }
}
