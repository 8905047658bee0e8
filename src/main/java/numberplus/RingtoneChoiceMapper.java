package numberplus;

import com.evdeto.vas.ui.service.numberplus.RingtoneSettingFragment;

import app.util.RingtoneUtil;
import io.reactivex.functions.Function;

/**
 * Maps each device ringtone to a RingtoneChoice, selected when it sits at the stored ringtone's
 * position.
 */
public final class RingtoneChoiceMapper implements Function<RingtoneUtil.RingtoneItem, RingtoneChoice> {
    public final int position;

    public RingtoneChoiceMapper(int position) {
        this.position = position;
    }

    @Override
    public final RingtoneChoice apply(RingtoneUtil.RingtoneItem item) {
        return RingtoneSettingFragment.accessCreateRingtoneChoice(position, item);
    }
}
