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
    public void N3() {
        super.N3();
        // Reloads from the shared CallLogCache every time N3 runs, showing whatever the cache
        // holds at that moment.
        showContacts(CallLogCache.getInstance().getItems());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void s3(Bundle bundle) {
        super.s3(bundle);
        G4(true);
    }

    @Override
    public View w3(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.w3(layoutInflater, viewGroup, bundle);
        this.emptyText.setText(R.string.list_call_log_empty);
        this.adapter.setNaCode(this.naCode);
        return view;
    }

    @Override
    protected ContactListAdapter createAdapter() {
        // The delete-capable adapter lets rows here be removed from the system call log.
        return new CallLogDeleteAdapter(d());
    }
}
