package app.rxbinding;

import android.view.View;

import reactive.ClickObservable;

import util.singleton.Checks;

public final class RxView
{
    /**
     * Each call builds a new observable; the click listener is set only on subscribe.
     */
    public static ClickObservable<Object> clicks(View view) {
        Checks.checkNotNull(view, "view == null");
        return new ViewClickObservable(view);
    }
}
