package app.tars.bridge;

import app.calllog.Contact;
import com.evdeto.vas.ui.service.tars.TarsCallerSelectFragment;
import n9.g_2;

/**
 * Tests each value, cast to Contact, against the captured key through dispatchMatchesQuery.
 */
public final class TarsPredicateFunction implements g_2 {
    public final String key;

    public TarsPredicateFunction(String key) {
        this.key = key;
    }

    @Override
    public final boolean a(Object value) {
        return TarsCallerSelectFragment.dispatchMatchesQuery(key, (Contact) value);
    }
}
