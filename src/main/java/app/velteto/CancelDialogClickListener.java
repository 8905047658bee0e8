/*
 * Stateless listener shared through INSTANCE that hands every click, with its dialog and button
 * index, to ServiceInfoFragment.onNegativeClick; the private constructor keeps it to one instance.
 */
package app.velteto;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoFragment;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    private CancelDialogClickListener() {
    }

    public static final CancelDialogClickListener INSTANCE = new CancelDialogClickListener();

    @Override
    public final void onClick(DialogInterface d, int which) {
        ServiceInfoFragment.onNegativeClick(d, which);
    }
}
