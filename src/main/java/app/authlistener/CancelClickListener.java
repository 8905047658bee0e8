/*
 * Binds one AuthorizationFragment to a dialog button. The dialog and the which-button index are
 * passed unchanged to the fragment's static onCancelClick handler.
 */
package app.authlistener;

import com.evdeto.vas.ui.auth.AuthorizationFragment;

/**
 * Declining the sign-up offer: hands the click to AuthorizationFragment.onCancelClick.
 */
public final class CancelClickListener implements android.content.DialogInterface.OnClickListener {
    public final AuthorizationFragment host;

    public CancelClickListener(AuthorizationFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        AuthorizationFragment.onCancelClick(this.host, dialog, which);
    }
}
