package app.coloring;

import android.content.Context;
import android.view.View;

import app.service.EventService;

/**
 * Carries the context and event item so a click forwards both to
 * EventServiceViewHolder.onServiceClick.
 */
public final class ServiceInfoClickListener implements View.OnClickListener {
    public final Context context;
    public final EventService info;

    public ServiceInfoClickListener(final Context context, final EventService info) {
        this.context = context;
        this.info = info;
    }

    @Override
    public final void onClick(final View view) {
        EventServiceViewHolder.onServiceClick(context, info, view);
    }
}
