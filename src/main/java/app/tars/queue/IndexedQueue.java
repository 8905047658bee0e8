/*
 * Adds sizeHint, which takes a maximum size, to the base queue contract.
 */
package app.tars.queue;

public interface IndexedQueue<T> extends BaseQueue<T> {
  int sizeHint(int maxSize);
}
