package app.lettering;

import app.calllog.Contact;

import com.evdeto.vas.ui.service.lettering.LetteringContactActivity;

import io.reactivex.functions.Consumer;

/**
 * Hands a delivered Contact to LetteringContactActivity.handleStartContents for the captured
 * activity. Other types throw.
 */
public final class LetteringContactResultCallback implements Consumer {
    
    public final LetteringContactActivity activity;
    
    public LetteringContactResultCallback(LetteringContactActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void accept(Object data) {
        LetteringContactActivity.handleStartContents(activity, (Contact) data);
    }
}
