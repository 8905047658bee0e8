package app.tars.bridge;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.evdeto.vas.model.remote.dto.tars.TarsScheduleDto;
import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;

/**
 * Adapts LiveData changes into TarsSettingsFragment.relayBindSchedule, passing the captured
 * fragment and Bundle alongside each TarsScheduleDto.
 */
public final class TarsScheduleObserver implements Observer {

    /**
     * Captured when the observer is created; every later change is bound with this same Bundle.
     */
    public final Bundle bundle;
    public final TarsSettingsFragment presenter;

    public TarsScheduleObserver(TarsSettingsFragment presenter, Bundle bundle) {
        this.presenter = presenter;
        this.bundle = bundle;
    }

    @Override
    public final void onChanged(Object o10) {
        // A value that is not a TarsScheduleDto throws ClassCastException at this cast.
        TarsSettingsFragment.relayBindSchedule(this.presenter, this.bundle, (TarsScheduleDto) o10);
    }
}
