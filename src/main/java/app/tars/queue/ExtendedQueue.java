/*
 * Combines a size-hinting queue with RxJava Disposable so that it can be disposed.
 */
package app.tars.queue;

import io.reactivex.disposables.Disposable;

public interface ExtendedQueue<T> extends IndexedQueue<T>, Disposable {}
