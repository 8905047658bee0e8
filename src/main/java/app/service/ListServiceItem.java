/*
 * Service row with no extra state. ServiceBase maps the ServiceDto, and the row is drawn by a
 * VColoringViewHolder that receives the navigation listener.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

import app.coloring.ServiceViewHolder;
import app.coloring.VColoringViewHolder;

public class ListServiceItem extends ServiceBase {

    public ListServiceItem(final ServiceDto serviceDto) {
        super(serviceDto);
    }

    @Override
    public ServiceViewHolder createViewHolder(final Context context, final ViewGroup parent, final NavigationListener navigationListener) {
        return new VColoringViewHolder(context, parent, navigationListener);
    }
}
