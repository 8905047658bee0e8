/*
 * Click listener that forwards its stored activity, the clicked dialog and the clicked index to
 * BaseActivity.handleExitClick.
 */
package app.mvp;

import android.content.DialogInterface;

import com.evdeto.vas.ui.BaseActivity;

public final class ForwardingClickListenerC implements DialogInterface.OnClickListener {
    public final BaseActivity delegate;

    public ForwardingClickListenerC(BaseActivity delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseActivity.handleExitClick(this.delegate, dialogInterface, i);
    }
}
