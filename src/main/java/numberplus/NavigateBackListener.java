/*
 * Forwards a click to RingtoneSettingFragment.accessOnNavigateBackClick with the held fragment and
 * the clicked view, keeping no state of its own.
 */
package numberplus;

import android.view.View;

import com.evdeto.vas.ui.service.numberplus.RingtoneSettingFragment;

/**
 * The toolbar's back arrow on the ringtone picker.
 */
public final class NavigateBackListener implements View.OnClickListener {
    public final RingtoneSettingFragment fragment;

    public NavigateBackListener(RingtoneSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RingtoneSettingFragment.accessOnNavigateBackClick(fragment, view);
    }
}
