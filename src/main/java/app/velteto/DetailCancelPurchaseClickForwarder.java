/*
 * Routes view clicks to PaidJoinFragment.onCancelPurchaseClick, passing the captured fragment and
 * the clicked view so the static handler acts on that instance.
 */
package app.velteto;

import android.view.View;

public final class DetailCancelPurchaseClickForwarder implements View.OnClickListener {
    public final PaidJoinFragment fragment;

    public DetailCancelPurchaseClickForwarder(PaidJoinFragment paidJoinFragment) {
        this.fragment = paidJoinFragment;
    }

    @Override
    public final void onClick(View view) {
        PaidJoinFragment.onCancelPurchaseClick(this.fragment, view);
    }
}
