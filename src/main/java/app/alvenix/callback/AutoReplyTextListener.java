/*
 * Receives text through onTextChanged2 and forwards the String unchanged to
 * AutoReplyActivity.onReplyTextChanged, together with the activity given at construction.
 */
package app.alvenix.callback;

import com.evdeto.vas.ui.service.alvenix.AutoReplyActivity;
import com.evdeto.vas.ui.service.alvenix.AutoReplyCustomFragment;

public final class AutoReplyTextListener implements AutoReplyCustomFragment.TextChangeListener {
    public final AutoReplyActivity activity;

    public AutoReplyTextListener(AutoReplyActivity autoReplyActivity) {
        this.activity = autoReplyActivity;
    }

    @Override
    public final void onTextChanged2(String text) {
        AutoReplyActivity.onReplyTextChanged(this.activity, text);
    }
}
