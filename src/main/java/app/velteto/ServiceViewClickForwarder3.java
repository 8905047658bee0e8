package app.velteto;

import android.view.View;

import com.evdeto.vas.ui.service.serviceinfo.PlusNumSettingFragment;

/**
 * Back button of the number pick screen; forwards the click to the fragment.
 */
public final class ServiceViewClickForwarder3 implements View.OnClickListener {
    public final PlusNumSettingFragment fragment;

    public ServiceViewClickForwarder3(PlusNumSettingFragment plusNumSettingFragment) {
        this.fragment = plusNumSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        PlusNumSettingFragment.onBackButtonClick(this.fragment, view);
    }
}
