/*
 * Click handler holding one NumberPlusDialogFragment; every click passes that fragment and the
 * clicked view to the static dispatchKeypadTouchZ, where the action runs.
 */
package app.numberplus;

import android.view.View;

import com.evdeto.vas.ui.service.numberplus.NumberPlusDialogFragment;

public final class NumberPlusMenuClickListener implements View.OnClickListener {
    public final NumberPlusDialogFragment owner;

    public NumberPlusMenuClickListener(NumberPlusDialogFragment numberPlusDialogFragment) {
        this.owner = numberPlusDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        NumberPlusDialogFragment.dispatchKeypadTouchZ(this.owner, view);
    }
}
