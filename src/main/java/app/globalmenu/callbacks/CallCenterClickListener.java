/*
 * Click listener that passes the clicked view and the fragment captured at construction to the
 * static GlobalMenuFragment.invokeCallCenterClick.
 */
package app.globalmenu.callbacks;

import android.view.View;

import com.evdeto.vas.ui.globalmenu.GlobalMenuFragment;

public final class CallCenterClickListener implements View.OnClickListener {
    public final GlobalMenuFragment fragment;

    public CallCenterClickListener(GlobalMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GlobalMenuFragment.invokeCallCenterClick(this.fragment, view);
    }
}
