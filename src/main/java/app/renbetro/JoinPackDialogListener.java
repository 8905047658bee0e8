/*
 * Captures the values at the moment the dialog is built, so the handler later receives them
 * together with the dialog and the index of the clicked button; the list is held by reference, not
 * copied.
 */
package app.renbetro;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.dorletix.DorleTixSettingFragment;

import java.util.List;

/**
 * Keeps the fragment, text and items for a dialog and forwards every click to
 * DorleTixSettingFragment.onJoinFailedDialogClick.
 */
public final class JoinPackDialogListener implements DialogInterface.OnClickListener {
    public final DorleTixSettingFragment fragment;
    public final String text;
    public final List items;

    public JoinPackDialogListener(DorleTixSettingFragment fragment, String text, List items) {
        this.fragment = fragment;
        this.text = text;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DorleTixSettingFragment.onJoinFailedDialogClick(this.fragment, this.text, this.items, dialogInterface, i);
    }
}
