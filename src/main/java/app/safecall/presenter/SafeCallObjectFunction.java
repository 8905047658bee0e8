/*
 * RxJava Consumer that passes each emitted value uncast, with the held dialog fragment, to
 * TtsPreviewDialogFragment.onDismissCallback.
 */
package app.safecall.presenter;

import com.evdeto.vas.ui.service.safecall.TtsPreviewDialogFragment;

public final class SafeCallObjectFunction implements io.reactivex.functions.Consumer {
    public final TtsPreviewDialogFragment owner;

    public SafeCallObjectFunction(TtsPreviewDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object result) {
        TtsPreviewDialogFragment.onDismissCallback(owner, result);
    }
}
