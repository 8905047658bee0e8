package app.velteto;

import android.view.View;

import com.evdeto.vas.ui.service.serviceinfo.PlusNumSettingFragment;

/**
 * Cancel button of the number input; forwards the click to the fragment.
 */
public final class PlusNumClearClickForwarder implements View.OnClickListener {
    public final PlusNumSettingFragment fragment;

    public PlusNumClearClickForwarder(PlusNumSettingFragment plusNumSettingFragment) {
        this.fragment = plusNumSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        PlusNumSettingFragment.onClearButtonClick(this.fragment, view);
    }
}
