package app.globalmenu.callbacks;

import android.view.View;

import com.evdeto.vas.ui.globalmenu.AccountSettingActivity;

/**
 * Sends every click to the activity's onViewClick, passing the clicked view along.
 */
public final class AccountSettingClickListener implements View.OnClickListener {
    public final AccountSettingActivity activity;

    public AccountSettingClickListener(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AccountSettingActivity.onViewClick(this.activity, view);
    }
}
