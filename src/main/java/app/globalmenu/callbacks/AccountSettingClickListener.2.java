package app.globalmenu.callbacks;

import android.view.View;

import com.evdeto.vas.ui.globalmenu.GlobalMenuFragment;

/**
 * Routes a click to invokeAccountSettingClick with the fragment captured at construction and the
 * clicked view.
 */
public final class AccountSettingClickListener implements View.OnClickListener {
    public final GlobalMenuFragment fragment;

    public AccountSettingClickListener(GlobalMenuFragment globalMenuFragment) {
        this.fragment = globalMenuFragment;
    }

    @Override
    public void onClick(View view) {
        GlobalMenuFragment.invokeAccountSettingClick(fragment, view);
    }
}
