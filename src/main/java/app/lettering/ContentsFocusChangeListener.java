/*
 * Reports each focus change, with the view and whether it gained focus, to
 * ContentsActivity.handleInputFocusChanged for the captured activity; both gains and losses are
 * passed on.
 */
package app.lettering;

import android.view.View;

import com.evdeto.vas.ui.service.lettering.ContentsActivity;

public final class ContentsFocusChangeListener implements View.OnFocusChangeListener {
    
    public final ContentsActivity activity;
    
    public ContentsFocusChangeListener(ContentsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        ContentsActivity.handleInputFocusChanged(activity, view, hasFocus);
    }
}
