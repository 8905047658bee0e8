package app.tars.bridge;

import app.calllog.Contact;
import com.evdeto.vas.ui.service.tars.TarsCallerSelectFragment;
import n9.d_2;

/**
 * Casts each value to Contact and passes it to dispatchCallerToggled; other types fail the cast.
 */
public final class TarsEventConsumer implements d_2 {
    public final TarsCallerSelectFragment presenter;

    public TarsEventConsumer(TarsCallerSelectFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void d(Object value) {
        TarsCallerSelectFragment.dispatchCallerToggled(presenter, (Contact) value);
    }
}
