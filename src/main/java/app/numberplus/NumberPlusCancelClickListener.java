/*
 * Click handler holding one NumberPlusDialogFragment; each click passes that fragment and the
 * clicked view to its static dispatchKeypadTouchW, where the real action runs.
 */
package app.numberplus;

import android.view.View;

import com.evdeto.vas.ui.service.numberplus.NumberPlusDialogFragment;

public final class NumberPlusCancelClickListener implements View.OnClickListener {
    public final NumberPlusDialogFragment owner;

    public NumberPlusCancelClickListener(NumberPlusDialogFragment numberPlusDialogFragment) {
        this.owner = numberPlusDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        NumberPlusDialogFragment.dispatchKeypadTouchW(this.owner, view);
    }
}
