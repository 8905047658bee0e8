/*
 * LiveData observer that forwards each new contact map to its adapter's setContacts, which stores
 * the map and refreshes a non-empty list.
 */
package app.calllog;

import androidx.lifecycle.Observer;

import java.util.Map;

public final class ContactMapObserver implements Observer {
   public final ContactListAdapter adapter;

   public ContactMapObserver(ContactListAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onChanged(Object map) {
      ContactListAdapter.submitContacts(this.adapter, (Map)map);
   }
}
