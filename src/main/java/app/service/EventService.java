/*
 * Builds an event card from a ServiceDto that carries eventServiceInfo. It copies the event
 * number, the title image and the service's code, description, name and display flag into final
 * fields. The view type that ServiceBase derived from the code is replaced with 1, and
 * createViewHolder returns an EventServiceViewHolder.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import com.evdeto.vas.model.remote.dto.EventServiceDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

import app.coloring.EventServiceViewHolder;

public class EventService extends ServiceBase<EventServiceViewHolder> {

    public final int eventIndex;
    public final String eventTitleImage;
    public final String serviceNaCode;
    public final String serviceDescription;
    public final String serviceName;
    public final Boolean isDisplay;

    public EventService(final ServiceDto serviceDto) {
        super(serviceDto);

        // eventServiceInfo is used without a null check, so this constructor must only receive
        // dtos that carry event info; otherwise the next line throws NullPointerException.
        final EventServiceDto eventServiceDto = serviceDto.eventServiceInfo;

        eventIndex = eventServiceDto.eventIdx;
        eventTitleImage = eventServiceDto.eventTitleImage;
        this.serviceNaCode = serviceDto.naCode;
        this.serviceDescription = serviceDto.description;
        this.serviceName = serviceDto.name;
        this.isDisplay = serviceDto.isDisplay;

        // Assigned after super returns, so this fixed value replaces the one ServiceBase computed
        // from the code.
        this.viewType = 1;
    }

    @Override
    public EventServiceViewHolder createViewHolder(final Context context, final ViewGroup parent, final NavigationListener navigationListener) {
        return new EventServiceViewHolder(context, parent);
    }
}
