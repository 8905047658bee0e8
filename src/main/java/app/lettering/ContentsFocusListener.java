/*
 * Sends each focus gain or loss, with its view, to ContentsActivity.handleFocusChanged for the
 * captured activity; it differs from ContentsFocusChangeListener only in the handler it calls.
 */
package app.lettering;

import android.view.View;

import com.evdeto.vas.ui.service.lettering.ContentsActivity;

public final class ContentsFocusListener implements View.OnFocusChangeListener {
    
    public final ContentsActivity activity;
    
    public ContentsFocusListener(ContentsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFocusChange(View view, boolean focused) {
        ContentsActivity.handleFocusChanged(activity, view, focused);
    }
}
