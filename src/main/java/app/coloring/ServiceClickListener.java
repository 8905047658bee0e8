package app.coloring;

import android.view.View;

import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

/**
 * Created per sub-card by DorleTixViewHolder.createClickListener. A click opens the
 * call-forward screen and logs serviceName for analytics.
 */
public final class ServiceClickListener implements View.OnClickListener {
    public final DorleTixViewHolder holder;
    public final NavigationListener listener;
    public final String serviceName;

    public ServiceClickListener(final DorleTixViewHolder holder, final NavigationListener listener, final String serviceName) {
        this.holder = holder;
        this.listener = listener;
        this.serviceName = serviceName;
    }

    @Override
    public final void onClick(final View view) {
        DorleTixViewHolder.handleCallForwardClick(holder, listener, serviceName, view);
    }
}
