/*
 * Dialog button listener that holds a string fixed at construction. It passes that string, the
 * fragment, the dialog and the button value to GlobalMenuFragment.invokeCopyConfirmed, so the
 * handler receives the text chosen when the listener was created.
 */
package app.globalmenu.callbacks;

import android.content.DialogInterface;

import com.evdeto.vas.ui.globalmenu.GlobalMenuFragment;

public final class GlobalMenuDialogClickListener implements DialogInterface.OnClickListener {
    public final GlobalMenuFragment fragment;
    public final String text;

    public GlobalMenuDialogClickListener(GlobalMenuFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        GlobalMenuFragment.invokeCopyConfirmed(this.fragment, this.text, dialogInterface, i);
    }
}
