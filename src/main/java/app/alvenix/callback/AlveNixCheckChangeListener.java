/*
 * Forwards each checked-state change from a CompoundButton to the static
 * AlveNixSettingFragment.onCheckChanged. It passes the fragment bound at construction, the button
 * and its new checked value.
 */
package app.alvenix.callback;

import android.widget.CompoundButton;

import com.evdeto.vas.ui.service.alvenix.AlveNixSettingFragment;

public final class AlveNixCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final AlveNixSettingFragment fragment;

    public AlveNixCheckChangeListener(AlveNixSettingFragment alveNixSettingFragment) {
        this.fragment = alveNixSettingFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AlveNixSettingFragment.onCheckChanged(this.fragment, compoundButton, isChecked);
    }
}
