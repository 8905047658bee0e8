/*
 * Binds one AuthorizationFragment to a text field's editor actions; the field, action id and key
 * event go unchanged to onInputEditorAction.
 */
package app.authlistener;

import com.evdeto.vas.ui.auth.AuthorizationFragment;

/**
 * Editor actions of the registration code field go to AuthorizationFragment.onInputEditorAction.
 */
public final class InputActionListener implements android.widget.TextView.OnEditorActionListener {
    public final AuthorizationFragment host;

    public InputActionListener(AuthorizationFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onEditorAction(android.widget.TextView view, int actionId, android.view.KeyEvent event) {
        // The handler's result is returned as is, so the fragment decides whether the action
        // counts as handled.
        return AuthorizationFragment.onInputEditorAction(this.host, view, actionId, event);
    }
}
