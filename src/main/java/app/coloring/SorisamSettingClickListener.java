/*
 * Click listener for SorisamViewHolder's setting button. It keeps the holder and the navigation
 * listener given at construction, and passes both, with the clicked view, to
 * onSorisamSettingClick.
 */
package app.coloring;

import android.view.View;

import com.evdeto.vas.ui.main.MyListFragment;

public final class SorisamSettingClickListener implements View.OnClickListener {
    public final SorisamViewHolder sorisamHolder;
    public final MyListFragment.NavigationListener settingListener;

    public SorisamSettingClickListener(SorisamViewHolder sorisamHolder, MyListFragment.NavigationListener settingListener) {
        this.sorisamHolder = sorisamHolder;
        this.settingListener = settingListener;
    }

    @Override
    public final void onClick(View view) {
        SorisamViewHolder.onSorisamSettingClick(this.sorisamHolder, this.settingListener, view);
    }
}
