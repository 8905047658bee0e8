/*
 * Forwards a click to StartAuthActivity.dispatchSignUpButtonClick with the held activity and the
 * clicked view, keeping no state of its own.
 */
package listener;

import com.evdeto.vas.ui.auth.StartAuthActivity;

/**
 * Starts the sign-up steps from the sign-up button.
 */
public final class SignUpClickListener implements android.view.View.OnClickListener {
    public final StartAuthActivity activity;

    public SignUpClickListener(StartAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        StartAuthActivity.dispatchSignUpButtonClick(this.activity, view);
    }
}
