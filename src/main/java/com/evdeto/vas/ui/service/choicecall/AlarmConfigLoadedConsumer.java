/*
 * Carries a presenter and one loaded alarm config until the view is handed in, then has the
 * presenter apply that config to the view.
 */
package com.evdeto.vas.ui.service.choicecall;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.AlarmConfigDto;

public final class AlarmConfigLoadedConsumer implements ValueConsumer {
    public final ChoiceCallPresenter presenter;
    public final AlarmConfigDto alarmConfig;

    public AlarmConfigLoadedConsumer(ChoiceCallPresenter choiceCallPresenter, AlarmConfigDto alarmConfigDto) {
        this.presenter = choiceCallPresenter;
        this.alarmConfig = alarmConfigDto;
    }

    @Override
    public final void accept(Object obj) {
        // The view arrives untyped, so it is cast before the apply step runs.
        ChoiceCallPresenter.onAlarmConfigApplied(this.presenter, this.alarmConfig, (ChoiceCallView) obj);
    }
}
