package callforward;

import com.evdeto.vas.model.remote.dto.CallForwardDto;
import com.evdeto.vas.model.remote.dto.CallVolumeDto;
import com.evdeto.vas.ui.service.callForward.CallForwardPresenter;

import io.reactivex.functions.BiFunction;

/**
 * Stateless combiner, shared as a single instance, that joins the two loaded results through
 * combineAction.
 */
public final class CombineResultsFunction implements BiFunction {
    public static final CombineResultsFunction instance = new CombineResultsFunction();

    private CombineResultsFunction() {
    }

    @Override
    public final Object apply(Object forward, Object volume) {
        return CallForwardPresenter.combineAction((CallForwardDto) forward, (CallVolumeDto) volume);
    }
}
