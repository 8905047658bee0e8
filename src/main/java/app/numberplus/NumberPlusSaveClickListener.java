/*
 * Click handler fixed to one NumberPlusDialogFragment; on each click it hands the fragment and
 * clicked view to the static dispatchKeypadTouchG, where the action runs.
 */
package app.numberplus;

import android.view.View;

import com.evdeto.vas.ui.service.numberplus.NumberPlusDialogFragment;

public final class NumberPlusSaveClickListener implements View.OnClickListener {
    public final NumberPlusDialogFragment owner;

    public NumberPlusSaveClickListener(NumberPlusDialogFragment numberPlusDialogFragment) {
        this.owner = numberPlusDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        NumberPlusDialogFragment.dispatchKeypadTouchG(this.owner, view);
    }
}
