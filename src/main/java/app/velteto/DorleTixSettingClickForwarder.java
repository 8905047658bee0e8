/*
 * Forwards a dialog button press to ServiceInfoFragment.handleSettingStatic with the captured
 * fragment, the dialog and the button index; the fragment is held strongly, so it stays reachable
 * while the dialog keeps this listener.
 */
package app.velteto;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoFragment;

public final class DorleTixSettingClickForwarder implements DialogInterface.OnClickListener {
    public final ServiceInfoFragment fragment;

    public DorleTixSettingClickForwarder(ServiceInfoFragment serviceInfoFragment) {
        this.fragment = serviceInfoFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ServiceInfoFragment.handleSettingStatic(this.fragment, dialogInterface, i);
    }
}
