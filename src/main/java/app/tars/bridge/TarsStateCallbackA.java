/*
 * RxJava Consumer that passes each emitted value, uncast, with the held fragment to
 * TarsDialSettingFragment.showNumberPickerAction. As the interface allows, accept may throw
 * checked exceptions.
 */
package app.tars.bridge;

import com.evdeto.vas.ui.service.tars.TarsDialSettingFragment;

import io.reactivex.functions.Consumer;
public final class TarsStateCallbackA implements Consumer {
    public final TarsDialSettingFragment fragment;

    public TarsStateCallbackA(TarsDialSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        TarsDialSettingFragment.showNumberPickerAction(this.fragment, obj);
    }
}
