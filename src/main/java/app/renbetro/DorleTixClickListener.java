package app.renbetro;

import android.view.View;

import com.evdeto.vas.ui.service.dorletix.DorleTixSettingFragment;

/**
 * Routes save-button clicks to DorleTixSettingFragment; the strong reference keeps the
 * fragment reachable while this listener is registered.
 */
public final class DorleTixClickListener implements View.OnClickListener {
    public final DorleTixSettingFragment owner;

    public DorleTixClickListener(DorleTixSettingFragment dorleTixSettingFragment) {
        this.owner = dorleTixSettingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DorleTixSettingFragment.dispatchSaveClick(this.owner, view);
    }
}
