/*
 * Rx consumer that passes each emitted RingtoneChoice, along with the fragment captured at
 * construction, to the fragment's static accessSelectIfCurrent method. It keeps no state of its
 * own.
 */
package numberplus;

import com.evdeto.vas.ui.service.numberplus.RingtoneSettingFragment;

import io.reactivex.functions.Consumer;

/**
 * Adopts the pre-selected ringtone as the fragment's choice.
 */
public final class SelectedRingtoneConsumer implements Consumer<RingtoneChoice> {
    public final RingtoneSettingFragment fragment;

    public SelectedRingtoneConsumer(RingtoneSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(RingtoneChoice choice) {
        RingtoneSettingFragment.accessSelectIfCurrent(fragment, choice);
    }
}
