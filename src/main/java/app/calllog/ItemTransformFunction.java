/*
 * Stateless shared RxJava mapping step that passes each Contact to
 * SearchContactFragment.forwardTrimNumber and emits the result.
 */
package app.calllog;

public final class ItemTransformFunction implements io.reactivex.functions.Function {
   public static final ItemTransformFunction INSTANCE = new ItemTransformFunction();

   private ItemTransformFunction() {
   }

   @Override
   public final Object apply(Object t) {
      return SearchContactFragment.forwardTrimNumber((Contact)t);
   }
}
