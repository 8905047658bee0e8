/*
 * Click listener that passes the clicked view and the fragment captured at construction to the
 * static GlobalMenuFragment.invokeServiceTermsRowClick.
 */
package app.globalmenu.callbacks;

import android.view.View;

import com.evdeto.vas.ui.globalmenu.GlobalMenuFragment;

public final class ServiceTermsRowClickListener implements View.OnClickListener {
    public final GlobalMenuFragment fragment;

    public ServiceTermsRowClickListener(GlobalMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GlobalMenuFragment.invokeServiceTermsRowClick(this.fragment, view);
    }
}
