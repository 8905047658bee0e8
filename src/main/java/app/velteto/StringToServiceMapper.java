package app.velteto;

import com.evdeto.vas.ui.service.serviceinfo.PlusNumSettingPresenter;

/**
 * Shared instance that turns each String input into toNumberItem's result.
 */
public final class StringToServiceMapper implements io.reactivex.functions.Function {
    public static final StringToServiceMapper INSTANCE = new StringToServiceMapper();

    private StringToServiceMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return PlusNumSettingPresenter.toNumberItem((String) obj);
    }
}
