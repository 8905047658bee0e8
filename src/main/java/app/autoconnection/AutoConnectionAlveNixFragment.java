/*
 * Shows a contact list tab without checkboxes, filled by an AutoConnectionListPresenter with the
 * contacts stored under naCode. The list is requested again on each resume, and the empty-state
 * text is replaced with a service-specific string.
 */
package app.autoconnection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.calllog.BaseContactListFragment;
import app.calllog.CallLogSelectAdapter;

import com.galtanor.vas.R;

public class AutoConnectionAlveNixFragment extends BaseContactListFragment<AutoConnectionListPresenter, CallLogSelectAdapter> {
    @Override
    protected CallLogSelectAdapter createAdapter() {
        CallLogSelectAdapter adapter = new CallLogSelectAdapter(getContext());
        // Checkboxes are hidden, so rows in this tab are shown without a selection box.
        adapter.setShowCheckbox(false);
        return adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the tab rereads the stored list each time
        // it returns to the front.
        presenter.requestList(naCode);
    }

    @Override
    protected AutoConnectionListPresenter createPresenter() {
        return new AutoConnectionListPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Set after the base view is built, replacing the empty text the base class gives.
        emptyText.setText(R.string.service_alvenix_empty_text);
        return view;
    }
}
