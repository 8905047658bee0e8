/*
 * View action that captures a CommonResultDto when created, then casts the view to
 * BlockNumberListView and passes both to CallBlockSettingPresenter.showSmsAlarmWrapper.
 */
package app.callblock.ui;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.callBlock.CallBlockSettingPresenter;

public final class CommonResultConsumer implements ValueConsumer {
    public CommonResultConsumer(CommonResultDto result) {
        this.result = result;
    }

    public final CommonResultDto result;

    @Override
    public final void accept(Object o) {
        CallBlockSettingPresenter.showSmsAlarmWrapper(result, (BlockNumberListView) o);
    }
}
