package app.velteto;

import com.evdeto.vas.ui.service.serviceinfo.PlusNumSettingPresenter;

/**
 * Runnable form of dispatchResetResultColor, so the reset can be scheduled on a Handler or a view.
 */
public final class ServiceRunnableForwarder2 implements Runnable {
    public final PlusNumSettingPresenter presenter;

    public ServiceRunnableForwarder2(PlusNumSettingPresenter plusNumSettingPresenter) {
        this.presenter = plusNumSettingPresenter;
    }

    @Override
    public final void run() {
        PlusNumSettingPresenter.dispatchResetResultColor(this.presenter);
    }
}
