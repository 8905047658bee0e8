/*
 * Result consumer that casts each value to CommonResultDto and hands it to
 * ServicePresenter.handleResultWithTextTwo, together with the presenter and the text string, both
 * fixed at construction; the text goes before the result, and a value of another type throws
 * ClassCastException.
 */
package app.ui.callbacks;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.main.ServicePresenter;

import app.callback2.ValueConsumer;

public final class MainResultCallbackWithTextTwo implements ValueConsumer {
    public final ServicePresenter presenter;
    public final String text;

    public MainResultCallbackWithTextTwo(ServicePresenter servicePresenter, String str) {
        this.presenter = servicePresenter;
        this.text = str;
    }

    @Override
    public final void accept(Object obj) {
        ServicePresenter.handleResultWithTextTwo(this.presenter, this.text, (CommonResultDto) obj);
    }
}
