/*
 * Forwards a CommonResultDto result to ServicePresenter.onPackageResult together with the
 * presenter and the string fixed at construction; a value of any other type throws
 * ClassCastException.
 */
package app.ui.callbacks;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.main.ServicePresenter;

public final class PackageResultCallback implements ValueConsumer {
    public final ServicePresenter presenter;
    public final String value;

    public PackageResultCallback(ServicePresenter servicePresenter, String str) {
        this.presenter = servicePresenter;
        this.value = str;
    }

    @Override
    public final void accept(Object obj) {
        ServicePresenter.onPackageResult(this.presenter, this.value, (CommonResultDto) obj);
    }
}
