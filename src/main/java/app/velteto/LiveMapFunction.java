package app.velteto;

import androidx.lifecycle.LiveData;

import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

/**
 * Shared stateless instance; maps a LiveData to the Map it holds.
 */
public final class LiveMapFunction implements io.reactivex.functions.Function {
    public static final LiveMapFunction INSTANCE = new LiveMapFunction();

    private LiveMapFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return BaseServiceActivity.accessGetLiveMap((LiveData) obj);
    }
}
