/*
 * Observes LiveData for one IssueSafeNumberActivity and passes each changed value, which must be a
 * NumberInfoDto, to the activity's static accessFinishWithResult.
 */
package safenumber;

import com.evdeto.vas.model.remote.dto.safecall.NumberInfoDto;
import com.evdeto.vas.ui.service.safecall.IssueSafeNumberActivity;

import androidx.lifecycle.Observer;

public final class NumberInfoObserver implements Observer {
    public final IssueSafeNumberActivity activity;

    public NumberInfoObserver(IssueSafeNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        IssueSafeNumberActivity.accessFinishWithResult(activity, (NumberInfoDto) obj);
    }
}
