/*
 * Click listener that forwards its stored activity, the clicked dialog and the clicked index to
 * BaseActivity.handleOpenStoreClick.
 */
package app.mvp;

import android.content.DialogInterface;

import com.evdeto.vas.ui.BaseActivity;

public final class ForwardingClickListenerB implements DialogInterface.OnClickListener {
    public final BaseActivity delegate;

    public ForwardingClickListenerB(BaseActivity delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseActivity.handleOpenStoreClick(this.delegate, dialogInterface, i);
    }
}
