package app.globalmenu.callbacks;

import functions.Function;

import com.evdeto.vas.model.remote.dto.CheckAccountItemDto;
import com.evdeto.vas.ui.globalmenu.DeleteAccountFragment;

/**
 * Stateless mapper shared through INSTANCE. It maps a CheckAccountItemDto to whatever
 * getServiceName returns.
 */
public final class CheckAccountItemMapper implements Function {
    public static final CheckAccountItemMapper INSTANCE = new CheckAccountItemMapper();

    private CheckAccountItemMapper() {}

    @Override
    public Object apply(Object obj) {
        return DeleteAccountFragment.getServiceName((CheckAccountItemDto) obj);
    }
}
