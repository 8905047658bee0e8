/*
 * LiveData observer that casts each value to TarsTargetDto and forwards it, with the held
 * TarsSettingsFragment, to relayApplyTargetType. A value of another type throws
 * ClassCastException.
 */
package app.tars.bridge;

import androidx.lifecycle.Observer;

import com.evdeto.vas.model.remote.dto.tars.TarsTargetDto;
import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;

public final class TarsTargetObserver implements Observer {
    public final TarsSettingsFragment fragment;

    public TarsTargetObserver(TarsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TarsSettingsFragment.relayApplyTargetType(this.fragment, (TarsTargetDto) obj);
    }
}
