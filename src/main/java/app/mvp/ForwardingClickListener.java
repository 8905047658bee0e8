/*
 * Click listener that forwards its stored activity, the clicked dialog and the clicked index to
 * BaseActivity.handleExitConfirm.
 */
package app.mvp;

import android.content.DialogInterface;

import com.evdeto.vas.ui.BaseActivity;

public final class ForwardingClickListener implements DialogInterface.OnClickListener {
    public final BaseActivity delegate;

    public ForwardingClickListener(BaseActivity delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseActivity.handleExitConfirm(this.delegate, dialogInterface, i);
    }
}
