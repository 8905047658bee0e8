package app.tars.bridge;

import app.calllog.Contact;
import com.evdeto.vas.ui.service.tars.TarsCallerSelectFragment;
import n9.f_2;

/**
 * Stateless, so one shared instance; casts each value to Contact for dispatchNormalize.
 */
public final class TarsResponseFunction implements f_2 {
    public static final TarsResponseFunction INSTANCE = new TarsResponseFunction();

    private TarsResponseFunction() {
    }

    @Override
    public final Object d(Object value) {
        return TarsCallerSelectFragment.dispatchNormalize((Contact) value);
    }
}
