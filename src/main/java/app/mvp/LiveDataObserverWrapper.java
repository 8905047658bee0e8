package app.mvp;

/**
 * Wraps an observer so each delivery passes through the owner's pending flag; without that flag
 * the value is dropped.
 */
public final class LiveDataObserverWrapper implements androidx.lifecycle.v_2 {
    public final SingleEventLiveData owner;
    public final androidx.lifecycle.v_2 observer;

    public LiveDataObserverWrapper(SingleEventLiveData owner, androidx.lifecycle.v_2 observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override public final void a(Object obj) {
        SingleEventLiveData.notifyObserver(owner, observer, obj);
    }
}
