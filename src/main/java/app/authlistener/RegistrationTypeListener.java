/*
 * Binds one AuthorizationFragment to a RadioGroup. Each checked change passes the group and the
 * new checked id unchanged to the static onRegistrationTypeChecked.
 */
package app.authlistener;

import com.evdeto.vas.ui.auth.AuthorizationFragment;

/**
 * Individual/corporation choice: goes to AuthorizationFragment.onRegistrationTypeChecked.
 */
public final class RegistrationTypeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    public final AuthorizationFragment host;

    public RegistrationTypeListener(AuthorizationFragment host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
        AuthorizationFragment.onRegistrationTypeChecked(this.host, group, checkedId);
    }
}
