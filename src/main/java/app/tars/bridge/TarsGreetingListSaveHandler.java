/*
 * Same shape as the load handler, but it routes each emitted list to a different static method of
 * the same fragment.
 */
package app.tars.bridge;

import java.util.List;

import com.evdeto.vas.ui.service.tars.TarsCallerSelectFragment;

import io.reactivex.functions.Consumer;
// Forwards each received list to TarsCallerSelectFragment.dispatchMyContacts.
public final class TarsGreetingListSaveHandler implements Consumer {
    public final TarsCallerSelectFragment target;

    public TarsGreetingListSaveHandler(TarsCallerSelectFragment target) {
        this.target = target;
    }

    @Override
    public final void accept(Object item) throws Exception {
        // The raw cast checks only the List type, and an item of any other type throws
        // ClassCastException.
        TarsCallerSelectFragment.dispatchMyContacts(target, (List) item);
    }
}
