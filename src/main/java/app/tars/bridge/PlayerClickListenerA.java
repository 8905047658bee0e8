/*
 * View click handler that passes each click, together with the settings fragment given at
 * construction, to TarsSettingFragment.dispatchHistoryClick.
 */
package app.tars.bridge;

import android.view.View;

import com.evdeto.vas.ui.service.tars.TarsSettingFragment;

public final class PlayerClickListenerA implements View.OnClickListener {
    public final TarsSettingFragment controller;

    public PlayerClickListenerA(TarsSettingFragment controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        TarsSettingFragment.dispatchHistoryClick(controller, view);
    }
}
