/*
 * Stateless dialog click listener that passes the dialog and index to
 * BaseActivity.ignoreDialogClick. Having no state, the single INSTANCE can be reused.
 */
package app.mvp;

import android.content.DialogInterface;

import com.evdeto.vas.ui.BaseActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    private DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseActivity.ignoreDialogClick(dialogInterface, i);
    }
}
