/*
 * Dialog click listener that passes its stored activity, its item array, the clicked dialog and
 * the clicked index to BaseActivity.handleDeniedClick.
 */
package app.mvp;

import android.content.DialogInterface;

import com.evdeto.vas.ui.BaseActivity;

public final class ArrayClickListenerF implements DialogInterface.OnClickListener {
    public final BaseActivity delegate;
    public final String[] items;

    public ArrayClickListenerF(BaseActivity delegate, String[] items) {
        this.delegate = delegate;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseActivity.handleDeniedClick(this.delegate, this.items, dialogInterface, i);
    }
}
