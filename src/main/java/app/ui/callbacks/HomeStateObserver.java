package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.main.MyListFragment;

/**
 * Passes each Boolean to MyListFragment.onErrorChangedSafe. A null value passes the cast unchanged.
 */
public final class HomeStateObserver implements Observer {
    public final MyListFragment screen;

    public HomeStateObserver(MyListFragment myListFragment) {
        this.screen = myListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MyListFragment.onErrorChangedSafe(this.screen, (Boolean) obj);
    }
}
