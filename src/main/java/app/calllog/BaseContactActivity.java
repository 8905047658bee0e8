/*
 * Hosts a contact search screen: it reads the added-number list and naCode from the launching
 * intent, has the subclass build the search fragment, and passes those values plus the subclass's
 * button title to it as arguments. It then places the fragment in the search_contact_layout
 * container. Selections from the fragment reach the subclass through the consumer it supplies,
 * which is subscribed to the fragment's selectSubject.
 */
package app.calllog;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import io.reactivex.functions.Consumer;

import app.callback2.ValueMapper;
import app.mvp.BasePresenter;
import com.galtanor.vas.R;
import com.evdeto.vas.ui.BaseActivity;

import java.util.ArrayList;

public abstract class BaseContactActivity<T extends SearchContactFragment> extends BaseActivity {
    private T searchFragment;
    protected ArrayList<String> addedList;
    protected String naCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        addedList = getIntent().getStringArrayListExtra("addedList");
        naCode = getIntent().getStringExtra("naCode");

        searchFragment = createFragment();

        Bundle bundle = new Bundle();
        bundle.putString("naCode", naCode);
        bundle.putStringArrayList("addedList", addedList);
        bundle.putString("ButtonTitle", getButtonTitle());

        searchFragment.setArguments(bundle);
        // The consumer is subscribed before the transaction is committed, so it is attached before
        // the fragment is placed on screen.
        searchFragment.selectSubject.subscribe(createResultObserver());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.search_contact_layout, searchFragment, "SearchContactFragment");
        transaction.commit();
    }

    protected abstract Consumer<Contact> createResultObserver();

    protected abstract T createFragment();

    protected String getButtonTitle() {
        return null;
    }

    /**
     * Needs onCreate to have run first; before that searchFragment is null and this call throws
     * NullPointerException.
     */
    protected void setSearchCallback(ValueMapper<String, Boolean> searchFilter) {
        searchFragment.setSearchFilter(searchFilter);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
