/*
 * Routes a view click to PaidJoinFragment.onPurchaseClick, passing the captured fragment together
 * with the clicked view so the static handler reaches that instance.
 */
package app.velteto;

import android.view.View;

public final class DetailViewClickForwarder implements View.OnClickListener {
    public final PaidJoinFragment fragment;

    public DetailViewClickForwarder(PaidJoinFragment paidJoinFragment) {
        this.fragment = paidJoinFragment;
    }

    @Override
    public final void onClick(View view) {
        PaidJoinFragment.onPurchaseClick(this.fragment, view);
    }
}
