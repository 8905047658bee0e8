/*
 * Observable that emits Singleton.INSTANCE for each click on one view. Every subscription creates
 * a Listener, hands it to the observer as its Disposable and installs it as the view's click
 * listener, replacing whatever listener was set before. Disposing the Listener sets the view's
 * click listener to null.
 */
package app.rxbinding;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import util.singleton.Singleton;

final class ViewClickObservable extends Observable<Object> {
    private final View view;

    ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        // Subscription goes on only on the main thread; otherwise checkMainThread has already
        // dealt with the observer and no listener is installed.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        Listener listener = new Listener(view, observer);
        // onSubscribe comes before the listener is set, so the observer holds the Disposable
        // before any click can arrive.
        observer.onSubscribe(listener);
        view.setOnClickListener(listener);
    }

    static final class Listener extends MainThreadDisposable implements View.OnClickListener {
        private final View view;
        private final Observer<? super Object> observer;

        Listener(View view, Observer<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        protected void onDispose() {
            view.setOnClickListener(null);
        }

        @Override
        public void onClick(View v) {
            // Clicks that arrive after disposal are dropped.
            if (!isDisposed()) {
                observer.onNext(Singleton.INSTANCE);
            }
        }
    }
}
