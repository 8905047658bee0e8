package app.lettering;

import app.calllog.Contact;

import com.evdeto.vas.ui.service.lettering.LetteringContactActivity;

import n9.d_2;

/**
 * Hands a delivered Contact to LetteringContactActivity.callStartContents for the captured
 * activity. Other types throw.
 */
public final class LetteringContactResultCallback implements d_2 {
    
    public final LetteringContactActivity activity;
    
    public LetteringContactResultCallback(LetteringContactActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void d(Object data) {
        LetteringContactActivity.callStartContents(activity, (Contact) data);
    }
}
