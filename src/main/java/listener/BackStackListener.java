/*
 * Forwards each back-stack change of the FragmentManager it is registered on to
 * StartAuthActivity.dispatchUpdateButtons for the activity it holds.
 */
package listener;

import com.evdeto.vas.ui.auth.StartAuthActivity;

/**
 * Refreshes the start buttons whenever the back stack changes.
 */
public final class BackStackListener implements androidx.fragment.app.FragmentManager.OnBackStackChangedListener {
    public final StartAuthActivity activity;

    public BackStackListener(StartAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        StartAuthActivity.dispatchUpdateButtons(this.activity);
    }
}
