/*
 * Stateless editor-action listener shared through INSTANCE. It returns whatever
 * AutoReplyCustomFragment.onEditorAction returns for the TextView, action id and KeyEvent.
 */
package app.alvenix.callback;

import android.view.KeyEvent;
import android.widget.TextView;

import com.evdeto.vas.ui.service.alvenix.AutoReplyCustomFragment;

public final class AlveNixEditorActionListener implements TextView.OnEditorActionListener {
    public static final AlveNixEditorActionListener INSTANCE = new AlveNixEditorActionListener();

    /**
     * The private constructor keeps INSTANCE as the only object of this class.
     */
    private AlveNixEditorActionListener() {
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return AutoReplyCustomFragment.onEditorAction(textView, actionId, keyEvent);
    }
}
