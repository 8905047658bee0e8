/*
 * LiveData observer that casts each value to String and passes it, with the held dialog fragment,
 * to TtsPreviewDialogFragment.onPreviewResultCallback.
 */
package app.safecall.presenter;

import com.evdeto.vas.ui.service.safecall.TtsPreviewDialogFragment;

public final class SafeCallTextObserver implements androidx.lifecycle.Observer {
    public final TtsPreviewDialogFragment owner;

    public SafeCallTextObserver(TtsPreviewDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object text) {
        TtsPreviewDialogFragment.onPreviewResultCallback(owner, (String) text);
    }
}
