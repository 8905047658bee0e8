package app.coloring;

import com.evdeto.vas.ui.service.coloring.ColoringPresenter;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

/**
 * flatMap step: saves the downloaded audio to the cache and emits its path.
 */
public final class PreListenCompleteConsumer implements Function {
    public final ColoringPresenter presenter;

    public PreListenCompleteConsumer(ColoringPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object body) throws Exception {
        return presenter.saveFile((ResponseBody) body);
    }
}
