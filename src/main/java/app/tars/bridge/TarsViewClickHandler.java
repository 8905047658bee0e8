/*
 * Turns a view click listener into a call to a static dial-setting fragment method, passing the
 * held fragment and the clicked view.
 */
package app.tars.bridge;

import android.view.View;

import com.evdeto.vas.ui.service.tars.TarsDialSettingFragment;

// Forwards view clicks to TarsDialSettingFragment.onPlayNumberAction.
public final class TarsViewClickHandler implements View.OnClickListener {
    public final TarsDialSettingFragment target;

    public TarsViewClickHandler(TarsDialSettingFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view is passed as given, so one handler can serve several views.
        TarsDialSettingFragment.onPlayNumberAction(target, v);
    }
}
