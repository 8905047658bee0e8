/*
 * Click handler holding one NumberPlusDialogFragment; on each click it passes the fragment and
 * clicked view to the static dispatchKeypadTouchH, which does the work.
 */
package app.numberplus;

import android.view.View;

import com.evdeto.vas.ui.service.numberplus.NumberPlusDialogFragment;

public final class NumberPlusEditClickListener implements View.OnClickListener {
    public final NumberPlusDialogFragment owner;

    public NumberPlusEditClickListener(NumberPlusDialogFragment numberPlusDialogFragment) {
        this.owner = numberPlusDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        NumberPlusDialogFragment.dispatchKeypadTouchH(this.owner, view);
    }
}
