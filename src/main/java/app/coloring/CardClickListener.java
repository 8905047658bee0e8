/*
 * Click listener that carries one holder, model and context, and passes them with the clicked view
 * to ServiceViewHolder.onCardClick, which opens the model's service activity.
 */
package app.coloring;

import android.content.Context;
import android.view.View;

import app.service.ServiceBase;

public final class CardClickListener implements View.OnClickListener {
    public final ServiceViewHolder holder;
    public final ServiceBase model;
    public final Context context;

    public CardClickListener(final ServiceViewHolder holder, final ServiceBase model, final Context context) {
        this.holder = holder;
        this.model = model;
        this.context = context;
    }

    @Override
    public final void onClick(final View view) {
        // The fields are fixed at creation, so bind makes a new listener for each model it binds.
        ServiceViewHolder.onCardClick(holder, model, context, view);
    }
}
