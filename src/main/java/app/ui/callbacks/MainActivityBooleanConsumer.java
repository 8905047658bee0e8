package app.ui.callbacks;

import com.evdeto.vas.ui.main.MainActivity;

import n9.d_2;

public final class MainActivityBooleanConsumer implements d_2<Boolean> {
    public final MainActivity activity;

    public MainActivityBooleanConsumer(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes the boxed Boolean unchanged, so a null value reaches onSideMenuIconChanged as null.
     */
    @Override
    public final void d(Boolean bool) {
        MainActivity.onSideMenuIconChanged(activity, bool);
    }
}
