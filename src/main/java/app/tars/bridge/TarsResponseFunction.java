/*
 * Stateless RxJava mapping function shared through INSTANCE. It casts each item to Contact and
 * returns what TarsCallerSelectFragment.dispatchNormalize gives for it.
 */
package app.tars.bridge;

import app.calllog.Contact;
import com.evdeto.vas.ui.service.tars.TarsCallerSelectFragment;
import io.reactivex.functions.Function;
public final class TarsResponseFunction implements Function {
    public static final TarsResponseFunction INSTANCE = new TarsResponseFunction();

    private TarsResponseFunction() {
    }

    @Override
    public final Object apply(Object value) throws Exception {
        return TarsCallerSelectFragment.dispatchNormalize((Contact) value);
    }
}
