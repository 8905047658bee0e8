/*
 * Stateless listener shared through INSTANCE that hands every click, with its dialog and button
 * index, to ServiceInfoFragment.onIgnoreCancelClick; the private constructor keeps it to one
 * instance.
 */
package app.velteto;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoFragment;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    private DismissDialogClickListener() {
    }

    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    @Override
    public final void onClick(DialogInterface d, int which) {
        ServiceInfoFragment.onIgnoreCancelClick(d, which);
    }
}
