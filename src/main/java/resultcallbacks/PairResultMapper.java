/*
 * Stateless singleton BiFunction that puts a featured category list and a service list into an
 * android.util.Pair in that order, the shape PreLoginServicesConsumer accepts. It adds no checks,
 * so nulls go straight into the pair.
 */
package resultcallbacks;

import android.util.Pair;

import com.evdeto.vas.model.remote.dto.FeaturedCategoryListDto;
import com.evdeto.vas.model.remote.dto.ServiceListDto;

import io.reactivex.functions.BiFunction;

public final class PairResultMapper implements BiFunction<FeaturedCategoryListDto, ServiceListDto, Pair<FeaturedCategoryListDto, ServiceListDto>> {

    public static final PairResultMapper INSTANCE = new PairResultMapper();

    private PairResultMapper() {
    }

    @Override
    public final Pair<FeaturedCategoryListDto, ServiceListDto> apply(FeaturedCategoryListDto featuredCategoryListDto, ServiceListDto serviceListDto) {
        return new Pair<>(featuredCategoryListDto, serviceListDto);
    }
}
