package app.globalmenu.callbacks;

import java.util.List;

import io.reactivex.functions.Function;

import com.evdeto.vas.ui.globalmenu.DeleteAccountFragment;

/**
 * Shared stateless mapper. The input must be a List; it goes to bridgeJoinServiceNames, and that result
 * is returned.
 */
public final class AgencyListMapper implements Function {
    public static final AgencyListMapper INSTANCE = new AgencyListMapper();

    private AgencyListMapper() {}

    @Override
    public Object apply(Object obj) {
        return DeleteAccountFragment.bridgeJoinServiceNames((List) obj);
    }
}
