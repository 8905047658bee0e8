/*
 * Forwards a click to RingtoneSettingFragment.accessOnConfirmClick with the held fragment and the
 * clicked view, keeping no state of its own.
 */
package numberplus;

import android.view.View;

import com.evdeto.vas.ui.service.numberplus.RingtoneSettingFragment;

/**
 * The confirm button on the ringtone picker.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final RingtoneSettingFragment fragment;

    public ConfirmClickListener(RingtoneSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RingtoneSettingFragment.accessOnConfirmClick(fragment, view);
    }
}
