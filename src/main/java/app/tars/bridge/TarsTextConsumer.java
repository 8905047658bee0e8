/*
 * RxJava consumer that casts each emitted value to CharSequence. It passes that text, with the
 * fragment given at construction, to TarsCallerSelectFragment.dispatchSearchChanged.
 */
package app.tars.bridge;

import com.evdeto.vas.ui.service.tars.TarsCallerSelectFragment;
import io.reactivex.functions.Consumer;
public final class TarsTextConsumer implements Consumer {
    public final TarsCallerSelectFragment presenter;

    public TarsTextConsumer(TarsCallerSelectFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) throws Exception {
        TarsCallerSelectFragment.dispatchSearchChanged(presenter, (CharSequence) value);
    }
}
