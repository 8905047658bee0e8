package app.coloring;

import android.view.View;

import com.evdeto.vas.ui.main.MyListFragment;

/**
 * Click listener that forwards to DorleTixViewHolder.onSolritoPremiumClick with the holder,
 * handler and key captured when it was built.
 */
public final class ServiceActionSolritoPremiumListener implements View.OnClickListener {

    public final DorleTixViewHolder holder;
    public final MyListFragment.NavigationListener handler;
    public final String serviceKey;

    public ServiceActionSolritoPremiumListener(DorleTixViewHolder holder, MyListFragment.NavigationListener handler, String serviceKey) {
        super();
        this.holder = holder;
        this.handler = handler;
        this.serviceKey = serviceKey;
    }

    @Override
    public final void onClick(View v) {
        DorleTixViewHolder.handleSolritoPremiumClick(holder, handler, serviceKey, v);
    }

}
