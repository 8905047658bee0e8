/*
 * Shared stateless view action held as one INSTANCE: it casts the view to BlockNumberListView and
 * hands it to CallBlockSettingPresenter.refreshContentWrapper.
 */
package app.callblock.ui;

import app.callback2.ValueConsumer;

import com.evdeto.vas.ui.service.callBlock.CallBlockSettingPresenter;

public final class CallBlockRefreshConsumer implements ValueConsumer {
    public static final CallBlockRefreshConsumer INSTANCE = new CallBlockRefreshConsumer();

    private CallBlockRefreshConsumer() {
    }

    @Override
    public final void accept(Object o) {
        CallBlockSettingPresenter.refreshContentWrapper((BlockNumberListView) o);
    }

}
