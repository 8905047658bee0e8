/*
 * Passes the RingtoneChoice from RingtoneSettingFragment's confirm callback straight to
 * onRingtoneChanged of the NumberPlusCustomFragment given at construction, with no checks in
 * between.
 */
package numberplus;

import com.evdeto.vas.ui.service.numberplus.NumberPlusCustomFragment;
import com.evdeto.vas.ui.service.numberplus.RingtoneSettingFragment;

/**
 * Ringtone picker result: the confirmed ringtone goes to NumberPlusCustomFragment.onRingtoneChanged.
 */
public final class NumberDialogListener implements RingtoneSettingFragment.OnRingtoneConfirmListener {
    public final NumberPlusCustomFragment fragment;

    public NumberDialogListener(NumberPlusCustomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm(RingtoneChoice item) {
        fragment.onRingtoneChanged(item);
    }
}
