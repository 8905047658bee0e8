/*
 * Binds one AuthorizationFragment to a button's clicks, passing the clicked view unchanged to the
 * fragment's static onRequestClick handler.
 */
package app.authlistener;

import com.evdeto.vas.ui.auth.AuthorizationFragment;

/**
 * The request button: goes to AuthorizationFragment.onRequestClick.
 */
public final class RequestClickListener implements android.view.View.OnClickListener {
    public final AuthorizationFragment host;

    public RequestClickListener(AuthorizationFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(android.view.View view) {
        AuthorizationFragment.onRequestClick(this.host, view);
    }
}
