/*
 * Dialog click listener that holds a ServiceInfoFragment, a code and a label fixed at
 * construction; each click passes all three, with the dialog and button index, to
 * ServiceInfoFragment.handleAutoHaltStatic.
 */
package app.velteto;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoFragment;

public final class PurchaseClickListener implements DialogInterface.OnClickListener {

    public final ServiceInfoFragment owner;
    public final String code;
    public final String label;

    public PurchaseClickListener(ServiceInfoFragment owner, String code, String label) {
        this.owner = owner;
        this.code = code;
        this.label = label;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        ServiceInfoFragment.handleAutoHaltStatic(owner, this.code, this.label, d, which);
    }
}
