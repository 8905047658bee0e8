package app.calllog;

public final class ItemTransformFunction implements n9.f_2 {
   /**
    * Holds no state, so one shared instance serves all callers.
    */
   public static final ItemTransformFunction INSTANCE = new ItemTransformFunction();

   private ItemTransformFunction() {
   }

   @Override
   public final Object d(Object t) {
      return SearchContactFragment.forwardTrimNumber((Contact)t);
   }
}
