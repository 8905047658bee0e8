/*
 * An RxJava consumer that relays each emission, whatever its type, to a static method of the held
 * fragment.
 */
package app.tars.bridge;

import com.evdeto.vas.ui.service.tars.TarsCallerSelectFragment;

import io.reactivex.functions.Consumer;
// Forwards each value to TarsCallerSelectFragment.dispatchClearSearch.
public final class TarsObjectHandler implements Consumer {
    public final TarsCallerSelectFragment target;

    public TarsObjectHandler(TarsCallerSelectFragment target) {
        this.target = target;
    }

    @Override
    public final void accept(Object unit) throws Exception {
        // There is no cast, so the item is forwarded unchanged and no ClassCastException can arise
        // here.
        TarsCallerSelectFragment.dispatchClearSearch(target, unit);
    }
}
