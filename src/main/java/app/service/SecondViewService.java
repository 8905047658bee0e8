/*
 * Fixed list row with view type 2 and no data of its own, drawn by a SecondView holder built
 * without the navigation listener.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

import app.coloring.SecondView;

public class SecondViewService extends ViewItem<SecondView> {
    public SecondViewService() {
        super(2);
    }

    @Override
    public SecondView createViewHolder(final Context context, final ViewGroup parent, final NavigationListener navigationListener) {
        return new SecondView(context, parent);
    }
}
