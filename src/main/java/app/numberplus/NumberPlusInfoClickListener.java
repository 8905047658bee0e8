/*
 * Click handler fixed to one NumberPlusDialogFragment; each click hands that fragment and the
 * clicked view to the static dispatchKeypadTouchK, which does the work.
 */
package app.numberplus;

import android.view.View;

import com.evdeto.vas.ui.service.numberplus.NumberPlusDialogFragment;

public final class NumberPlusInfoClickListener implements View.OnClickListener {
    public final NumberPlusDialogFragment owner;

    public NumberPlusInfoClickListener(NumberPlusDialogFragment numberPlusDialogFragment) {
        this.owner = numberPlusDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        NumberPlusDialogFragment.dispatchKeypadTouchK(this.owner, view);
    }
}
