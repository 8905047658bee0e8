/*
 * RxJava mapping function bound to a caller-select fragment and a key string. Each item is cast to
 * Contact and replaced by the result of dispatchHighlightMatch for that fragment, key and contact.
 */
package app.tars.bridge;

import app.calllog.Contact;
import com.evdeto.vas.ui.service.tars.TarsCallerSelectFragment;
import io.reactivex.functions.Function;
public final class TarsCallFunction implements Function {
    public final TarsCallerSelectFragment service;
    public final String key;

    public TarsCallFunction(TarsCallerSelectFragment service, String key) {
        this.service = service;
        this.key = key;
    }

    @Override
    public final Object apply(Object value) throws Exception {
        return TarsCallerSelectFragment.dispatchHighlightMatch(service, key, (Contact) value);
    }
}
