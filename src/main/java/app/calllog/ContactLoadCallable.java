/*
 * Callable that ContactLoader.load runs on the I/O scheduler; each call queries all phone contacts
 * and returns the sorted list.
 */
package app.calllog;

import java.util.concurrent.Callable;

public final class ContactLoadCallable implements Callable {
   public final ContactLoader owner;

   public ContactLoadCallable(ContactLoader owner) {
      this.owner = owner;
   }

   @Override
   public final Object call() {
      return ContactLoader.loadContacts(this.owner);
   }
}
