/*
 * RxJava consumer that passes each emitted list of entries to AppRepository.refreshCallLogs, bound
 * to the repository given at construction.
 */
package app.calllog;

import java.util.List;

public final class CallLogRefreshObserver implements io.reactivex.functions.Consumer {
   public final AppRepository owner;

   public CallLogRefreshObserver(AppRepository owner) {
      this.owner = owner;
   }

   @Override
   public final void accept(Object entries) {
      AppRepository.refreshCallLogs(this.owner, (List)entries);
   }
}
