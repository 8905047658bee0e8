/*
 * Shared stateless view action held as one INSTANCE: it casts the view to BlockNumberListView and
 * passes it to CallBlockSettingPresenter.showLoading.
 */
package app.callblock.ui;

import app.callback2.ValueConsumer;

import com.evdeto.vas.ui.service.callBlock.CallBlockSettingPresenter;

public final class CallBlockStateConsumer implements ValueConsumer {
    public static final CallBlockStateConsumer INSTANCE = new CallBlockStateConsumer();

    private CallBlockStateConsumer() {
    }

    @Override
    public final void accept(Object o) {
        CallBlockSettingPresenter.showLoading((BlockNumberListView) o);
    }

}
