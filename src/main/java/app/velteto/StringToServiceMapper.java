package app.velteto;

import com.evdeto.vas.ui.service.serviceinfo.PlusNumSettingPresenter;

/**
 * Shared instance that turns each String input into createNumberItem's result.
 */
public final class StringToServiceMapper implements n9.f_2 {
    public static final StringToServiceMapper INSTANCE = new StringToServiceMapper();

    private StringToServiceMapper() {
    }

    @Override
    public final Object d(Object obj) {
        return PlusNumSettingPresenter.createNumberItem((String) obj);
    }
}
