package app.calllog;

import java.util.Map;

public final class CallLogMapObserver implements n9.d_2 {
   public final AppRepository owner;

   public CallLogMapObserver(AppRepository owner) {
      this.owner = owner;
   }

   @Override
   public final void d(Object map) {
      // Passes each emitted contact map to the repository.
      AppRepository.updateContactMap(this.owner, (Map)map);
   }
}
