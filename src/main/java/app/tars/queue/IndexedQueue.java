package app.tars.queue;

/**
 * Every IndexedQueue also supports the offer, take, isEmpty and clear operations.
 */
public interface IndexedQueue<T> extends Queue2<T> {
  int sizeHint(int maxSize);
}
