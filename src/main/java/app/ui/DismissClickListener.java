/*
 * Stateless shared listener: the private constructor leaves INSTANCE as the only object, and
 * clicks go to BaseActivity.handleNoOpClick with no owner.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener INSTANCE = new DismissClickListener();

    private DismissClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseActivity.handleNoOpClick(dialog, which);
    }
}
