/*
 * LiveData observer that casts each new value to a List and passes it, with its fragment, to
 * ContactFragment.onContactsChanged.
 */
package app.calllog;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ContactListObserver implements Observer {
    public final ContactFragment fragment;

    public ContactListObserver(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        ContactFragment.onContactsChanged(fragment, (List) value);
    }
}
