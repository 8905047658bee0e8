/*
 * A stateless shared dialog listener that hands the dialog and the clicked button index unchanged
 * to CreatePackFragment.accessOnInfoDialogCancel.
 */
package app.renbetro;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.dorletix.CreatePackFragment;

public final class DorleTixCancelClickListener implements DialogInterface.OnClickListener {
    public static final DorleTixCancelClickListener INSTANCE = new DorleTixCancelClickListener();

    /**
     * The private constructor leaves INSTANCE as the single object, which is enough because no
     * field holds state.
     */
    private DorleTixCancelClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CreatePackFragment.accessOnInfoDialogCancel(dialogInterface, i);
    }
}
