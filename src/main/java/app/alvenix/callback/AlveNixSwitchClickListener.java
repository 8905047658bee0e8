/*
 * On click, calls AlveNixSettingFragment.onSwitchClick with the bound fragment and the clicked
 * View.
 */
package app.alvenix.callback;

import android.view.View;

import com.evdeto.vas.ui.service.alvenix.AlveNixSettingFragment;

public final class AlveNixSwitchClickListener implements View.OnClickListener {
    public final AlveNixSettingFragment fragment;

    public AlveNixSwitchClickListener(AlveNixSettingFragment alveNixSettingFragment) {
        this.fragment = alveNixSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        AlveNixSettingFragment.onSwitchClick(this.fragment, view);
    }
}
