/*
 * RxJava Consumer that casts each emitted value to Boolean and hands it to
 * SafeCallSettingFragment.onSorisemFlagToggle with the held owner.
 */
package app.safecall.presenter;

import com.evdeto.vas.ui.service.safecall.SafeCallSettingFragment;

public final class SafeCallFlagBooleanFunction implements io.reactivex.functions.Consumer {
    public final SafeCallSettingFragment owner;

    public SafeCallFlagBooleanFunction(SafeCallSettingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object checked) {
        SafeCallSettingFragment.onSorisemFlagToggle(owner, (Boolean) checked);
    }
}
