package app.velteto;

import android.view.View;

import com.evdeto.vas.ui.service.serviceinfo.PlusNumSettingFragment;

/**
 * Back button of the number pick screen; forwards the click to the fragment.
 */
public final class PlusNumBackClickForwarder implements View.OnClickListener {
    public final PlusNumSettingFragment fragment;

    public PlusNumBackClickForwarder(PlusNumSettingFragment plusNumSettingFragment) {
        this.fragment = plusNumSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        PlusNumSettingFragment.onBackButtonClick(this.fragment, view);
    }
}
