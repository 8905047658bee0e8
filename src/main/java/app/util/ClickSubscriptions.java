package app.util;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * One click subscription for each view of a list adapter's rows. A rebound row subscribes again,
 * and the subscription of its earlier bind is disposed first, so the view keeps one listener.
 */
public final class ClickSubscriptions {

    private final Map<View, Disposable> byView = new HashMap<>();

    /** Disposes the view's earlier subscription, then subscribes the consumer to clicks. */
    public <T> void subscribe(View view, Observable<T> clicks, Consumer<? super T> consumer) {
        Disposable previous = byView.remove(view);
        if (previous != null) previous.dispose();
        byView.put(view, clicks.subscribe(consumer));
    }
}
