/*
 * Click listener that ServiceUnavailableFragment sets on its confirm button. Each click goes
 * through handleRetryClick and dismissView and ends in the fragment's exitApp call.
 */
package app.intro.handlers;

import android.view.View;

public final class ServiceUnavailableClickListener implements View.OnClickListener {
    public final ServiceUnavailableFragment fragment;

    public ServiceUnavailableClickListener(ServiceUnavailableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ServiceUnavailableFragment.handleRetryClick(this.fragment, view);
    }
}
