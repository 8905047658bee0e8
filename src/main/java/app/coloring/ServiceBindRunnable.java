/*
 * A Runnable that carries a holder, its context and the bound EventService, so the icon load can
 * run later, after DimensionUtils sees the row measured. Its run method only forwards these values
 * to runServiceBind.
 */
package app.coloring;

import android.content.Context;

import app.service.EventService;

public final class ServiceBindRunnable implements Runnable {
    public final EventServiceViewHolder eventServiceViewHolder;
    public final Context context;
    public final EventService eventService;

    public ServiceBindRunnable(EventServiceViewHolder eventServiceViewHolder, Context context, EventService eventService) {
        this.eventServiceViewHolder = eventServiceViewHolder;
        this.context = context;
        this.eventService = eventService;
    }

    @Override
    public final void run() {
        EventServiceViewHolder.runServiceBind(this.eventServiceViewHolder, this.context, this.eventService);
    }
}
