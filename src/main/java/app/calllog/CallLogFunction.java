/*
 * RxJava mapping step that passes each Contact to AppRepository.resolveContact for the stored
 * repository and emits the result.
 */
package app.calllog;

public final class CallLogFunction implements io.reactivex.functions.Function {
   public final AppRepository owner;

   public CallLogFunction(AppRepository owner) {
      this.owner = owner;
   }

   @Override
   public final Object apply(Object t) {
      return AppRepository.resolveContact(this.owner, (Contact)t);
   }
}
