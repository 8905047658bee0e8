/*
 * Relays editor actions to ContentsActivity.handleDoneKey with the captured activity and returns
 * its result unchanged; under the Android contract a true result marks the action as consumed, so
 * default handling is skipped.
 */
package app.lettering;

import android.view.KeyEvent;
import android.widget.TextView;

import com.evdeto.vas.ui.service.lettering.ContentsActivity;

public final class ContentsEditorActionListener implements TextView.OnEditorActionListener {
    
    public final ContentsActivity activity;
    
    public ContentsEditorActionListener(ContentsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return ContentsActivity.handleDoneKey(activity, textView, actionId, keyEvent);
    }
}
