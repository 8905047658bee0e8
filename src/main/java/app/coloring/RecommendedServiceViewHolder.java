/*
 * Caches the views of a recommended-service row so an adapter can fill them through the public
 * fields without repeated lookups. Unlike the service card holders, it extends
 * RecyclerView.ViewHolder directly, has no bind method, and inflates from the parent's own
 * context.
 */
package app.coloring;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

public class RecommendedServiceViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleText;
    public final TextView usedText;
    public final TextView priceText;
    public final TextView summaryText;
    public final LinearLayout tagsLayout;
    public final View divider;

    public RecommendedServiceViewHolder(final ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommended_service, parent, false));

        titleText = (TextView) itemView.findViewById(R.id.service_title);
        usedText = (TextView) itemView.findViewById(R.id.service_used);
        priceText = (TextView) itemView.findViewById(R.id.service_price);
        summaryText = (TextView) itemView.findViewById(R.id.summary);
        tagsLayout = (LinearLayout) itemView.findViewById(R.id.service_tags);
        divider = itemView.findViewById(R.id.divider);

        // Haptic feedback is turned off for the row, as the service card base class also does.
        itemView.setHapticFeedbackEnabled(false);
    }
}
