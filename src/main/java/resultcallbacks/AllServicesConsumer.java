/*
 * RxJava consumer for the combined result of three values: featured categories, the service list
 * and a common result, in the Triple shape that TripleResultMapper produces. Each Triple goes,
 * with the ServiceManager captured at construction, to ServiceManager.callOnAllServicesLoaded.
 */
package resultcallbacks;

import com.evdeto.vas.ServiceManager;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.FeaturedCategoryListDto;
import com.evdeto.vas.model.remote.dto.ServiceListDto;

import io.reactivex.functions.Consumer;

import util.Triple;

public final class AllServicesConsumer implements Consumer<Triple<? extends FeaturedCategoryListDto, ? extends ServiceListDto, ? extends CommonResultDto>> {

    public final ServiceManager serviceManager;

    public AllServicesConsumer(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    @Override
    public final void accept(Triple<? extends FeaturedCategoryListDto, ? extends ServiceListDto, ? extends CommonResultDto> triple) throws Exception {
        ServiceManager.callOnAllServicesLoaded(this.serviceManager, triple);
    }
}
