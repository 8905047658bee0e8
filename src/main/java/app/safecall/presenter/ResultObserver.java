package app.safecall.presenter;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.safecall.SafeCallFragment;

import androidx.lifecycle.Observer;

/**
 * Each value must be a BaseDto. It goes to SafeCallFragment.onDeleteDoneCallback for the held fragment.
 */
public final class ResultObserver implements Observer {
    public final SafeCallFragment fragment;

    public ResultObserver(SafeCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SafeCallFragment.onDeleteDoneCallback(fragment, (BaseDto) obj);
    }
}
