/*
 * Extends RxJava SimpleQueue with tryRemove, which takes an element and returns a boolean.
 */
package app.tars.queue;

import io.reactivex.internal.fuseable.SimpleQueue;

public interface RemovableQueue<T> extends SimpleQueue<T> {
  boolean tryRemove(T response);
}
