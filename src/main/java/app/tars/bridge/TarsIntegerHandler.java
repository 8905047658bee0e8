/*
 * An RxJava consumer that hands the held dial-setting fragment and each emitted number to a static
 * fragment method.
 */
package app.tars.bridge;

import com.evdeto.vas.ui.service.tars.TarsDialSettingFragment;

import io.reactivex.functions.Consumer;
// Forwards each number to TarsDialSettingFragment.setDialNumberAction.
public final class TarsIntegerHandler implements Consumer {
    public final TarsDialSettingFragment target;

    public TarsIntegerHandler(TarsDialSettingFragment target) {
        this.target = target;
    }

    @Override
    public final void accept(Object it) throws Exception {
        // An item that is not an Integer throws ClassCastException, while null passes the cast
        // unchanged.
        TarsDialSettingFragment.setDialNumberAction(target, (java.lang.Integer) it);
    }
}
