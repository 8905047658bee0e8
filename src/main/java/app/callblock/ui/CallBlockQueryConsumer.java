package app.callblock.ui;

import app.callback2.ValueConsumer;

import com.evdeto.vas.ui.service.callBlock.CallBlockSettingPresenter;

import androidx.core.util.Pair;

/**
 * View action holding a Pair captured when it is created. showHistoryWrapper receives that pair
 * together with the BlockNumberListView.
 */
public final class CallBlockQueryConsumer implements ValueConsumer {

    public CallBlockQueryConsumer(Pair pair2) {
        this.pair = pair2;
    }

    public final Pair pair;

    @Override
    public final void accept(Object o) {
        CallBlockSettingPresenter.showHistoryWrapper(pair, (BlockNumberListView) o);
    }


}
