package app.ui.callbacks;

import android.view.View;

import com.evdeto.vas.ui.main.MyListFragment;

/**
 * Routes every click, along with the clicked view, to MyListFragment.onRetryClickSafe.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final MyListFragment screen;

    public HomeClickListener(MyListFragment myListFragment) {
        this.screen = myListFragment;
    }

    @Override
    public final void onClick(View view) {
        MyListFragment.onRetryClickSafe(this.screen, view);
    }
}
