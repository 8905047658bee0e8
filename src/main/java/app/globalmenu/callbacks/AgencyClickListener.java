package app.globalmenu.callbacks;

import android.view.View;

import com.evdeto.vas.ui.globalmenu.DeleteAccountFragment;

/**
 * Routes a click to DeleteAccountFragment.bridgeOnDeleteClick with the controller captured at
 * construction.
 */
public final class AgencyClickListener implements View.OnClickListener {
    public final DeleteAccountFragment controller;

    public AgencyClickListener(DeleteAccountFragment controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        DeleteAccountFragment.bridgeOnDeleteClick(controller, view);
    }
}
