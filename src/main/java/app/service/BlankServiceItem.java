/*
 * Service list item with no data to bind, its type parameter being Void, that renders only a title
 * through TitleOnlyViewHolder, which gets no navigation listener.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import app.coloring.TitleOnlyViewHolder;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

public class BlankServiceItem extends ServiceBase<Void> {

    public BlankServiceItem(final ServiceDto dto) {
        super(dto);
    }

    @Override
    public TitleOnlyViewHolder createViewHolder(Context context, ViewGroup parent, NavigationListener navigationListener) {
        return new TitleOnlyViewHolder(context, parent);
    }
}
