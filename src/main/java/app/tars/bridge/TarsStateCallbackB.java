/*
 * RxJava Consumer that passes each emitted value, uncast, with the held fragment to
 * TarsCallerSelectFragment.dispatchSave. As the interface allows, accept may throw checked
 * exceptions.
 */
package app.tars.bridge;

import com.evdeto.vas.ui.service.tars.TarsCallerSelectFragment;

import io.reactivex.functions.Consumer;
public final class TarsStateCallbackB implements Consumer {
    public final TarsCallerSelectFragment fragment;

    public TarsStateCallbackB(TarsCallerSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        TarsCallerSelectFragment.dispatchSave(this.fragment, obj);
    }
}
