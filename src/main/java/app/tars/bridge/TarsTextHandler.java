/*
 * Adapts a lifecycle observer so that each observed string reaches a static dial-setting fragment
 * method with the held fragment.
 */
package app.tars.bridge;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.tars.TarsDialSettingFragment;

// Forwards observed strings to TarsDialSettingFragment.setImagePathAction.
public final class TarsTextHandler implements Observer {
    public final TarsDialSettingFragment target;

    public TarsTextHandler(TarsDialSettingFragment target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object it) {
        // A value that is not a String throws ClassCastException, while null passes the cast.
        TarsDialSettingFragment.setImagePathAction(target, (java.lang.String) it);
    }
}
