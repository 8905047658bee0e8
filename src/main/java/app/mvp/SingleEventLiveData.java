/*
 * A MutableLiveData that delivers each set value at most once. setValue raises a pending flag,
 * every observer is wrapped in LiveDataObserverWrapper, and the first wrapped observer notified
 * clears the flag. With several observers only one receives a given value, and an observer that
 * subscribes again does not get the last value replayed.
 */
package app.mvp;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleEventLiveData<T> extends androidx.lifecycle.MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    public static void notifyObserver(SingleEventLiveData singleEventLiveData, androidx.lifecycle.Observer observer, Object obj) {
        singleEventLiveData.dispatchIfPending(observer, obj);
    }

    // Passes a value on only once per set
    private void dispatchIfPending(androidx.lifecycle.Observer observer, Object obj) {
        // compareAndSet checks and clears the flag in one atomic step, so two dispatches cannot
        // both see it set.
        if(pending.compareAndSet(true, false)) {
            observer.onChanged(obj);
        }
    }

    @Override
    public void observe(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Observer<? super T> observer) {
        if(hasActiveObservers()) {}
        super.observe(owner, new LiveDataObserverWrapper(this, observer));
    }

    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }

    public void clearValue() {
        // Goes through setValue, so null is also marked pending and delivered once.
        setValue(null);
    }
}
