/*
 * Routes a view click to PlusNumSettingFragment.onChangeButtonClick, handing over the captured
 * fragment and the clicked view; the class keeps no state beyond that fragment reference.
 */
package app.velteto;

import android.view.View;

import com.evdeto.vas.ui.service.serviceinfo.PlusNumSettingFragment;

public final class ServiceViewClickForwarder implements View.OnClickListener {
    public final PlusNumSettingFragment fragment;

    public ServiceViewClickForwarder(PlusNumSettingFragment plusNumSettingFragment) {
        this.fragment = plusNumSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        PlusNumSettingFragment.onChangeButtonClick(this.fragment, view);
    }
}
