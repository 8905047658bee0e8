package app.calllog;

import java.util.List;

public final class CallLogItemsObserver implements n9.d_2 {
   public final CallLogCache cache;

   public CallLogItemsObserver(CallLogCache cache) {
      this.cache = cache;
   }

   @Override
   public final void d(Object t) {
      // Stores each emitted call log list in the cache.
      CallLogCache.setItems(this.cache, (List)t);
   }
}
