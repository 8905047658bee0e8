/*
 * Adapts an RxJava Consumer to ChoiceCallPresenter.onLoadError: each value is cast to Throwable
 * and passed along with the presenter given at construction.
 */
package app.blocklist.ui;

import com.evdeto.vas.ui.service.choicecall.ChoiceCallPresenter;

public final class ChoiceCallErrorCallback implements io.reactivex.functions.Consumer {
    public final ChoiceCallPresenter presenter;

    public ChoiceCallErrorCallback(ChoiceCallPresenter choiceCallPresenter) {
        this.presenter = choiceCallPresenter;
    }

    @Override
    public void accept(Object obj) {
        ChoiceCallPresenter.onLoadError(this.presenter, (Throwable) obj);
    }
}
