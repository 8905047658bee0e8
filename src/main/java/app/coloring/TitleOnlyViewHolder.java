/*
 * Shows a card inflated from item_my_title_only_service. After the base bind it removes the card's
 * click listener, so a tap on the card runs no handler.
 */
package app.coloring;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.service.ServiceBase;

import com.galtanor.vas.R;

public class TitleOnlyViewHolder extends BaseCardHolder<ServiceBase> {
    public TitleOnlyViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_my_title_only_service, parent, false));
    }

    @Override
    public void bind(ServiceBase entity) {
        super.bind(entity);
        itemView.setOnClickListener(null);
    }
}
