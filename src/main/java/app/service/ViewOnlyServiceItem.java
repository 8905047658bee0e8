/*
 * Service list item that binds no typed data, extending the raw ServiceBase, and only supplies a
 * SorisamViewHolder built with the context, parent and navigation listener.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import app.coloring.ServiceViewHolder;
import app.coloring.SorisamViewHolder;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

public class ViewOnlyServiceItem extends ServiceBase {

    public ViewOnlyServiceItem(final ServiceDto dto) {
        super(dto);
    }

    @Override
    public ServiceViewHolder createViewHolder(Context context, ViewGroup parent, NavigationListener navigationListener) {
        return new SorisamViewHolder(context, parent, navigationListener);
    }
}
