package app.velteto;

import android.view.View;

/**
 * Click listener that routes the clicked view to PaidJoinFragment.onCancelPurchaseClick with the
 * captured fragment.
 */
public final class DetailViewClickForwarder2 implements View.OnClickListener {
    public final PaidJoinFragment fragment;

    public DetailViewClickForwarder2(PaidJoinFragment paidJoinFragment) {
        this.fragment = paidJoinFragment;
    }

    @Override
    public final void onClick(View view) {
        PaidJoinFragment.onCancelPurchaseClick(this.fragment, view);
    }
}
