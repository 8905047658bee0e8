/*
 * A click listener that forwards the clicked view and its MainActivity to
 * MainActivity.onPopupDismissClick, and keeps no other state.
 */
package app.ui.callbacks;

import android.view.View;

import com.evdeto.vas.ui.main.MainActivity;

public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onPopupDismissClick(this.activity, view);
    }
}
