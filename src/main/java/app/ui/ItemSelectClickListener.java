/*
 * Keeps the owner and the items array as passed, without copying it, and hands each click with
 * both to BaseActivity.handlePermissionSettingsCancelled.
 */
package app.ui;

import android.content.DialogInterface;

public final class ItemSelectClickListener implements DialogInterface.OnClickListener {

    public final BaseActivity owner;
    public final String[] items;

    public ItemSelectClickListener(BaseActivity owner, String[] items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseActivity.handlePermissionSettingsCancelled(owner, items, dialog, which);
    }
}
