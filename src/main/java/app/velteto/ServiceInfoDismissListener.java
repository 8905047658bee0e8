/*
 * Dialog click listener that sends each click, with its dialog and button index, to
 * ServiceInfoFragment.handleCancelStatic for the fragment captured at construction.
 */
package app.velteto;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoFragment;

public final class ServiceInfoDismissListener implements DialogInterface.OnClickListener {

    public final ServiceInfoFragment fragment;

    public ServiceInfoDismissListener(ServiceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        ServiceInfoFragment.handleCancelStatic(fragment, d, which);
    }
}
