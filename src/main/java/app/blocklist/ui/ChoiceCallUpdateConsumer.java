/*
 * RxJava consumer that casts each emitted value to SettingsBundle and passes it with the presenter
 * to ChoiceCallPresenter.onLoadAllSettings. An emitted value of any other type fails the cast.
 */
package app.blocklist.ui;

import io.reactivex.functions.Consumer;

import com.evdeto.vas.ui.service.choicecall.SettingsBundle;
import com.evdeto.vas.ui.service.choicecall.ChoiceCallPresenter;

public final class ChoiceCallUpdateConsumer implements Consumer {
    public final ChoiceCallPresenter presenter;

    public ChoiceCallUpdateConsumer(ChoiceCallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ChoiceCallPresenter.onLoadAllSettings(presenter, (SettingsBundle) obj);
    }
}
