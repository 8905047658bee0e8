/*
 * Under Observable.create, subscribe runs once per subscriber, so each subscription hands its own
 * emitter to the presenter. Any exception thrown from it is routed to that subscriber as an error.
 */
package app.callblock.ui;

import com.evdeto.vas.ui.service.callBlock.CallBlockSettingPresenter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Subscribe callback that passes the emitter, with the captured setting presenter, to
 * requestBlockMentsWrapper.
 */
public final class CallBlockCallbackAdapter implements ObservableOnSubscribe {
    public CallBlockCallbackAdapter(CallBlockSettingPresenter presenter) {
        this.presenter = presenter;
    }

    public final CallBlockSettingPresenter presenter;

    @Override
    public final void subscribe(ObservableEmitter emitter) throws Exception {
        CallBlockSettingPresenter.requestBlockMentsWrapper(presenter, emitter);
    }



}
