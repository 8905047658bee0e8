/*
 * Service row that adds mutable state on top of ServiceBase: a code, two flags, a count, a second
 * name and a selection flag. The constructor fills none of these, so they keep their field
 * defaults until assigned. Its holder is a TarsViewHolder built with this service's naCode and the
 * navigation listener.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

import app.coloring.ServiceViewHolder;
import app.coloring.TarsViewHolder;

public class FlagService extends ServiceBase {
    public String code = null;
    public boolean enabled;

    public Boolean flag = false;
    public int count = 0;
    public String name2 = null;

    public Boolean selected = false;

    public FlagService(ServiceDto serviceDto) {
        super(serviceDto);

    }
    @Override
    public ServiceViewHolder createViewHolder(final Context context, final ViewGroup parent, final NavigationListener navigationListener) {
        return new TarsViewHolder(context, parent, naCode, navigationListener);
    }
}
