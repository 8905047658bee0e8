/*
 * Dialog click listener that passes its stored activity, its item array, the clicked dialog and
 * the clicked index to BaseActivity.handleSettingsClick.
 */
package app.mvp;

import android.content.DialogInterface;

import com.evdeto.vas.ui.BaseActivity;

public final class ArrayClickListenerE implements DialogInterface.OnClickListener {
    public final BaseActivity delegate;
    public final String[] items;

    public ArrayClickListenerE(BaseActivity delegate, String[] items) {
        this.delegate = delegate;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseActivity.handleSettingsClick(this.delegate, this.items, dialogInterface, i);
    }
}
