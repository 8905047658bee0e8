package app.tars.bridge;

import android.content.Context;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.tars.TarsGreetingInfoListDto;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;
import okhttp3.ResponseBody;
/**
 * Captures the context and one greeting entry when created, so the later ResponseBody is recorded
 * against that greeting. Later changes elsewhere do not redirect it.
 */
public final class TarsGreetingObserver implements ValueConsumer<ResponseBody> {

    public final Context context;
    public final TarsGreetingInfoListDto.TarsGreetingInfoDto info;
    public final TarsMainViewModel presenter;

    public TarsGreetingObserver(TarsMainViewModel presenter, Context context, TarsGreetingInfoListDto.TarsGreetingInfoDto info) {
        this.presenter = presenter;
        this.context = context;
        this.info = info;
    }

    @Override
    public final void accept(ResponseBody apiResult) {
        TarsMainViewModel.recordGreeting(this.presenter, this.context, this.info, apiResult);
    }
}
