/*
 * Stateless BiFunction that joins a SolritoConfigDto and a Map through
 * SolritoPresenter.combinePair.
 */
package app.solrito.listeners;

import com.evdeto.vas.model.remote.dto.SolritoConfigDto;

import com.evdeto.vas.ui.service.solrito.SolritoPresenter;

import java.util.Map;

import io.reactivex.functions.BiFunction;

public final class SolritoConfigCombiner implements BiFunction {
    /**
     * One shared INSTANCE suffices because the class holds no state.
     */
    public static final SolritoConfigCombiner INSTANCE = new SolritoConfigCombiner();

    private SolritoConfigCombiner() {
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        return SolritoPresenter.combinePair((SolritoConfigDto) obj, (Map) obj2);
    }
}
