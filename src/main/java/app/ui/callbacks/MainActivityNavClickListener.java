/*
 * Turns a view click into a call to MainActivity.onPopupCloseClick, passing the activity held
 * since construction and the clicked view.
 */
package app.ui.callbacks;

import android.view.View;

import com.evdeto.vas.ui.main.MainActivity;

public final class MainActivityNavClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityNavClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onPopupCloseClick(activity, view);
    }
}
