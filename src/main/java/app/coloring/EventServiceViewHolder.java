/*
 * Holds and binds one event-service row in a RecyclerView. The constructor inflates the row and
 * caches its four child views. onResult fills the description and the link label, attaches the
 * link click listener, and hands the icon load to ServiceBindRunnable, which runs once
 * DimensionUtils sees the row measured. The static onServiceClick starts whichever activity
 * ServiceCodeMapper returns for the service's naCode.
 */
package app.coloring;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

import app.service.codes.ServiceCodeMapper;
import app.service.EventService;
import app.util.DimensionUtils;
import app.util.ImageLoader;

public class EventServiceViewHolder extends RecyclerView.ViewHolder implements ResultCallback<EventService> {
    public final ImageView iconView;
    public final TextView descriptionView;
    public final View removeButton;
    public final TextView linkButton;

    public EventServiceViewHolder(Context context, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself. The
        // parent is still passed so the layout's own layout parameters are applied.
        super(LayoutInflater.from(context).inflate(R.layout.item_my_event_service, parent, false));
        iconView = itemView.findViewById(R.id.service_icon);
        descriptionView = itemView.findViewById(R.id.description);
        removeButton = itemView.findViewById(R.id.remove_button);
        linkButton = itemView.findViewById(R.id.link_button);
    }

    public static void onServiceClick(Context context, EventService eventService, View view) {
        openServiceActivity(context, eventService, view);
    }

    private static void openServiceActivity(Context context, EventService event, View view) {
        // The target activity class depends only on naCode. The same code is then stored under the
        // key "naCode" so the started screen can read it.
        final Intent intent = new Intent(context, ServiceCodeMapper.activityForCode(event.naCode));
        intent.putExtra("naCode", event.naCode);
        context.startActivity(intent);
    }

    public static void runServiceBind(EventServiceViewHolder eventServiceViewHolder, Context context, EventService eventService) {
        eventServiceViewHolder.loadServiceIcon(context, eventService);
    }

    private void loadServiceIcon(Context context, EventService event) {
        // This method is reached only through ServiceBindRunnable, so iconView already has a
        // measured width here and the thumbnail is sized to it.
        ImageLoader.loadThumbnail(context, iconView.getMeasuredWidth(), event.eventTitleImage, iconView);
    }

    @Override
    public void onResult(EventService result) {
        final Context context = itemView.getContext();
        // The icon is loaded once the view has been measured, since its width is needed
        DimensionUtils.runAfterMeasure(itemView, new ServiceBindRunnable(this, context, result));
        descriptionView.setText(result.description);
        linkButton.setText(context.getString(R.string.launch_event_service, result.name));
        linkButton.setOnClickListener(new ServiceInfoClickListener(context, result));
    }
}
