/*
 * Shows the cached call logs in a selectable list. Each onResume pulls the current list from
 * CallLogCache, so CallLogCache.create must have run before the fragment resumes.
 */
package app.calllog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtanor.vas.R;

import app.mvp.BasePresenter;

public class CallLogFragment extends BaseContactListFragment<BasePresenter, ContactListAdapter> {

    @Override
    public void onResume() {
        super.onResume();
        showContacts(CallLogCache.getInstance().getItems());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected ContactListAdapter createAdapter() {
        return new CallLogSelectAdapter(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the fragment and its fields across configuration changes.
        setRetainInstance(true);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Done after the base view is built, giving the empty state the call log message.
        emptyText.setText(R.string.list_call_log_empty);
        return view;
    }
}
