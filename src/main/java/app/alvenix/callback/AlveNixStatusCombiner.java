package app.alvenix.callback;

import com.evdeto.vas.model.remote.dto.AlveNixListDto;
import com.evdeto.vas.model.remote.dto.AlveNixStatusDto;
import com.evdeto.vas.ui.service.alvenix.AlveNixSettingPresenter;

import io.reactivex.functions.BiFunction;

/**
 * A stateless BiFunction. The first argument must be a AlveNixStatusDto and the second a
 * AlveNixListDto, or the casts throw.
 */
public final class AlveNixStatusCombiner implements BiFunction {
    public static final AlveNixStatusCombiner INSTANCE = new AlveNixStatusCombiner();

    private AlveNixStatusCombiner() {
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return AlveNixSettingPresenter.combineAlveNixStatus((AlveNixStatusDto) obj, (AlveNixListDto) obj2);
    }
}
