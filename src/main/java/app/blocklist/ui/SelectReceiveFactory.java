package app.blocklist.ui;

import com.evdeto.vas.ui.service.choicecall.SettingsBundle;
import com.evdeto.vas.model.remote.dto.AlarmConfigDto;
import com.evdeto.vas.model.remote.dto.BlockedMesageIndexDto;
import com.evdeto.vas.model.remote.dto.MentListDto;

/**
 * Shared stateless instance. It combines three responses into one ResponseTriple; the arguments
 * must be AlarmConfigDto, BlockedMesageIndexDto and MentListDto, in that order.
 */
public final class SelectReceiveFactory implements io.reactivex.functions.Function3 {
    public static final SelectReceiveFactory instance = new SelectReceiveFactory();

    private SelectReceiveFactory() {
    }

    @Override
    public Object apply(Object obj, Object obj2, Object obj3) {
        return new SettingsBundle<>((AlarmConfigDto) obj, (BlockedMesageIndexDto) obj2, (MentListDto) obj3);
    }
}
