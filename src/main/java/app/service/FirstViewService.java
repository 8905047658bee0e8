/*
 * Fixed list row with view type 0 and no data of its own, drawn by a FooterHolder that gets no
 * navigation listener.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

import app.coloring.FooterHolder;

public class FirstViewService extends ViewItem<FooterHolder> {
    public FirstViewService() {
        super(0);
    }

    @Override
    public FooterHolder createViewHolder(final Context context, final ViewGroup parent, final NavigationListener navigationListener) {
        return new FooterHolder(context, parent);
    }
}
