package callforward;

import android.util.Pair;

import com.evdeto.vas.ui.service.callForward.CallForwardPresenter;

import io.reactivex.functions.Consumer;

/**
 * Passes the combined result to the presenter; the result must be a Pair.
 */
public final class CombinedResultConsumer implements Consumer {
    public final CallForwardPresenter owner;

    public CombinedResultConsumer(CallForwardPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final void accept(Object result) {
        CallForwardPresenter.onCombinedAction(owner, (Pair) result);
    }
}
