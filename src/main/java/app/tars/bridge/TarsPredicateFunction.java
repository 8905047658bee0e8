/*
 * RxJava predicate that holds only a key string. Each item is cast to Contact, and the test result
 * is whatever TarsCallerSelectFragment.dispatchMatchesQuery returns for that key and contact.
 */
package app.tars.bridge;

import app.calllog.Contact;
import com.evdeto.vas.ui.service.tars.TarsCallerSelectFragment;
import io.reactivex.functions.Predicate;
public final class TarsPredicateFunction implements Predicate {
    public final String key;

    public TarsPredicateFunction(String key) {
        this.key = key;
    }

    @Override
    public final boolean test(Object value) throws Exception {
        return TarsCallerSelectFragment.dispatchMatchesQuery(key, (Contact) value);
    }
}
