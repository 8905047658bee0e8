/*
 * Adapts MainActivity.onSideMenuIconChanged to an RxJava Consumer, so each emitted Boolean reaches
 * that static handler with the activity captured at construction.
 */
package app.ui.callbacks;

import com.evdeto.vas.ui.main.MainActivity;

import io.reactivex.functions.Consumer;

public final class MainActivityBooleanConsumer implements Consumer<Boolean> {
    public final MainActivity activity;

    public MainActivityBooleanConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Boolean bool) {
        MainActivity.onSideMenuIconChanged(activity, bool);
    }
}
