/*
 * Forwards each new LiveData value to the fragment's list display. A value that is not a
 * TarsInfoListDto fails the cast with ClassCastException.
 */
package app.service.tars;

import androidx.lifecycle.Observer;

import com.evdeto.vas.model.remote.dto.tars.TarsInfoListDto;

public final class ArsListObserver implements Observer {
    public final TarsFragment fragment;

    public ArsListObserver(TarsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TarsFragment.callShowArsList(fragment, (TarsInfoListDto) obj);
    }
}
