package app.rx;

import aa.a_2;

import aa.h_2;

import h9.l_2;

import l9.b_2;

/**
 * Serializes calls to downstream. Only the thread that sets emitting delivers. Other threads queue
 * under the lock, and the delivering thread drains what they queued.
 */
public final class SerializedObserver<T> implements l_2<T>, b_2 {

    final l_2<? super T> downstream;

    final boolean delayError;

    b_2 upstream;

    boolean emitting;
    a_2<Object> queue;

    /**
     * Volatile so the unlocked early checks see completion. Each check is repeated inside the
     * lock.
     */
    volatile boolean done;

    public SerializedObserver(l_2<? super T> downstream) {
        this(downstream, false);
    }

    public SerializedObserver(l_2<? super T> actual, boolean delayError) {
        this.downstream = actual;
        this.delayError = delayError;
    }

    @Override
    public void d(b_2 d) {
        // upstream is stored, and downstream is handed this, only when o9.b_2.F accepts d.
        if (o9.b_2.F(this.upstream, d)) {
            this.upstream = d;

            downstream.d(this);
        }
    }

    @Override
    public void f() {
        upstream.f();
    }

    @Override
    public boolean j() {
        return upstream.j();
    }

    @Override
    public void b(T t) {
        if (done) {
            return;
        }
        // A null value calls upstream.f() and ends the stream with a NullPointerException.
        if (t == null) {
            upstream.f();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                a_2<Object> q = queue;
                if (q == null) {
                    q = new a_2<>(4);
                    queue = q;
                }
                q.b(h_2.j(t));
                return;
            }

            emitting = true;
        }

        downstream.b(t);

        drainLoop();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            da.a_2.q(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                // Another thread is delivering, so done is set now and the error is queued for
                // that thread. delayError selects whether q.b or q.d enqueues it.
                if (emitting) {
                    done = true;
                    a_2<Object> q = queue;
                    if (q == null) {
                        q = new a_2<>(4);
                        queue = q;
                    }
                    Object err = h_2.h(t);
                    if (delayError) {
                        q.b(err);
                    } else {
                        q.d(err);
                    }
                    return;
                }

                done = true;
                emitting = true;
                reportError = false;
            }
        }

        if (reportError) {
            da.a_2.q(t);
        } else {
            downstream.onError(t);
        }
    }

    @Override
    public void a() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                a_2<Object> q = queue;
                if (q == null) {
                    q = new a_2<>(4);
                    queue = q;
                }
                q.b(h_2.g());
                return;
            }
            done = true;
            emitting = true;
        }

        downstream.a();
    }

    void drainLoop() {
        for (;;) {
            a_2<Object> q;
            // The whole queue is taken under the lock and replaced with null, so later calls start
            // a new one.
            synchronized (this) {
                q = queue;
                if (q == null) {
                    // Clearing emitting in the same locked block as the null check means no item
                    // can be queued after the last drain with no thread left to deliver it.
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // When q.a returns true, the loop ends with emitting still set, so later calls only
            // queue.
            if (q.a(downstream)) {
                return;
            }
        }
    }
}
