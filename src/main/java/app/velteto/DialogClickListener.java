/*
 * Single shared listener forwarding every click, with its dialog and button index, to
 * ServiceInfoFragment.onIgnoreSettingClick; the private constructor leaves INSTANCE as its only
 * instance.
 */
package app.velteto;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    private DialogClickListener() {
    }

    public static final DialogClickListener INSTANCE = new DialogClickListener();

    @Override
    public final void onClick(DialogInterface d, int which) {
        ServiceInfoFragment.onIgnoreSettingClick(d, which);
    }
}
