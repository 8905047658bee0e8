package app.tars.bridge;

import com.evdeto.vas.ui.service.tars.TarsCallerSelectFragment;
import n9.d_2;

/**
 * Casts each value to CharSequence and forwards it to dispatchSearchChanged; other types fail the
 * cast.
 */
public final class TarsTextConsumer implements d_2 {
    public final TarsCallerSelectFragment presenter;

    public TarsTextConsumer(TarsCallerSelectFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void d(Object value) {
        TarsCallerSelectFragment.dispatchSearchChanged(presenter, (CharSequence) value);
    }
}
