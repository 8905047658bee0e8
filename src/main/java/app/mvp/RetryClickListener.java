/*
 * Click listener holding a DialogView. Each click passes that view, the dialog and the index to
 * BasePresenter.dismissOnClick.
 */
package app.mvp;

import android.content.DialogInterface;

public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final DialogView delegate;

    public RetryClickListener(DialogView delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BasePresenter.dismissOnClick(this.delegate, dialogInterface, i);
    }
}
