/*
 * Binds one AuthorizationFragment to a dialog button. The dialog and the which-button index are
 * passed unchanged to the fragment's static onSignUpClick handler.
 */
package app.authlistener;

import com.evdeto.vas.ui.auth.AuthorizationFragment;

/**
 * Accepting the sign-up offer: hands the click to AuthorizationFragment.onSignUpClick.
 */
public final class SignUpClickListener implements android.content.DialogInterface.OnClickListener {
    public final AuthorizationFragment host;

    public SignUpClickListener(AuthorizationFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        AuthorizationFragment.onSignUpClick(this.host, dialog, which);
    }
}
