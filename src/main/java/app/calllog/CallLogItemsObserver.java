/*
 * RxJava consumer that stores each emitted call log list in its CallLogCache, replacing the list
 * that getItems returns.
 */
package app.calllog;

import java.util.List;

public final class CallLogItemsObserver implements io.reactivex.functions.Consumer {
   public final CallLogCache cache;

   public CallLogItemsObserver(CallLogCache cache) {
      this.cache = cache;
   }

   @Override
   public final void accept(Object t) {
      CallLogCache.setItems(this.cache, (List)t);
   }
}
