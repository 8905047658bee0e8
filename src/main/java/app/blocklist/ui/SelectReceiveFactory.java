package app.blocklist.ui;

import com.evdeto.vas.ui.service.choicecall.ChoiceCallPresenter;
import com.evdeto.vas.ui.service.choicecall.SettingsBundle;
import com.evdeto.vas.model.remote.dto.AlarmConfigDto;
import com.evdeto.vas.model.remote.dto.BlockedMesageIndexDto;
import com.evdeto.vas.model.remote.dto.MentListDto;

/**
 * Shared stateless instance. It combines three responses into one ResponseTriple; the arguments
 * must be AlarmConfigDto, BlockedMesageIndexDto and MentListDto, in that order, or NO_DATA for null.
 */
public final class SelectReceiveFactory implements io.reactivex.functions.Function3 {
    public static final SelectReceiveFactory instance = new SelectReceiveFactory();

    private SelectReceiveFactory() {
    }

    @Override
    public Object apply(Object obj, Object obj2, Object obj3) {
        return new SettingsBundle<>(obj == ChoiceCallPresenter.NO_DATA ? null : (AlarmConfigDto) obj,
                obj2 == ChoiceCallPresenter.NO_DATA ? null : (BlockedMesageIndexDto) obj2,
                obj3 == ChoiceCallPresenter.NO_DATA ? null : (MentListDto) obj3);
    }
}
