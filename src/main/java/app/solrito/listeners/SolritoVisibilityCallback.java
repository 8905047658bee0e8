/*
 * RxJava Consumer that forwards each emitted Boolean to
 * SolritoSettingFragment.onActiveSwitchChanged for the stored fragment; a non-Boolean value fails
 * the cast.
 */
package app.solrito.listeners;

import com.evdeto.vas.ui.service.solrito.SolritoSettingFragment;

import io.reactivex.functions.Consumer;

public final class SolritoVisibilityCallback implements Consumer {
    public final SolritoSettingFragment fragment;

    public SolritoVisibilityCallback(SolritoSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        SolritoSettingFragment.onActiveSwitchChanged(this.fragment, (Boolean) obj);
    }
}
