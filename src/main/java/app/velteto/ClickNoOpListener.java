/*
 * Single shared listener whose every click, with its dialog and button index, goes straight to
 * ServiceInfoFragment.onIgnoreClick; the private constructor leaves INSTANCE as its only instance.
 */
package app.velteto;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoFragment;

public final class ClickNoOpListener implements DialogInterface.OnClickListener {
    private ClickNoOpListener() {
    }

    public static final ClickNoOpListener INSTANCE = new ClickNoOpListener();

    @Override
    public final void onClick(DialogInterface d, int which) {
        ServiceInfoFragment.onIgnoreClick(d, which);
    }
}
