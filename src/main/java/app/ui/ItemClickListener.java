/*
 * Keeps the owner and the items array it was given, without copying it, and passes each click with
 * both to BaseActivity.handlePermissionSettingsConfirmed.
 */
package app.ui;

import android.content.DialogInterface;

public final class ItemClickListener implements DialogInterface.OnClickListener {

    public final BaseActivity owner;
    public final String[] items;

    public ItemClickListener(BaseActivity owner, String[] items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseActivity.handlePermissionSettingsConfirmed(owner, items, dialog, which);
    }
}
