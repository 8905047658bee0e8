/*
 * Click listener that forwards its stored activity, the clicked dialog and the clicked index to
 * BaseActivity.handleNegativeExitClick.
 */
package app.mvp;

import android.content.DialogInterface;

import com.evdeto.vas.ui.BaseActivity;

public final class ForwardingClickListenerD implements DialogInterface.OnClickListener {
    public final BaseActivity delegate;

    public ForwardingClickListenerD(BaseActivity delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseActivity.handleNegativeExitClick(this.delegate, dialogInterface, i);
    }
}
