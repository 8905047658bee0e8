/*
 * Rx consumer that passes each emitted list of RingtoneChoice rows, unchanged, to the fragment's
 * static accessSubmitRingtones method together with the fragment captured at construction. It
 * keeps no state of its own.
 */
package numberplus;

import com.evdeto.vas.ui.service.numberplus.RingtoneSettingFragment;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Hands the finished ringtone list to the fragment's adapter.
 */
public final class SubmitListConsumer implements Consumer<List<RingtoneChoice>> {
    public final RingtoneSettingFragment fragment;

    public SubmitListConsumer(RingtoneSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(List<RingtoneChoice> list) {
        RingtoneSettingFragment.accessSubmitRingtones(fragment, list);
    }
}
