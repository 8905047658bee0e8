/*
 * Routes a view click to ServiceInfoFragment.handleSearchTagStatic with the captured fragment, the
 * id fixed at construction and the clicked view; each id needs its own listener instance.
 */
package app.velteto;

import android.view.View;

import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoFragment;

public final class ServiceIdClickListener implements View.OnClickListener {
    public final ServiceInfoFragment fragment;
    public final String id;

    public ServiceIdClickListener(ServiceInfoFragment serviceInfoFragment, String id) {
        this.fragment = serviceInfoFragment;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        ServiceInfoFragment.handleSearchTagStatic(this.fragment, this.id, view);
    }
}
