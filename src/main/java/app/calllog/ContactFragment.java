/*
 * Shows the device contacts from AppRepository in a CallLogSelectAdapter with checkboxes turned
 * off. It draws the current list when its view is created. It draws the list again whenever the
 * contacts LiveData changes, through ContactListObserver and onContactsChanged.
 */
package app.calllog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.mvp.BasePresenter;
import app.util.Logger;
import com.galtanor.vas.R;

import java.util.List;

public class ContactFragment extends BaseContactListFragment<BasePresenter, ContactListAdapter> {
    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    protected BasePresenter createPresenter() {
        BasePresenter presenter = null;
        return presenter;
    }

    @Override
    protected ContactListAdapter createAdapter() {
        // Contacts have no call time, so the time text is hidden.
        CallLogSelectAdapter contactAdapter = new CallLogSelectAdapter(getContext());
        contactAdapter.setShowCheckbox(false);
        return contactAdapter;
    }

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setRetainInstance(true);

        // The fragment is the lifecycle owner here, so updates are delivered only while it is at
        // least started.
        AppRepository.getInstance().getContacts().observe(
                this,
                new ContactListObserver(this)
        );
    }

    @Override
    public View onCreateView(LayoutInflater arg0, ViewGroup arg1, Bundle arg2) {
        View view = super.onCreateView(arg0, arg1, arg2);
        emptyText.setText(R.string.list_contact_empty);
        // Draws the current value as soon as the view exists; LiveData returns null here if no
        // value has been set yet.
        showContacts(AppRepository.getInstance().getContacts().getValue());
        return view;
    }

    public static void onContactsChanged(ContactFragment fragment, List list) {
        fragment.updateContacts(list);
    }

    private void updateContacts(List list) {
        Logger.logDebug(ContactFragment.class.getSimpleName() + " >> contact observer");
        showContacts(list);
    }
}
