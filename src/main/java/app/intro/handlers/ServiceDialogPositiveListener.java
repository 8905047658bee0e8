/*
 * Dialog click listener tied to one PermissionNoticeFragment. Each click is passed on, with its
 * dialog and button index, to the static PermissionNoticeFragment.relayDenyClick for that
 * fragment.
 */
package app.intro.handlers;

import android.content.DialogInterface;

import com.evdeto.vas.ui.intro.PermissionNoticeFragment;

public final class ServiceDialogPositiveListener implements DialogInterface.OnClickListener {
    public final PermissionNoticeFragment dialogHost;

    public ServiceDialogPositiveListener(PermissionNoticeFragment dialogHost) {
        this.dialogHost = dialogHost;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PermissionNoticeFragment.relayDenyClick(this.dialogHost, dialog, which);
    }
}
