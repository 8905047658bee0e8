/*
 * Click listener that stores a dialog button, the caller's DialogInterface listener and the
 * dialog. On click it passes them to DialogHelper.handlePositiveClick, which logs the label,
 * reports BUTTON_POSITIVE and dismisses the dialog.
 */
package app.util;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

public final class PositiveClickListener implements View.OnClickListener {
    public final Button button;
    public final DialogInterface.OnClickListener listener;
    public final AlertDialog dialog;

    public PositiveClickListener(Button button, DialogInterface.OnClickListener onClickListener, AlertDialog alertDialog) {
        this.button = button;
        this.listener = onClickListener;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is forwarded, but the handler does not read it.
        DialogHelper.handlePositiveClick(this.button, this.listener, this.dialog, view);
    }
}
