/*
 * Dialog click listener tied to one PermissionNoticeFragment. Each click is passed on, with its
 * dialog and button index, to the static PermissionNoticeFragment.relaySettingsClick for that
 * fragment.
 */
package app.intro.handlers;

import android.content.DialogInterface;

import com.evdeto.vas.ui.intro.PermissionNoticeFragment;

public final class ServiceDialogNegativeListener implements DialogInterface.OnClickListener {
    public final PermissionNoticeFragment dialogHost;

    public ServiceDialogNegativeListener(PermissionNoticeFragment dialogHost) {
        this.dialogHost = dialogHost;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PermissionNoticeFragment.relaySettingsClick(this.dialogHost, dialog, which);
    }
}
