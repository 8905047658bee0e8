package app.calllog;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.callback2.ValueMapper;
import app.mvp.BasePresenter;
import com.galtanor.vas.R;
import com.evdeto.vas.ui.BaseActivity;

import java.util.ArrayList;

/**
 * Hosts one search fragment. Subclasses supply the fragment, its result observer and an optional
 * button title.
 */
public abstract class BaseContactActivity<T extends SearchContactFragment> extends BaseActivity {
    private T searchFragment;
    protected ArrayList<String> addedList;
    protected String naCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        if (C2() != null) {
            C2().s(true);
            C2().t(true);
        }

        addedList = getIntent().getStringArrayListExtra("addedList");
        naCode = getIntent().getStringExtra("naCode");

        searchFragment = createFragment();

        // The arguments repeat the intent extras. Either extra may be null when the intent lacks
        // it.
        Bundle bundle = new Bundle();
        bundle.putString("naCode", naCode);
        bundle.putStringArrayList("addedList", addedList);
        bundle.putString("ButtonTitle", getButtonTitle());

        searchFragment.y4(bundle);
        searchFragment.contactClicks.Q(createResultObserver());

        FragmentTransaction transaction = r2().j();
        transaction.r(R.id.search_contact_layout, searchFragment, "SearchContactFragment");
        transaction.i();
    }

    protected abstract n9.d_2<Contact> createResultObserver();

    protected abstract T createFragment();

    protected String getButtonTitle() {
        return null;
    }

    /**
     * Call this only after onCreate, because searchFragment stays null until then.
     */
    protected void setSearchCallback(ValueMapper<String, Boolean> searchFilter) {
        searchFragment.setSearchFilter(searchFilter);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
