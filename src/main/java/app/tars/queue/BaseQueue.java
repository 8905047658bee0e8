/*
 * Minimal queue contract: add with offer, remove with take, check if empty, clear.
 */
package app.tars.queue;

public interface BaseQueue<T> {

  boolean offer(T response);

  T take() throws Exception;

  boolean isEmpty();

  void clear();
}
