/*
 * Stateless singleton Function3 that combines the featured category list, the service list and the
 * common result into one Triple in argument order, the shape AllServicesConsumer accepts. The
 * arguments are not checked, so whatever the three sources emit goes into the triple unchanged.
 */
package resultcallbacks;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.FeaturedCategoryListDto;
import com.evdeto.vas.model.remote.dto.ServiceListDto;

import io.reactivex.functions.Function3;

import util.Triple;

public final class TripleResultMapper implements Function3<FeaturedCategoryListDto, ServiceListDto, CommonResultDto, Triple<? extends FeaturedCategoryListDto, ? extends ServiceListDto, ? extends CommonResultDto>> {

    public static final TripleResultMapper INSTANCE = new TripleResultMapper();

    private TripleResultMapper() {
    }

    @Override
    public final Triple<? extends FeaturedCategoryListDto, ? extends ServiceListDto, ? extends CommonResultDto> apply(FeaturedCategoryListDto featuredCategoryListDto, ServiceListDto serviceListDto, CommonResultDto commonResultDto) {
        return new Triple<>(featuredCategoryListDto, serviceListDto, commonResultDto);
    }
}
