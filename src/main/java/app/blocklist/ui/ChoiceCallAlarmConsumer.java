/*
 * RxJava consumer that passes an alarm config to ChoiceCallPresenter.onLoadAlarmConfig. The
 * NO_DATA marker, matched by identity, becomes null, so the handler never receives the marker
 * itself.
 */
package app.blocklist.ui;

import io.reactivex.functions.Consumer;

import com.evdeto.vas.model.remote.dto.AlarmConfigDto;
import com.evdeto.vas.ui.service.choicecall.ChoiceCallPresenter;

public final class ChoiceCallAlarmConsumer implements Consumer {
    public final ChoiceCallPresenter presenter;

    public ChoiceCallAlarmConsumer(ChoiceCallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ChoiceCallPresenter.onLoadAlarmConfig(presenter, obj == ChoiceCallPresenter.NO_DATA ? null : (AlarmConfigDto) obj);
    }
}
