package app.velteto;

import com.evdeto.vas.ui.service.serviceinfo.PlusNumSettingPresenter;

/**
 * Runnable form of dispatchHideLoading, so hiding the loading state can be posted or delayed.
 */
public final class ServiceRunnableForwarder implements Runnable {
    public final PlusNumSettingPresenter presenter;

    public ServiceRunnableForwarder(PlusNumSettingPresenter plusNumSettingPresenter) {
        this.presenter = plusNumSettingPresenter;
    }

    @Override
    public final void run() {
        PlusNumSettingPresenter.dispatchHideLoading(this.presenter);
    }
}
