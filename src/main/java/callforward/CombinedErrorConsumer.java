/*
 * RxJava error Consumer that casts the value to Throwable and passes it, with the captured
 * presenter, to CallForwardPresenter.onCombineErrorAction.
 */
package callforward;

import com.evdeto.vas.ui.service.callForward.CallForwardPresenter;

import io.reactivex.functions.Consumer;

/**
 * Passes an error of the combined requests to the presenter.
 */
public final class CombinedErrorConsumer implements Consumer {
    public final CallForwardPresenter owner;

    public CombinedErrorConsumer(CallForwardPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final void accept(Object error) {
        // A value that is not a Throwable throws ClassCastException.
        CallForwardPresenter.onCombineErrorAction(owner, (Throwable) error);
    }
}
