/*
 * RxJava consumer for a pair of featured categories and a service list, such as PairResultMapper
 * builds. Each pair goes, with the ServiceManager captured at construction, to
 * ServiceManager.callOnPreLoginServicesLoaded, and that method may throw, as the Consumer
 * signature allows.
 */
package resultcallbacks;

import android.util.Pair;

import com.evdeto.vas.ServiceManager;
import com.evdeto.vas.model.remote.dto.FeaturedCategoryListDto;
import com.evdeto.vas.model.remote.dto.ServiceListDto;

import io.reactivex.functions.Consumer;

public final class PreLoginServicesConsumer implements Consumer<Pair<? extends FeaturedCategoryListDto, ? extends ServiceListDto>> {

    public final ServiceManager serviceManager;

    public PreLoginServicesConsumer(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    @Override
    public final void accept(Pair<? extends FeaturedCategoryListDto, ? extends ServiceListDto> pair) throws Exception {
        ServiceManager.callOnPreLoginServicesLoaded(this.serviceManager, pair);
    }
}
