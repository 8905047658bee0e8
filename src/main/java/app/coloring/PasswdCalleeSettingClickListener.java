/*
 * Forwards a settings-button click, with its navigation listener, to the static
 * PasswdCalleeViewHolder.onSettingClick, which opens the settings route; it keeps no holder or
 * model.
 */
package app.coloring;

import android.view.View;

import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

public final class PasswdCalleeSettingClickListener implements View.OnClickListener {
    public final NavigationListener listener;

    public PasswdCalleeSettingClickListener(final NavigationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(final View view) {
        PasswdCalleeViewHolder.onSettingClick(listener, view);
    }
}
