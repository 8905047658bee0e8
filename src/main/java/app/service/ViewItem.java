/*
 * Root of every row model here: it stores the integer view type given by a subclass and requires
 * each subclass to build its own RecyclerView.ViewHolder from a Context, a parent and a navigation
 * listener.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

public abstract class ViewItem<T extends RecyclerView.ViewHolder> {

    /**
     * Public and mutable; EventService overwrites the value it received through this constructor.
     */
    public int viewType;

    /**
     * Package-private, so only classes in app.service can extend ViewItem.
     */
    ViewItem(final int viewType) {
        this.viewType = viewType;
    }

    public abstract T createViewHolder(final Context context, final ViewGroup parent, final NavigationListener navigationListener);
}
