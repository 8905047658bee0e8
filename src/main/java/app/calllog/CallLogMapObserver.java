/*
 * RxJava consumer that hands each emitted map to AppRepository.updateContactMap for the stored
 * repository.
 */
package app.calllog;

import java.util.Map;

public final class CallLogMapObserver implements io.reactivex.functions.Consumer {
   public final AppRepository owner;

   public CallLogMapObserver(AppRepository owner) {
      this.owner = owner;
   }

   @Override
   public final void accept(Object map) {
      AppRepository.updateContactMap(this.owner, (Map)map);
   }
}
