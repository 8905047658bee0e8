/*
 * RxJava error consumer that casts the emitted object to Throwable and hands it with the presenter
 * to ChoiceCallPresenter.onSetError. A value that is not a Throwable fails the cast.
 */
package app.blocklist.ui;

import io.reactivex.functions.Consumer;

import com.evdeto.vas.ui.service.choicecall.ChoiceCallPresenter;

public final class ChoiceCallErrorConsumer implements Consumer {
    public final ChoiceCallPresenter presenter;

    public ChoiceCallErrorConsumer(ChoiceCallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ChoiceCallPresenter.onSetError(presenter, (Throwable) obj);
    }
}
