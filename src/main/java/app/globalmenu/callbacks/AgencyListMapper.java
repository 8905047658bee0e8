package app.globalmenu.callbacks;

import java.util.List;

import functions.Function;

import com.evdeto.vas.ui.globalmenu.DeleteAccountFragment;

/**
 * Shared stateless mapper. The input must be a List; it goes to joinServiceNames, and that result
 * is returned.
 */
public final class AgencyListMapper implements Function {
    public static final AgencyListMapper INSTANCE = new AgencyListMapper();

    private AgencyListMapper() {}

    @Override // functions.Function
    public Object apply(Object obj) {
        return DeleteAccountFragment.joinServiceNames((List) obj);
    }
}
