/*
 * RxJava Consumer that forwards each emitted Boolean to
 * SolritoSettingFragment.onDefaultDaySwitchChanged for the fragment given at construction; a
 * non-Boolean value fails the cast.
 */
package app.solrito.listeners;

import com.evdeto.vas.ui.service.solrito.SolritoSettingFragment;

import io.reactivex.functions.Consumer;

public final class SolritoEnabledCallback implements Consumer {
    public final SolritoSettingFragment fragment;

    public SolritoEnabledCallback(SolritoSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        SolritoSettingFragment.onDefaultDaySwitchChanged(this.fragment, (Boolean) obj);
    }
}
