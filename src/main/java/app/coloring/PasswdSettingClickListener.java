/*
 * Click listener that forwards to PasswdCallCardHolder.onPasswdSettingClick with the navigation
 * handler captured when it was built, so no holder instance is needed.
 */
package app.coloring;

import android.view.View;

import com.evdeto.vas.ui.main.MyListFragment;

public final class PasswdSettingClickListener implements View.OnClickListener {

    public final MyListFragment.NavigationListener handler;

    public PasswdSettingClickListener(MyListFragment.NavigationListener handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final void onClick(View v) {
        PasswdCallCardHolder.onPasswdSettingClick(handler, v);
    }

}
