/*
 * Forwards a dialog button press to ServiceInfoFragment.handleSubscribeStatic with the captured
 * fragment, the dialog and the button index; the fragment is fixed at construction and never
 * replaced.
 */
package app.velteto;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoFragment;

public final class ServiceDialogClickForwarder implements DialogInterface.OnClickListener {
    public final ServiceInfoFragment fragment;

    public ServiceDialogClickForwarder(ServiceInfoFragment serviceInfoFragment) {
        this.fragment = serviceInfoFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ServiceInfoFragment.handleSubscribeStatic(this.fragment, dialogInterface, i);
    }
}
