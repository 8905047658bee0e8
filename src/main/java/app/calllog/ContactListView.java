/*
 * View contract for screens that show a contact list and dialogs.
 */
package app.calllog;

import app.mvp.DialogView;

import java.util.List;

public interface ContactListView extends DialogView {

    void showContacts(List<Contact> contacts);
}
