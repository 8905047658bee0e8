package app.velteto;

import com.evdeto.vas.ui.service.serviceinfo.PlusNumSettingPresenter;

/**
 * Runnable form of dispatchResetResultColor, so the reset can be scheduled on a Handler or a view.
 */
public final class ResetResultColorRunnable implements Runnable {
    public final PlusNumSettingPresenter presenter;

    public ResetResultColorRunnable(PlusNumSettingPresenter plusNumSettingPresenter) {
        this.presenter = plusNumSettingPresenter;
    }

    @Override
    public final void run() {
        PlusNumSettingPresenter.dispatchResetResultColor(this.presenter);
    }
}
