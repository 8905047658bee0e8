/*
 * Binds a list position to a dialog click listener so that a static fragment method receives the
 * fragment, the position, the dialog and the button pressed.
 */
package app.tars.bridge;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;

// Forwards dialog clicks, together with the stored position, to
// TarsSettingsFragment.relayConfirmTargetChange.
public final class TarsDialogClickHandler implements DialogInterface.OnClickListener {
    public final TarsSettingsFragment target;
    /**
     * This is fixed at construction, so every click sends the same position whichever button was
     * pressed.
     */
    public final int position;

    public TarsDialogClickHandler(TarsSettingsFragment target, int position) {
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TarsSettingsFragment.relayConfirmTargetChange(target, position, dialog, which);
    }
}
