/*
 * Base class for a tab that lists contacts. onCreate reads naCode and the added-number list from
 * the arguments. onCreateView inflates the list, builds the subclass's adapter and subscribes the
 * select listener to the adapter's selection subject. showContacts then fills the adapter and
 * hands it the added numbers as labels. setSelectListener must be called before onCreateView runs,
 * because the listener is attached only there.
 */
package app.calllog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.mvp.BaseFragment;
import app.mvp.BasePresenter;
import io.reactivex.functions.Consumer;
import app.util.Logger;
import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.view.ListItem;
import com.evdeto.vas.ui.service.view.ScrollToPositionObserver;

import java.util.List;

public abstract class BaseContactListFragment<T extends BasePresenter, E extends BaseContactAdapter> extends BaseFragment<T> implements ContactListView {
    protected RecyclerView recyclerView;
    protected E adapter;
    protected List<Contact> contacts;
    protected TextView emptyText;

    protected String naCode;
    protected List<String> addedNumbers;

    /**
     * Held here until onCreateView subscribes it to the adapter; changing it afterwards does not
     * affect the already created adapter.
     */
    private Consumer<ListItem> selectListener;
    /**
     * Optional; when set, it is told about each non-null list passed to showContacts.
     */
    protected OnContactsChangedListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {
            naCode = getArguments().getString("naCode");
            // These are passed to the adapter as its labels, which isAdded compares against
            // dashless contact numbers.
            addedNumbers = getArguments().getStringArrayList("addedList");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_contact_list, container, false);

        recyclerView = fragmentView.findViewById(R.id.contact_list);
        RelativeLayout addButtonLayout = fragmentView.findViewById(R.id.add_btn_layout);

        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // With change animations off, re-binding a row, for example when a selection toggles,
        // redraws it in place instead of cross-fading.
        if(itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }

        emptyText = fragmentView.findViewById(R.id.list_empty);
        // Requires setSelectListener to have been called first; the tab's item taps reach the
        // listener through this subscription.
        adapter.selectionSubject.subscribe(selectListener);
        adapter.registerAdapterDataObserver(new ScrollToPositionObserver(recyclerView));

        return fragmentView;
    }

    protected abstract E createAdapter();

    public void setSelectListener(Consumer<ListItem> listener) {
        this.selectListener = listener;
    }

    @Override
    public void showContacts(List<Contact> contacts) {
        // A null list shows the empty text and keeps whatever items and labels the adapter already
        // had.
        if (contacts == null) {
            emptyText.setVisibility(View.VISIBLE);
            return;
        }

        Logger.logDebug(getClass().getSimpleName(), "showContactList : " + contacts.size());
        this.contacts = contacts;
        adapter.setItems(contacts);
        // Labels are replaced on every call, so the added-number list from the arguments is
        // applied again each time the list is reloaded.
        adapter.labels = addedNumbers;

        if (listener != null)
            listener.onContactsChanged(contacts);

        // An empty but non-null list also shows the empty text; for example, zero contacts gives
        // VISIBLE and three contacts give GONE.
        emptyText.setVisibility(contacts.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Only clears the selection; the list is not reloaded. A tab whose view the pager has not made
     * yet has no adapter and nothing selected.
     */
    public void refresh() {
        if (adapter != null) adapter.clearSelection();
    }

    /**
     * Lets an owner follow the list this tab last showed, for example to reuse it elsewhere.
     */
    public interface OnContactsChangedListener {
        void onContactsChanged(List<Contact> contacts);
    }
}
