package app.tars.queue;

import stream.QueueReader;

public interface RemovableQueue<T> extends QueueReader<T> {
  /**
   * The boolean result tells callers whether the element was removed.
   */
  boolean tryRemove(T response);
}
