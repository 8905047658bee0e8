package app.globalmenu.callbacks;

import io.reactivex.functions.Function;

import com.evdeto.vas.model.remote.dto.CheckAccountItemDto;
import com.evdeto.vas.ui.globalmenu.DeleteAccountFragment;

/**
 * Stateless mapper shared through INSTANCE. It maps a CheckAccountItemDto to whatever
 * bridgeGetServiceName returns.
 */
public final class CheckAccountItemMapper implements Function {
    public static final CheckAccountItemMapper INSTANCE = new CheckAccountItemMapper();

    private CheckAccountItemMapper() {}

    @Override
    public Object apply(Object obj) {
        return DeleteAccountFragment.bridgeGetServiceName((CheckAccountItemDto) obj);
    }
}
