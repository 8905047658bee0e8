/*
 * Presenter that fills a ContactListView with the contacts saved in ServicePreferences under a
 * given naCode.
 */
package app.autoconnection;

import java.util.List;

import app.calllog.Contact;
import app.calllog.ContactListView;
import app.mvp.BasePresenter;
import app.prefs.ServicePreferences;

public class AutoConnectionListPresenter extends BasePresenter<ContactListView> {

    public void requestList(String naCode) {
        // The view isn't touched here; the work goes to invokeView as a listener, which calls
        // loadListInto once it is given the view.
        invokeView(new AutoConnectionListRequestListener(naCode));
    }

    public static void loadListInto(String naCode, ContactListView view) {
        applyListData(naCode, view);
    }

    private static void applyListData(String naCode, ContactListView view) {
        // The stored list goes to showContacts as read, with no filtering or copying.
        List<Contact> list = ServicePreferences.getAutoConnPreviousSettings(naCode);
        view.showContacts(list);
    }

}
