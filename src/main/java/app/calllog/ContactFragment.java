package app.calllog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.mvp.BasePresenter;
import app.util.Logger;
import com.galtanor.vas.R;

import java.util.List;

/**
 * Shows the repository's contacts and uses no presenter.
 */
public class ContactFragment extends BaseContactListFragment<BasePresenter, ContactListAdapter> {
    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    protected BasePresenter createPresenter() {
        BasePresenter presenter = null;
        return presenter;
    }

    @Override
    protected ContactListAdapter createAdapter() {
        return new ContactListAdapter(d());
    }

    @Override
    public void s3(Bundle arg0) {
        super.s3(arg0);
        G4(true);

        // The fragment is the lifecycle owner, so each update while it is active redraws the list.
        AppRepository.getInstance().getContacts().h(
                this,
                new ContactListObserver(this)
        );
    }

    @Override
    public View w3(LayoutInflater arg0, ViewGroup arg1, Bundle arg2) {
        View view = super.w3(arg0, arg1, arg2);
        emptyText.setText(R.string.list_contact_empty);
        // Fills the list while the view is built, and later changes arrive through the observer.
        showContacts(AppRepository.getInstance().getContacts().e());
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
