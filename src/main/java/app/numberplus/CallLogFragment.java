/*
 * Contact list fragment that shows the shared CallLogCache items through a CallLogDeleteAdapter,
 * sets an empty-list message and the product code on the adapter, and runs without a presenter.
 */
package app.numberplus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.calllog.BaseContactListFragment;
import app.calllog.CallLogCache;
import app.calllog.ContactListAdapter;
import app.mvp.BasePresenter;

import com.galtanor.vas.R;

public class CallLogFragment extends BaseContactListFragment<BasePresenter, ContactListAdapter> {
    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the shared CallLogCache every time onResume runs, showing whatever the cache
        // holds at that moment.
        showContacts(CallLogCache.getInstance().getItems());
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the base class receives null here.
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Retained across configuration changes, so the fragment instance and its fields survive
        // activity recreation.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.emptyText.setText(R.string.list_call_log_empty);
        this.adapter.setProductCode(this.naCode);
        return view;
    }

    @Override
    protected ContactListAdapter createAdapter() {
        // This adapter lets rows be removed from the device call log.
        return new CallLogDeleteAdapter(getContext());
    }
}
