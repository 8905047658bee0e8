/*
 * Routes view clicks to PlusNumSettingFragment.onRightButtonClick, passing the captured fragment
 * and the clicked view; the listener keeps the fragment reachable while a view holds it.
 */
package app.velteto;

import android.view.View;

import com.evdeto.vas.ui.service.serviceinfo.PlusNumSettingFragment;

public final class PlusNumConfirmClickForwarder implements View.OnClickListener {
    public final PlusNumSettingFragment fragment;

    public PlusNumConfirmClickForwarder(PlusNumSettingFragment plusNumSettingFragment) {
        this.fragment = plusNumSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        PlusNumSettingFragment.onRightButtonClick(this.fragment, view);
    }
}
