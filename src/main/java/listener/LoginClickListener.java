/*
 * Forwards a click to StartAuthActivity.dispatchLoginButtonClick with the held activity and the
 * clicked view, keeping no state of its own.
 */
package listener;

import com.evdeto.vas.ui.auth.StartAuthActivity;

/**
 * Starts the login steps from the login button.
 */
public final class LoginClickListener implements android.view.View.OnClickListener {
    public final StartAuthActivity activity;

    public LoginClickListener(StartAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        StartAuthActivity.dispatchLoginButtonClick(this.activity, view);
    }
}
