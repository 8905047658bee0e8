/*
 * A stateless shared dialog listener that hands the dialog and the clicked button index unchanged
 * to CreatePackFragment.accessOnInfoDialogConfirm.
 */
package app.renbetro;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.dorletix.CreatePackFragment;

public final class DorleTixConfirmClickListener implements DialogInterface.OnClickListener {
    public static final DorleTixConfirmClickListener INSTANCE = new DorleTixConfirmClickListener();

    /**
     * The private constructor leaves INSTANCE as the single object, which is enough because no
     * field holds state.
     */
    private DorleTixConfirmClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CreatePackFragment.accessOnInfoDialogConfirm(dialogInterface, i);
    }
}
