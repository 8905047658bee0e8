package app.velteto;

import android.view.View;

import com.evdeto.vas.ui.service.serviceinfo.PlusNumSettingFragment;

/**
 * Cancel button of the number input; forwards the click to the fragment.
 */
public final class ServiceViewClickForwarder4 implements View.OnClickListener {
    public final PlusNumSettingFragment fragment;

    public ServiceViewClickForwarder4(PlusNumSettingFragment plusNumSettingFragment) {
        this.fragment = plusNumSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        PlusNumSettingFragment.onClearButtonClick(this.fragment, view);
    }
}
