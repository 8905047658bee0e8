/*
 * Callable that CallLogLoader.load runs on the I/O scheduler; each call performs one full call log
 * query and returns the list.
 */
package app.calllog;

import java.util.concurrent.Callable;

public final class CallLogLoadCallable implements Callable {
   public final CallLogLoader loader;

   public CallLogLoadCallable(CallLogLoader loader) {
      this.loader = loader;
   }

   @Override
   public final Object call() {
      return CallLogLoader.loadCallLogs(this.loader);
   }
}
