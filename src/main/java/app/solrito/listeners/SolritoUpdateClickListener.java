/*
 * Click listener that passes each click and its view to
 * SolritoSettingFragment.onPreviousMonthClicked on the fragment captured at construction.
 */
package app.solrito.listeners;

import android.view.View;

import com.evdeto.vas.ui.service.solrito.SolritoSettingFragment;

public final class SolritoUpdateClickListener implements View.OnClickListener {
    public final SolritoSettingFragment fragment;

    public SolritoUpdateClickListener(SolritoSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SolritoSettingFragment.onPreviousMonthClicked(this.fragment, view);
    }
}
