/*
 * LiveData observer that casts each emitted value to BaseDto and hands it to
 * DorleTixSettingFragment.dispatchSaveFailure, whatever the content of that value.
 */
package app.renbetro;

import androidx.lifecycle.Observer;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.dorletix.DorleTixSettingFragment;

public final class DorleTixResultObserver implements Observer {
    public final DorleTixSettingFragment owner;

    public DorleTixResultObserver(DorleTixSettingFragment dorleTixSettingFragment) {
        this.owner = dorleTixSettingFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DorleTixSettingFragment.dispatchSaveFailure(this.owner, (BaseDto) obj);
    }
}
