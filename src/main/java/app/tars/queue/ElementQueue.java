/*
 * Narrows take so that it declares no checked exception, unlike the base contract.
 */
package app.tars.queue;

public interface ElementQueue<T> extends BaseQueue<T> {
  @Override
  T take();
}
