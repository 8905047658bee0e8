/*
 * Wraps each observer registered on SingleEventLiveData, so every change goes through
 * notifyObserver, which forwards the value only while one is pending.
 */
package app.mvp;

public final class LiveDataObserverWrapper implements androidx.lifecycle.Observer {
    public final SingleEventLiveData owner;
    public final androidx.lifecycle.Observer observer;

    public LiveDataObserverWrapper(SingleEventLiveData owner, androidx.lifecycle.Observer observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override public final void onChanged(Object obj) {
        SingleEventLiveData.notifyObserver(owner, observer, obj);
    }
}
