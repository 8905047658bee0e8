/*
 * RxJava consumer that casts each emitted value to Contact. It passes the contact, with the
 * fragment given at construction, to TarsCallerSelectFragment.dispatchCallerToggled.
 */
package app.tars.bridge;

import app.calllog.Contact;
import com.evdeto.vas.ui.service.tars.TarsCallerSelectFragment;
import io.reactivex.functions.Consumer;
public final class TarsEventConsumer implements Consumer {
    public final TarsCallerSelectFragment presenter;

    public TarsEventConsumer(TarsCallerSelectFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) throws Exception {
        TarsCallerSelectFragment.dispatchCallerToggled(presenter, (Contact) value);
    }
}
