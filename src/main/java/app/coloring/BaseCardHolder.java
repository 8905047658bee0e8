package app.coloring;

import android.view.View;

import app.service.ServiceBase;

/**
 * Card holder of the "My services" list: a ServiceViewHolder for cards that add their own views.
 */
public abstract class BaseCardHolder<T extends ServiceBase> extends ServiceViewHolder<T> {

    public BaseCardHolder(View itemView) {
        super(itemView);
    }
}
