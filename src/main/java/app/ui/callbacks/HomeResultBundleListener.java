package app.ui.callbacks;

import android.os.Bundle;

import com.evdeto.vas.ui.main.MyListFragment;

/**
 * Forwards each navigation string and Bundle to MyListFragment.onNavigateSafe for the fragment
 * given here.
 */
public final class HomeResultBundleListener implements MyListFragment.NavigationListener {
    public final MyListFragment owner;

    public HomeResultBundleListener(MyListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void navigate(String str, Bundle bundle) {
        MyListFragment.onNavigateSafe(this.owner, str, bundle);
    }
}
