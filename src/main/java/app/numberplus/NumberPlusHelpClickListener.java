/*
 * Click handler bound to one NumberPlusDialogFragment; every click forwards the fragment and the
 * clicked view to the static dispatchKeypadTouchM, where the action runs.
 */
package app.numberplus;

import android.view.View;

import com.evdeto.vas.ui.service.numberplus.NumberPlusDialogFragment;

public final class NumberPlusHelpClickListener implements View.OnClickListener {
    public final NumberPlusDialogFragment owner;

    public NumberPlusHelpClickListener(NumberPlusDialogFragment numberPlusDialogFragment) {
        this.owner = numberPlusDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        NumberPlusDialogFragment.dispatchKeypadTouchM(this.owner, view);
    }
}
