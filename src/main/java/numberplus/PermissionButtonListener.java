/*
 * Click listener that forwards each tap on the permission button, with the tapped view, to the
 * fragment given at construction through that fragment's static access method.
 */
package numberplus;

import android.view.View;

import com.evdeto.vas.ui.service.numberplus.RingtoneSettingFragment;

/**
 * The permission button of the guide on the ringtone picker.
 */
public final class PermissionButtonListener implements View.OnClickListener {
    public final RingtoneSettingFragment fragment;

    public PermissionButtonListener(RingtoneSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RingtoneSettingFragment.accessOnPermissionSettingClick(fragment, view);
    }
}
