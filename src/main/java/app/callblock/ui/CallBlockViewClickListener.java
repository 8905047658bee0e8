/*
 * Click listener holding a CallBlockFragment; each click goes, with the clicked view, to
 * CallBlockFragment.handleViewClick, so one instance can serve several views.
 */
package app.callblock.ui;

import android.view.View;

import com.evdeto.vas.ui.service.callBlock.CallBlockFragment;

public final class CallBlockViewClickListener implements View.OnClickListener {
    public final CallBlockFragment fragment;

    public CallBlockViewClickListener(CallBlockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CallBlockFragment.handleViewClick(fragment, view);
    }

}
