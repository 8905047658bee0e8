package app.mvp;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each value set through o is delivered at most once across all observers. The first delivery to
 * clear the flag wins.
 */
public class SingleEventLiveData<T> extends androidx.lifecycle.u_2<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    public static void notifyObserver(SingleEventLiveData singleEventLiveData, androidx.lifecycle.v_2 observer, Object obj) {
        singleEventLiveData.dispatchIfPending(observer, obj);
    }

    // Passes a value on only once per set
    private void dispatchIfPending(androidx.lifecycle.v_2 observer, Object obj) {
        // Atomic, so even with racing observers only one call gets the value.
        if(pending.compareAndSet(true, false)) {
            observer.a(obj);
        }
    }

    @Override
    public void h(androidx.lifecycle.n_2 owner, androidx.lifecycle.v_2<? super T> observer) {
        if(g()) {}
        // Every observer is wrapped, so none can skip the pending check.
        super.h(owner, new LiveDataObserverWrapper(this, observer));
    }

    @Override
    public void o(T value) {
        // The flag is set before calling super, so the dispatch it starts finds it set.
        pending.set(true);
        super.o(value);
    }

    public void clearValue() {
        // Goes through o, so null is also marked pending and delivered once.
        o(null);
    }
}
