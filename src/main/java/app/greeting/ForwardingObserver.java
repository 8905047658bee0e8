package app.greeting;

import androidx.lifecycle.Observer;

import app.db.ApiResult;

/**
 * LiveData observer that casts each value to ApiResult and hands it to runFileSelected.
 */
public final class ForwardingObserver implements Observer {
    public final TarsGreetingEditFragment fragment;

    public ForwardingObserver(TarsGreetingEditFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onChanged(Object value) {
        TarsGreetingEditFragment.runFileSelected(this.fragment, (ApiResult) value);
    }
}
