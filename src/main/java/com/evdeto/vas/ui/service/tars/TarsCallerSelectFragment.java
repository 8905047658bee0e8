/*
 * Lets the user pick which callers belong to the shared target held by the activity-scoped
 * TarsMainViewModel, by merging its saved callers with the device contacts. initData builds the
 * adapter and seeds contactsLiveData with the saved caller ids, and onContactsChanged later fills
 * in their names from the repository, removes them from the plain contact list and rebuilds the
 * two-section display. Selection toggles accumulate in selectedCallers, and saveTargetCallers
 * writes them back into the view model's target as dash-free numbers. A non-empty search query
 * runs searchAsync over both sections into addedItems, and clearing it restores displayedItems.
 * The callback objects created here reach the private handlers only through the public static
 * dispatch methods at the end.
 */
package com.evdeto.vas.ui.service.tars;

import app.tars.bridge.DialogDismissListener;
import app.tars.bridge.TarsCallFunction;
import app.tars.bridge.TarsDiscardConfirmListener;
import app.tars.bridge.TarsEventConsumer;
import app.tars.bridge.TarsGreetingListLoadHandler;
import app.tars.bridge.TarsGreetingListSaveHandler;
import app.tars.bridge.TarsContactsChangedObserver;
import app.tars.bridge.TarsListObserverB;
import app.tars.bridge.TarsObjectHandler;
import app.tars.bridge.TarsPredicateFunction;
import app.tars.bridge.TarsResponseFunction;
import app.tars.bridge.TarsStateCallbackB;
import app.tars.bridge.TarsTextConsumer;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import ui.service.base.ServiceBaseFragment;
import app.calllog.AppRepository;
import app.calllog.Contact;
import app.calllog.HangulMatcher;
import app.binding.TarsContactBinding;
import app.format.AlveNixTextUtils;
import app.tars.bridge.TarsItemAdapter;
import app.tars.bridge.TarsResultStatus;
import app.util.Logger;
import app.util.PhoneNumbers;
import app.ui.BaseViewModel;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.tars.TarsTargetCallerDto;
import com.evdeto.vas.model.remote.dto.tars.TarsTargetDto;
import com.evdeto.vas.ui.service.view.ListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TarsCallerSelectFragment extends ServiceBaseFragment implements TarsResultStatus {

    private TarsContactBinding binding;
    private TarsMainViewModel viewModel;

    private TarsItemAdapter adapter;

    /**
     * Holds the "added" section: the saved callers as Contact objects, first with only their
     * caller ids and, after a repository update, with names copied in.
     */
    final private MutableLiveData<List<Contact>> contactsLiveData = new MutableLiveData<>();

    /**
     * Repository contacts minus any that match a saved caller, so no number is listed in both
     * sections.
     */
    final private ArrayList<Contact> contacts = new ArrayList<>();
    final private ArrayList<Contact> selectedCallers = new ArrayList<>();
    /**
     * Set once selectedCallers has been seeded from the saved callers.
     */
    private boolean callersSeeded;
    /**
     * Search results shown while a query is non-empty, each section preceded by its header row.
     */
    final private ArrayList<Contact> addedItems = new ArrayList<>();
    /**
     * Full, unfiltered list (headers plus both sections) that the adapter returns to when the
     * query is cleared.
     */
    final private ArrayList<Contact> displayedItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is scoped to the activity, not this fragment, so the target it holds is shared
        // with the other screens of the same activity.
        viewModel = ViewModelProviders.of(getActivity(), androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(TarsMainViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TarsContactBinding.inflate(inflater, container, false);
        getActivity().setTitle(R.string.tars_set_number);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The selected flag lives on the Contact objects themselves, so each one is reset here,
        // since the objects can outlive the view.
        if (selectedCallers != null && selectedCallers.size() > 0) {
            for (Contact selectedCaller : selectedCallers) {
                selectedCaller.selected = false;
            }
        }
    }

    @Override
    protected BaseViewModel createViewModel() {
        // Returns no model because this screen uses the activity-scoped TarsMainViewModel obtained
        // in onCreate.
        return null;
    }

    @Override
    protected void initViews() {

        observeContacts();

        // Requires initData to have created the adapter already; if initViews runs first, this
        // line throws a NullPointerException.
        adapter.clickSubject.subscribe(new TarsEventConsumer(this));


        // Every edit of the search box emits its current text, including the initial value and the
        // empty string after clearing.
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.searchEdit).subscribe(new TarsTextConsumer(this));

        // throttleFirst passes the first click and drops any others within 500 ms, so a double tap
        // acts once.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.backButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new TarsObjectHandler(this));

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.saveButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new TarsStateCallbackB(this));

        contactsLiveData.observe(this, new TarsListObserverB(this));

    }

    private void disableItemAnimation(RecyclerView recyclerView) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Turning off change animations stops a row from cross-fading each time its selection
        // state is rebound.
        if (animator instanceof SimpleItemAnimator)
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
    }

    @Override
    protected void initData() {
        adapter = new TarsItemAdapter(getContext());
        binding.contactList.setAdapter(adapter);
        disableItemAnimation(binding.contactList);

        // Runs after the adapter exists so the saved callers are in contactsLiveData before the
        // repository's contact list arrives.
        loadCallers();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Clearing the menu means this screen shows no options-menu items.
        menu.clear();
    }

    @Override
    public boolean isSuccess() {
        // The save button is enabled by any toggle and disabled again on save or discard, so it
        // doubles as the unsaved-changes flag; true means the discard dialog was shown.
        if (binding.saveButton.isEnabled()) {
            showResTwoButtonDialog(getString(R.string.dialog_msg_tars_cancel_save),
                    R.string.dialog_btn_confirm, new TarsDiscardConfirmListener(this), R.string.dialog_btn_cancel, DialogDismissListener.INSTANCE);
            return true;
        }
        return false;
    }

    private void updateEmptyView() {
        // The title text is shown only when the search produced no rows at all, since each
        // non-empty section adds at least a header.
        binding.titleText.setVisibility(addedItems.size() == 0 ? View.VISIBLE : View.GONE);
    }

    private void saveTargetCallers() {
        List<TarsTargetCallerDto> targetCallers = new ArrayList<>();

        TarsTargetCallerDto targetCaller;

        // Callers are saved in the order they were added to selectedCallers, each number stripped
        // of dashes.
        for (Contact selectedCaller : selectedCallers) {
            targetCaller = new TarsTargetCallerDto(PhoneNumbers.removeDashes(selectedCaller.number));
            targetCallers.add(targetCaller);
        }

        // Assumes the target is already set; the whole caller list is replaced, not merged.
        TarsTargetDto target = viewModel.target.getValue();
        target.caller = targetCallers;

        viewModel.target.setValue(target);
        viewModel.setHasTarget(true);

        // Disabling first means isSuccess reports no pending changes during the back navigation
        // that follows.
        binding.saveButton.setEnabled(false);
        getActivity().onBackPressed();
    }

    private void reloadContacts() {
        // Cleared first because both result handlers add to addedItems rather than replace it.
        addedItems.clear();

        // The added-section handler inserts at index 0 and the my-contacts handler appends, so the
        // added section stays on top whichever finishes first.
        searchAsync(contactsLiveData.getValue(), new TarsGreetingListLoadHandler(this));
        searchAsync(contacts, new TarsGreetingListSaveHandler(this));
    }

    private void observeContacts() {
        AppRepository.getInstance().getContacts().observe(this, new TarsContactsChangedObserver(this));
    }

    private void onAddedContactsLoaded(List response) throws Exception {
        if (response != null && response.size() > 0) {
            // 추가된 번호
            addedItems.add(0, new Contact(ListItem.ItemType.HEADER, getString(R.string.tars_contact_added_text)));
            // Inserted at index 1 so the results sit directly under the header placed at 0.
            addedItems.addAll(1, response);
        }
        adapter.setItems(addedItems);

        updateEmptyView();
    }

    private void onMyContactsLoaded(List response) throws Exception {
        // Unlike the added section, this expects a non-null list; searchAsync only calls it with a
        // collected result.
        if (response.size() > 0) {
            addedItems.add(new Contact(ListItem.ItemType.HEADER, getString(R.string.tars_my_contact_text)));
            addedItems.addAll(response);
        }

        adapter.setItems(addedItems);
        updateEmptyView();
    }

    private void onContactsChanged(List response) {
        Logger.logDebug(TarsCallerSelectFragment.class.getSimpleName() + " >> contact observer");

        contacts.clear();
        contacts.addAll(response);

        TarsTargetDto target = viewModel.target.getValue();

        // With no saved callers, contactsLiveData keeps whatever value it already had.
        List<TarsTargetCallerDto> tCallers = target.caller;
        if (tCallers != null && tCallers.size() > 0) {
            List<Contact> selectedContacts = new ArrayList<>();
            Contact selectedContact;
            int idx;
            Contact c;
            for (TarsTargetCallerDto tCaller : tCallers) {
                selectedContact = new Contact(tCaller.callerId);
                // Before seeding, every saved caller shows as selected; afterwards only those
                // still in selectedCallers do, so a caller the user unticked stays unticked when
                // contacts refresh.
                selectedContact.selected = !callersSeeded || selectedCallers.contains(selectedContact);

                // 연락처에서 이름 등을 복사하고, 중복되지 않도록 연락처 목록에서는 제거합니다.
                try {
                    // Matching relies on Contact's equals treating a caller-id-only contact as
                    // equal to the repository contact with that number. Example: saved A, B and
                    // contacts A, C, D give added [A with its name, B] and contacts [C, D].
                    idx = contacts.indexOf(selectedContact);
                    if (idx > -1) {
                        c = contacts.get(idx);
                        selectedContact.name = c.name;
                        selectedContact.titleSpannable = c.titleSpannable;
                        selectedContact.numberSpannable = c.numberSpannable;

                        contacts.remove(idx);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A saved caller with no matching contact is still listed, showing only its
                // number.
                selectedContacts.add(selectedContact);
            }

            contactsLiveData.setValue(selectedContacts);
        }

        displayedItems.clear();
        // With the example above this gives six rows: the added header, A, B, the my-contacts
        // header, C, D.
        displayedItems.addAll(buildDisplayList(contactsLiveData.getValue(), contacts));

        adapter.setItems(displayedItems);
        // countText appears only when both sections are empty, since each non-empty section adds
        // at least a header.
        binding.countText.setVisibility(displayedItems.size() == 0 ? View.VISIBLE : View.GONE);
    }

    private void onCallerToggled(Contact item) throws Exception {
        // Reads the selected flag as it stands when the toggle arrives: true adds the item, false
        // removes it by equals.
        if (item.selected) {
            selectedCallers.add(item);
        } else {
            selectedCallers.remove(item);
        }

        binding.saveButton.setEnabled(true);
    }

    private void onSearchChanged(CharSequence query) throws Exception {
        // Any non-empty query re-runs the search over both sections; an empty one drops the
        // highlights and shows the full list again.
        if (query.length() > 0) {
            binding.backButton.setVisibility(View.VISIBLE);
            reloadContacts();
        } else {
            binding.backButton.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
            clearAddedItems();
            adapter.setItems(displayedItems);
        }
    }

    private void clearSearchText(Object it) throws Exception {
        binding.searchEdit.setText("");
    }

    private void onSaveAction(Object it) throws Exception {
        // 저장버튼
        saveTargetCallers();
    }

    private void initSelectedCallers(List filtered) {
        // Only the first call seeds selectedCallers; later calls are ignored so the user's toggles
        // are not overwritten.
        if (!callersSeeded) {
            callersSeeded = true;
            selectedCallers.addAll(filtered);
        }

    }

    private void onDiscardConfirmed(DialogInterface dialog, int which) {
        // Same ordering as in saveTargetCallers: the button is disabled before going back, so the
        // discard prompt is not raised again.
        binding.saveButton.setEnabled(false);
        getActivity().onBackPressed();
    }

    private static void ignoreDialogClick(DialogInterface dialog, int which) {
    }

    private Contact highlightMatch(String query, Contact it) throws Exception {
        // Writes the highlighted name and number straight onto the Contact, which is why
        // clearAddedItems and normalizeCaller null these fields afterwards.
        it.titleSpannable = HangulMatcher.highlightMatch(
                it.name, query, getResources().getColor(R.color.red_point));

        it.numberSpannable = AlveNixTextUtils.buildHighlighted(
                getContext(), query, it.number);

        return it;
    }

    private static Contact normalizeCaller(Contact it) throws Exception {
        // Strips dashes so the query is compared against bare digits, and drops old highlight
        // spans before a new match is applied.
        String phone = PhoneNumbers.removeDashes(it.number);
        it.number = phone;
        it.numberSpannable = null;
        it.titleSpannable = null;
        return it;
    }

    private static boolean matchesQuery(String query, Contact it) throws Exception {
        return AlveNixTextUtils.matchesAnyField(query, it);
    }

    private void loadCallers() {
        // Every saved caller starts out selected and with only its caller id; names are filled in
        // later by onContactsChanged.
        TarsTargetDto target = viewModel.target.getValue();
        List<TarsTargetCallerDto> tCallers = target.caller;

        if (tCallers != null && tCallers.size() > 0) {
            List<Contact> selectedContacts = new ArrayList<>();
            Contact selectedContact;
            for (TarsTargetCallerDto tCaller : tCallers) {
                selectedContact = new Contact(tCaller.callerId);
                selectedContact.selected = true;
                selectedContacts.add(selectedContact);
            }

            contactsLiveData.setValue(selectedContacts);
        }
    }

    private List<Contact> buildDisplayList(List<Contact> addedContactList, List<Contact> myContactList) {
        List<Contact> filtered = new ArrayList<>();
        // The added list may be null or empty and then gets no header; the contact list must be
        // non-null.
        if (addedContactList != null && addedContactList.size() > 0) {
            // 추가된 번호
            filtered.add(new Contact(ListItem.ItemType.HEADER, getString(R.string.tars_contact_added_text)));
            filtered.addAll(addedContactList);
        }

        if (myContactList.size() > 0) {
            filtered.add(new Contact(ListItem.ItemType.HEADER, getString(R.string.tars_my_contact_text)));
            filtered.addAll(myContactList);
        }
        return filtered;
    }

    private void clearAddedItems() {
        if (addedItems != null || addedItems.size() != 0) {
            for (Contact addedItem : addedItems) {
                addedItem.titleSpannable = null;
                addedItem.numberSpannable = null;
            }
            addedItems.clear();
        }
    }

    private void searchAsync(List<Contact> items, io.reactivex.functions.Consumer<List<Contact>> consumer) {
        String query = binding.searchEdit.getText().toString();
        // A null or empty source skips the pipeline, so that section's handler is not called and
        // its rows are left out of addedItems.
        if (items != null && items.size() != 0) {
            // 번호를 정리한 뒤 검색어와 일치하는 항목만 강조 표시해서 모읍니다.
            io.reactivex.Observable.fromIterable(items)
                    .map(TarsResponseFunction.INSTANCE)
                    .filter(new TarsPredicateFunction(query))
                    .map(new TarsCallFunction(this, query))
                    .toList()
                    .subscribe(consumer);
        }
    }

    // Bridges for the callback classes of this screen.
    public static Contact dispatchHighlightMatch(TarsCallerSelectFragment owner, String a0, Contact a1) throws Exception  {
        // Public static forwarders let the callback classes in another package reach this
        // fragment's private handlers; each passes its arguments through unchanged.
        return owner.highlightMatch(a0, a1);
    }

    public static boolean dispatchMatchesQuery(String a0, Contact a1) throws Exception  {
        return TarsCallerSelectFragment.matchesQuery(a0, a1);
    }

    public static void dispatchAddedContacts(TarsCallerSelectFragment owner, List a0) throws Exception  {
        owner.onAddedContactsLoaded(a0);
    }

    public static void dispatchCallerToggled(TarsCallerSelectFragment owner, Contact a0) throws Exception  {
        owner.onCallerToggled(a0);
    }

    public static void dispatchClearSearch(TarsCallerSelectFragment owner, Object a0) throws Exception  {
        owner.clearSearchText(a0);
    }

    public static void dispatchContactsChanged(TarsCallerSelectFragment owner, List a0) {
        owner.onContactsChanged(a0);
    }

    public static void dispatchDiscardConfirmed(TarsCallerSelectFragment owner, DialogInterface a0, int a1) {
        owner.onDiscardConfirmed(a0, a1);
    }

    public static void dispatchIgnoreDialog(DialogInterface a0, int a1) {
        TarsCallerSelectFragment.ignoreDialogClick(a0, a1);
    }

    public static void dispatchInitSelected(TarsCallerSelectFragment owner, List a0) {
        owner.initSelectedCallers(a0);
    }

    public static void dispatchMyContacts(TarsCallerSelectFragment owner, List a0) throws Exception  {
        owner.onMyContactsLoaded(a0);
    }

    public static Contact dispatchNormalize(Contact a0) throws Exception  {
        return TarsCallerSelectFragment.normalizeCaller(a0);
    }

    public static void dispatchSave(TarsCallerSelectFragment owner, Object a0) throws Exception  {
        owner.onSaveAction(a0);
    }

    public static void dispatchSearchChanged(TarsCallerSelectFragment owner, CharSequence a0) throws Exception  {
        owner.onSearchChanged(a0);
    }
}
