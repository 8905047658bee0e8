/*
 * Maps a string key to its ServiceDto by looking it up in the map captured at construction,
 * serving as an RxJava Function.
 */
package app.ui.callbacks;

import com.evdeto.vas.model.remote.dto.ServiceDto;

import java.util.Map;

import io.reactivex.functions.Function;

public final class ServiceDtoLookup implements Function<String, ServiceDto> {
    /**
     * Held by reference, not copied, so later changes to the map show up in lookups.
     */
    public final Map services;

    public ServiceDtoLookup(Map map) {
        this.services = map;
    }

    @Override
    public final ServiceDto apply(String str) {
        return (ServiceDto) this.services.get(str);
    }
}
