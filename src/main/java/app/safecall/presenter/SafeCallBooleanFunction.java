/*
 * RxJava Consumer that casts each emitted value to Boolean and hands it to
 * SafeCallSettingFragment.onCallFlagToggle with the held owner.
 */
package app.safecall.presenter;

import com.evdeto.vas.ui.service.safecall.SafeCallSettingFragment;

public final class SafeCallBooleanFunction implements io.reactivex.functions.Consumer {
    public final SafeCallSettingFragment owner;

    public SafeCallBooleanFunction(SafeCallSettingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object checked) {
        SafeCallSettingFragment.onCallFlagToggle(owner, (Boolean) checked);
    }
}
