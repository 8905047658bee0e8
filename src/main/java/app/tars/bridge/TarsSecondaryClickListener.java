/*
 * Click listener that passes the clicked view to TarsDialSettingFragment.onCameraAction for the
 * fragment captured at construction.
 */
package app.tars.bridge;

import android.view.View;

import com.evdeto.vas.ui.service.tars.TarsDialSettingFragment;

public final class TarsSecondaryClickListener implements View.OnClickListener {

    public final TarsDialSettingFragment presenter;

    public TarsSecondaryClickListener(TarsDialSettingFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        TarsDialSettingFragment.onCameraAction(this.presenter, view);
    }
}
