package app.globalmenu.callbacks;

import android.view.View;

import com.evdeto.vas.ui.globalmenu.AccountSettingActivity;
import com.evdeto.vas.ui.globalmenu.GlobalMenuFragment;

/**
 * Sends every click to the activity's onDeleteAccountClicked, passing the clicked view along. Built with the
 * global menu fragment instead, it routes the click to invokeAccountSettingClick.
 */
public final class AccountSettingClickListener implements View.OnClickListener {
    public final AccountSettingActivity activity;
    public final GlobalMenuFragment fragment;

    public AccountSettingClickListener(AccountSettingActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public AccountSettingClickListener(GlobalMenuFragment globalMenuFragment) {
        this.activity = null;
        this.fragment = globalMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment != null) {
            GlobalMenuFragment.invokeAccountSettingClick(fragment, view);
            return;
        }
        AccountSettingActivity.onDeleteAccountClicked(this.activity, view);
    }
}
