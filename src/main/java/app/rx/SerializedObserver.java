/*
 * Wraps an Observer so that onNext, onError and onComplete calls arriving from several threads
 * reach the downstream one at a time and in order. The first caller to find emitting false becomes
 * the emitter and delivers directly. Concurrent callers only append NotificationLite entries to
 * queue while holding the monitor of this. After each direct onNext, drainLoop keeps swapping out
 * and replaying the queue until it finds none, then clears emitting. The done flag is checked once
 * without the lock and again inside it, because another thread may terminate between the two
 * checks.
 */
package app.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

public final class SerializedObserver<T> implements Observer<T>, Disposable {

    /**
     * Called only by the thread that currently holds emitting, so it never sees overlapping
     * signals.
     */
    final Observer<? super T> downstream;

    /**
     * When false, an error raised during another thread's emission is placed through setFirst
     * instead of being appended behind pending items.
     */
    final boolean delayError;

    /**
     * Set only by onSubscribe; dispose, isDisposed and the null branch of onNext dereference it,
     * so they need onSubscribe to have run first.
     */
    Disposable upstream;

    /**
     * emitting and queue are read and written only while holding the monitor of this; emitting
     * marks that some thread owns delivery to downstream.
     */
    boolean emitting;
    /**
     * Created lazily with capacity hint 4 by whichever signal finds emitting set; drainLoop takes
     * it and sets it back to null.
     */
    AppendOnlyLinkedArrayList<Object> queue;

    /**
     * Volatile so the unlocked fast-path checks see a terminal state set by another thread.
     */
    volatile boolean done;

    public SerializedObserver(Observer<? super T> downstream) {
        this(downstream, false);
    }

    public SerializedObserver(Observer<? super T> actual, boolean delayError) {
        this.downstream = actual;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // upstream is stored, and downstream is handed this, only when DisposableHelper.validate accepts d.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        // Only upstream is disposed; downstream receives no signal from this.
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        // A null value calls upstream.dispose() and ends the stream with a NullPointerException.
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }
            // Another thread is delivering, so the value is wrapped and queued; that thread's
            // drainLoop delivers it after the item it is handling now.
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }

            // This thread claims delivery, and downstream is called outside the lock so concurrent
            // or reentrant signals queue instead of blocking.
            emitting = true;
        }

        downstream.onNext(t);

        // Delivers whatever was queued while the onNext above was running.
        drainLoop();
    }

    @Override
    public void onError(Throwable t) {
        // An error after termination is routed to RxJavaPlugins.onError instead of being dropped.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                // Another thread is delivering, so done is set now and the error is queued for
                // that thread. delayError selects whether add or setFirst enqueues it.
                if (emitting) {
                    done = true;
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<>(4);
                        queue = q;
                    }
                    Object err = NotificationLite.error(t);
                    if (delayError) {
                        q.add(err);
                    } else {
                        q.setFirst(err);
                    }
                    return;
                }

                // No delivery is in progress, so done and emitting are both set before the error
                // is delivered outside the lock.
                done = true;
                emitting = true;
                reportError = false;
            }
        }

        if (reportError) {
            RxJavaPlugins.onError(t);
        } else {
            downstream.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                // The completion is queued as a NotificationLite marker for the emitting thread to
                // deliver in order.
                q.add(NotificationLite.complete());
                return;
            }
            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    /**
     * Runs only on the thread that owns emitting. Each pass swaps out the whole queue under the
     * lock and replays it outside the lock, so items added during replay land in a fresh queue
     * that the next pass picks up. emitting is cleared in the same synchronized block that finds
     * no queue, so a new signal cannot be queued and then left undelivered.
     */
    void drainLoop() {
        for (;;) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // When q.accept returns true, the loop ends with emitting still set, so later calls only
            // queue.
            if (q.accept(downstream)) {
                return;
            }
        }
    }
}
