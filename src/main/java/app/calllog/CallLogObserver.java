/*
 * RxJava consumer that passes each emitted list to AppRepository.updateCallLogs for the stored
 * repository.
 */
package app.calllog;

import java.util.List;

public final class CallLogObserver implements io.reactivex.functions.Consumer {
   public final AppRepository owner;

   public CallLogObserver(AppRepository owner) {
      this.owner = owner;
   }

   @Override
   public final void accept(Object t) {
      AppRepository.updateCallLogs(this.owner, (List)t);
   }
}
