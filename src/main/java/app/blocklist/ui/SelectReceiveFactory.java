package app.blocklist.ui;

import com.evdeto.vas.model.remote.api.selectreceive.ResponseTriple;
import com.evdeto.vas.model.remote.dto.AlarmConfigDto;
import com.evdeto.vas.model.remote.dto.BlockedMesageIndexDto;
import com.evdeto.vas.model.remote.dto.MentListDto;

/**
 * Shared stateless instance. It combines three responses into one ResponseTriple; the arguments
 * must be AlarmConfigDto, BlockedMesageIndexDto and MentListDto, in that order.
 */
public final class SelectReceiveFactory implements n9.e_2 {
    public static final SelectReceiveFactory instance = new SelectReceiveFactory();

    private SelectReceiveFactory() {
    }

    @Override
    public Object a(Object obj, Object obj2, Object obj3) {
        return new ResponseTriple<>((AlarmConfigDto) obj, (BlockedMesageIndexDto) obj2, (MentListDto) obj3);
    }
}
