package app.greeting;

import androidx.lifecycle.Observer;

import okhttp3.ResponseBody;
/**
 * LiveData observer that casts each value to ResponseBody and hands it to runFileSelected.
 */
public final class ForwardingObserver implements Observer {
    public final TarsGreetingEditFragment fragment;

    public ForwardingObserver(TarsGreetingEditFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onChanged(Object value) {
        TarsGreetingEditFragment.runFileSelected(this.fragment, (ResponseBody) value);
    }
}
