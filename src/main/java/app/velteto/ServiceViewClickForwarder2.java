package app.velteto;

import android.view.View;

import com.evdeto.vas.ui.service.serviceinfo.PlusNumSettingFragment;

/**
 * Routes clicks to PlusNumSettingFragment.onRightButtonClick. The fragment is held for as long as
 * this listener lives.
 */
public final class ServiceViewClickForwarder2 implements View.OnClickListener {
    public final PlusNumSettingFragment fragment;

    public ServiceViewClickForwarder2(PlusNumSettingFragment plusNumSettingFragment) {
        this.fragment = plusNumSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        PlusNumSettingFragment.onRightButtonClick(this.fragment, view);
    }
}
