/*
 * A click listener that forwards the clicked view and its MainActivity to
 * MainActivity.onSearchClick, and keeps no state besides that activity.
 */
package app.ui.callbacks;

import android.view.View;

import com.evdeto.vas.ui.main.MainActivity;

public final class MainSearchClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainSearchClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onSearchClick(this.activity, view);
    }
}
