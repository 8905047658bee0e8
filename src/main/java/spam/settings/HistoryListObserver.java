/*
 * Observer that casts each emitted value to a List and hands it, with the view model it was built
 * with, to SpamArsViewModel.onHistoryListChanged.
 */
package spam.settings;

import androidx.lifecycle.Observer;

import java.util.List;

public final class HistoryListObserver implements Observer {
    public final SpamArsViewModel owner;

    public HistoryListObserver(SpamArsViewModel viewModel) {
        super();
        this.owner = viewModel;
    }

    @Override
    public final void onChanged(Object object) {
        SpamArsViewModel.onHistoryListChanged(this.owner, (List)object);
    }
}
