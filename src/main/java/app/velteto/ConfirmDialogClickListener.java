/*
 * Stateless listener shared through INSTANCE that hands every click, with its dialog and button
 * index, to ServiceInfoFragment.onDismissClick; the private constructor keeps it to one instance.
 */
package app.velteto;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoFragment;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    private ConfirmDialogClickListener() {
    }

    public static final ConfirmDialogClickListener INSTANCE = new ConfirmDialogClickListener();

    @Override
    public final void onClick(DialogInterface d, int which) {
        ServiceInfoFragment.onDismissClick(d, which);
    }
}
