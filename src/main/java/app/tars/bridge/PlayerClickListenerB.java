/*
 * View click handler that passes each click, together with the settings fragment given at
 * construction, to TarsSettingFragment.dispatchTimelineClick.
 */
package app.tars.bridge;

import android.view.View;

import com.evdeto.vas.ui.service.tars.TarsSettingFragment;

public final class PlayerClickListenerB implements View.OnClickListener {
    public final TarsSettingFragment controller;

    public PlayerClickListenerB(TarsSettingFragment controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        TarsSettingFragment.dispatchTimelineClick(controller, view);
    }
}
