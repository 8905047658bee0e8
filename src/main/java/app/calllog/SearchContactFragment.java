/*
 * Screen for picking a phone number, either from two tabs (contacts and call log) or by typing
 * into a search box. While the box is empty, the tabs show. Once text is typed, the tabs are
 * hidden and one result list is rebuilt from repository contacts, cached call-log entries and
 * optional extra contacts, each group under a header row. Tapping a MAIN row stores it and shows
 * the add button; tapping a header repeats the search with that section expanded. Pressing add, or
 * submitting typed text, runs the search filter and, if it passes, emits the contact on
 * selectSubject.
 */
package app.calllog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.callback2.ValueMapper;
import app.mvp.BaseFragment;
import app.mvp.BasePresenter;
import app.numberplus.PhoneUriUtils;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import app.util.PhoneNumbers;
import com.google.android.material.tabs.TabLayout;
import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.view.ListItem;
import com.evdeto.vas.ui.service.view.ScrollToPositionObserver;
import com.evdeto.vas.ui.service.view.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SearchContactFragment extends BaseFragment {
    /**
     * Passed on to both tabs and checked by setEmptyVisibility to decide whether the
     * add-typed-text layout may appear.
     */
    protected String naCode;

    private View rootView;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TabPagerAdapter pagerAdapter;
    private EditText searchEditText;
    private LinearLayout tabContainLayout;
    private ImageButton clearSearchButton;
    private Button addButton;
    private View editUnderline;
    private View addSearchLayout;
    private TextView searchTextView;
    private View emptyResultView;
    private RecyclerView searchResultList;

    private List<Contact> callLogContacts = new ArrayList<>();
    /**
     * When arguments exist, onCreate replaces this with the argument list. The same list feeds the
     * tabs, the result labels and the duplicate check in validateNumber.
     */
    protected ArrayList<String> addedNumbers = new ArrayList<>();

    /**
     * One list shared by all sections. searchSections clears it, and each addSection call appends
     * a header and its rows.
     */
    private final List<Contact> resultItems = new ArrayList<>();
    private BaseListAdapter resultAdapter;

    /**
     * Kept so searchSections can read the latest contacts synchronously through getValue.
     */
    private LiveData<List<Contact>> contactLiveData;
    private String buttonTitle;
    /**
     * Set by tapping a MAIN row or by submitting typed text; submitSelection reads it.
     */
    private Contact selectedContact;

    /**
     * Emits the chosen contact only after isSubmitEnabled accepts its number; the owning screen
     * subscribes to receive the pick.
     */
    public final PublishSubject<Contact> selectSubject = PublishSubject.create();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {
            naCode = getArguments().getString("naCode");
            addedNumbers = getArguments().getStringArrayList("addedList");
            buttonTitle = getArguments().getString("ButtonTitle");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_contact, container, false);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.view_pager);
        searchEditText = rootView.findViewById(R.id.editSearchText);
        tabContainLayout = rootView.findViewById(R.id.tab_contain_layout);
        clearSearchButton = rootView.findViewById(R.id.ClearSearchTextclear_search_text);
        addButton = rootView.findViewById(R.id.add_btn_layout);
        editUnderline = rootView.findViewById(R.id.edit_underline);
        addSearchLayout = rootView.findViewById(R.id.add_search_layout);
        searchTextView = rootView.findViewById(R.id.search_text);
        searchResultList = rootView.findViewById(R.id.search_list);
        emptyResultView = rootView.findViewById(R.id.search_result_non);

        initViews();

        return rootView;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Both tabs receive the same Bundle, so they share naCode and the added-number list.
     */
    public TabPagerAdapter createPagerAdapter() {

        Bundle bundle = new Bundle();
        bundle.putString("naCode", naCode);
        bundle.putStringArrayList("addedList", addedNumbers);

        // The contacts tab is added first and the call-log tab second, so they sit at positions 0
        // and 1.
        Fragment fragmentContact = createContactTab();
        Fragment fragmentCallLog = createCallLogTab();

        fragmentContact.setArguments(bundle);
        fragmentCallLog.setArguments(bundle);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(fragmentContact, getString(R.string.list_default_contact_title));
        pagerAdapter.addFragment(fragmentCallLog, getString(R.string.list_default_calllogs_title));

        return pagerAdapter;
    }

    /** The two tabs; a service's own search (Number Plus) gives its own. */
    protected Fragment createContactTab() {
        return new ContactFragment();
    }

    protected Fragment createCallLogTab() {
        return new CallLogFragment();
    }

    /**
     * Null or empty means no custom section. searchSections may call this up to three times per
     * search, so an override should return the same list each time.
     */
    public List<Contact> getExtraContacts() {
        return null;
    }

    /**
     * onItemClick compares this title with a tapped header's name to identify the custom section.
     */
    protected String getCustomTitle() {
        return "";
    }

    protected BaseListAdapter createAdapter() {
        return new SearchResultAdapter(getActivity());
    }

    /**
     * Accepts one or more ASCII digits and nothing else.
     */
    private static String MATCHER_PHONE = "^[0-9]+$";

    /**
     * By default, submits are checked with validateNumber. setSearchFilter can replace the check,
     * and a null filter lets every number through.
     */
    private ValueMapper<String, Boolean> searchFilter = new ValueMapper<String, Boolean>() {
        @Override
        public Boolean map(String value) {
            return validateNumber(value);
        }
    };

    public void setSearchFilter(ValueMapper<String, Boolean> searchFilter) {
        this.searchFilter = searchFilter;
    }

    /**
     * For example, "010-12" passes the default filter once its dashes are stripped, as long as it
     * is neither the device's own number nor already added.
     */
    public boolean isSubmitEnabled(String number) {
        if(searchFilter != null) {
            return searchFilter.map(number);
        }

        return true;
    }

    /**
     * The result adapter must exist before observeContacts sets its labels and before
     * bindListeners subscribes to its selection subject.
     */
    private void initViews() {
        resultAdapter = createAdapter();
        searchResultList.setAdapter(resultAdapter);

        if (buttonTitle != null)
            addButton.setText(buttonTitle);

        ((DefaultItemAnimator) searchResultList.getItemAnimator()).setSupportsChangeAnimations(false);
        resultAdapter.registerAdapterDataObserver(new ScrollToPositionObserver(searchResultList));

        observeContacts();
        setupPager();
        bindListeners();
    }

    private void observeContacts() {
        AppRepository repository = AppRepository.getInstance();
        contactLiveData = repository.getContacts();

        // The fragment is the lifecycle owner, so updates stop with it. Each new contact list
        // re-runs the search only while there is search text.
        contactLiveData.observe(this, contacts -> handleContactsChanged(contacts));

        // The call-log list is fetched once, here, and later searches use this reference.
        callLogContacts = CallLogCache.getInstance().getItems();
        resultAdapter.labels = addedNumbers;
    }

    private void setupPager() {
        pagerAdapter = createPagerAdapter();
        // With no tabs, the pager, the tab listeners and the select listeners are all skipped.
        if( pagerAdapter.getCount() == 0 ) return;

        for(Fragment item : pagerAdapter.getFragments() ){
            if( item instanceof BaseContactListFragment ){
                BaseContactListFragment contactListFragment = (BaseContactListFragment)item;
                // This is set before the pager creates the tab views, which is required because
                // BaseContactListFragment subscribes the listener only in onCreateView.
                contactListFragment.setSelectListener(selected -> handleItemClick(selected));
            }
        }
        viewPager.setAdapter(pagerAdapter);
        // Keeps both tab fragments alive, so switching tabs does not rebuild their lists.
        viewPager.setOffscreenPageLimit(2);

        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The tab being left has its selection cleared, so a row picked there does not
                // stay selected unseen.
                showTabContent(tab.getPosition());
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any earlier pick has just been cleared, so the add button is hidden until a new
                // row is tapped.
                addButton.setVisibility(View.GONE);
                viewPager.setCurrentItem(tab.getPosition());
            }
        });
    }

    private void showTabContent(int index) {
        // getItem returns the fragment added at that position, so index 0 refreshes the contacts
        // tab.
        Fragment selectedFragment = pagerAdapter.getItem(index);
        if( selectedFragment instanceof BaseContactListFragment ){
            BaseContactListFragment contactListFragment = (BaseContactListFragment)selectedFragment;
            contactListFragment.refresh();
        }

        // Result selection is cleared only when there are results; the add button is hidden in
        // every case.
        if( resultItems.size() > 0 ) resultAdapter.clearSelection();
        addButton.setVisibility(View.GONE);
    }

    private void bindListeners() {
        RxTextView.textChanges(searchEditText)
                .subscribe((value) -> {
                    handleSearchText(value);
                });

        searchEditText.setOnFocusChangeListener(new FocusChangeListener(this));

        RxView.clicks(rootView.findViewById(R.id.add_search_text))
            .subscribe(new SearchValueConsumer(this));

        RxView.clicks(clearSearchButton)
            .subscribe(new SearchRefreshConsumer(this));

        RxView.clicks(addButton)
            .subscribe((value) -> {
                handleRefresh(value);
            });

        // Returning false lets the editor's default action handling continue after the keyboard is
        // hidden.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            return onEditorAction(v, actionId, event);
        });

        resultAdapter.selectionSubject
                .subscribe((item) -> {
                    handleItemClick(item);
                });
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId == 3) {
            hideKeyboard();
        }
        return false;
    }

    protected void onItemClick(Contact contact) {
        hideKeyboard();

        // Only MAIN and TITLE rows are handled; taps on other item types do nothing.
        switch (contact.itemType) {
            case MAIN:
                selectedContact = contact;
                addButton.setVisibility(View.VISIBLE);
                break;

            case TITLE:
                addButton.setVisibility(View.GONE);
                // Headers are identified by name. Tapping the contacts header re-runs the search
                // with that section showing every match, while the other sections stay capped at
                // three rows.
                if(contact.name.equals(getString(R.string.list_default_contact_title))) {
                    searchSections(ContactSection.CONTACT);
                }
                else if(contact.name.equals(getString(R.string.list_default_calllogs_title))) {
                    searchSections(ContactSection.CALL_LOG);
                }
                else if(contact.name.equals(getCustomTitle())) {
                    searchSections(ContactSection.CUSTOM);
                }
                break;
        }
    }

    enum ContactSection {
        NONE,
        CONTACT,
        CALL_LOG,
        CUSTOM
    }

    /**
     * The result list is emptied and redrawn first, then sections are appended in a fixed order:
     * contacts, call log, custom. Each Observable chain here runs synchronously on this thread, so
     * the sections arrive in that order.
     */
    private void searchSections(ContactSection search) {
        resultItems.clear();
        resultAdapter.setItems(resultItems);
        resultAdapter.clearSelection();
        resultAdapter.notifyDataSetChanged();

        ContactSection section = ContactSection.CONTACT;
        // This may be null before the repository first delivers; filterAndAddSection then skips
        // the contacts section.
        List<Contact> contacts = contactLiveData.getValue();
        filterAndAddSection(section, contacts, search == section);

        section = ContactSection.CALL_LOG;
        filterAndAddSection(section, callLogContacts, search == section);

        if( getExtraContacts() != null && getExtraContacts().size() != 0 ) {
            section = ContactSection.CUSTOM;
            filterAndAddSection(section, getExtraContacts(), search == section);
        }
    }

    /**
     * Each contact is transformed, kept only if its number or name contains the query, turned into
     * a highlighted copy, and then the whole set is passed on as one list. toList emits even when
     * nothing matches, so addSection still runs and can update the empty-result view.
     */
    private void filterAndAddSection(ContactSection section, List<Contact> contacts, boolean showAll) {
        if (contacts == null) return;

        String query = searchEditText.getText().toString();

        Observable.fromIterable(contacts)
                .map(ItemTransformFunction.INSTANCE)
                .filter(item -> matchesSearch(query, (Contact) item))
                .map(new QueryBoundFunction(this, query))
                .toList()
                .subscribe(new SearchListConsumer(this, section, showAll));
    }

    private void addSection(ContactSection section, List<Contact> contacts, boolean showAll) {
        // The empty view shows only when this section has no matches and no earlier section added
        // rows. For example, with 0 contact matches and 2 call-log matches, it is VISIBLE after
        // contacts and GONE after the call log.
        emptyResultView.setVisibility(contacts.size() == 0 && resultItems.size() ==0 ? View.VISIBLE : View.GONE);
        if (contacts.size() == 0 ) {
            return;
        }

        Contact sectionHeader = new Contact(ListItem.ItemType.TITLE);
        // The header's number holds the full match count, for example "7", even when the section
        // is collapsed.
        sectionHeader.number = String.valueOf(contacts.size());
        switch (section) {
            case CONTACT:
                sectionHeader.name = getString(R.string.list_default_contact_title);
                break;

            case CALL_LOG:
                sectionHeader.name = getString(R.string.list_default_calllogs_title);
                break;

            case CUSTOM:
                sectionHeader.name = getCustomTitle();
                break;
        }
        resultItems.add(sectionHeader);

        // A collapsed section shows only its first three matches
        List<Contact> list = contacts;
        // With 7 matches and showAll false, the header plus the first 3 rows are added; with
        // showAll true, all 7 are added.
        if (!showAll && contacts.size() > 3) {
            list = contacts.subList(0, 3);
        }
        resultItems.addAll(list);

        resultAdapter.setItems(resultItems);
        resultAdapter.notifyDataSetChanged();
    }

    private boolean matchesSearch(String query, Contact contact) {
        return contactMatches(query, contact);
    }

    /**
     * Uses a case-sensitive substring test on the raw number, dashes kept. For example, "1234"
     * matches "010-1234", but "0101" does not.
     */
    private boolean contactMatches(String query, Contact contact) {
        String number = contact.number;
        String name = contact.name;
        return (number != null && number.contains(query))
                || (name != null && name.contains(query));
    }

    private Contact highlightContact(String query, Contact contact) {
        // A new Contact is built so the source list's items stay unchanged. Only the number, name
        // and photo are copied; id, timestamp and the selection flag are not.
        Contact clone = new Contact(contact.number);
        clone.name = contact.name;
        clone.photoUri = contact.photoUri;
        clone.numberSpannable = highlightText(query, contact.number);
        clone.titleSpannable = HangulMatcher.highlightMatch(clone.name, query, getResources().getColor(R.color.red_point));

        return clone;
    }

    /**
     * Dashes are removed before searching, so the span and the returned text both use the dashless
     * form. For example, query "1234" in "010-1234" searches "0101234", finds offset 3 and colours
     * characters 3 to 7. No match, or a null argument, returns null.
     */
    private SpannableStringBuilder highlightText(String query, String target) {
        if( target == null || query == null )
            return null;

        target = PhoneNumbers.removeDashes(target);

        SpannableStringBuilder spannable = null;
        int offset = target.indexOf(query);
        if (offset > -1) {
            spannable = new SpannableStringBuilder(target);
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_point)), offset, offset + query.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    /**
     * Changes the given contact's number in place and returns that same object, not a copy.
     */
    private static Contact trimContactNumber(Contact value) {
        Contact contact = value;
        contact.number = PhoneNumbers.removeDashes(contact.number);
        return contact;
    }

    @Override
    public void onResume() {
        super.onResume();

        // On return to the screen, the current tab's selection and the result selection are
        // cleared and the add button is hidden.
        if(pagerAdapter != null && viewPager != null) {
            int index = viewPager.getCurrentItem();
            showTabContent(index);
        }
    }

    private Boolean validateNumber(String number) {
        String removedNumberString = PhoneNumbers.removeDashes(number);
        // Checks run in order and stop at the first failure, which shows its own toast. For
        // example, "12-" becomes "12", is shorter than 3 and fails; "01a" fails the digit pattern.
        if (removedNumberString.length() < 3 || Pattern.matches(MATCHER_PHONE, removedNumberString) == false) {
            Toast.makeText(getContext(), R.string.service_block_fail_check_number, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (PhoneNumbers.isOwnNumber(getContext(), removedNumberString)) {
            Toast.makeText(getContext(), R.string.toast_error_my_number, Toast.LENGTH_SHORT).show();
            return false;
        }

        // The dashless form is looked up, so addedNumbers must also hold dashless numbers for
        // duplicates to be found.
        if (addedNumbers.contains(removedNumberString)) {
            Toast.makeText(getContext(), R.string.toast_error_already_registered, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void applyUnderlineColor(View view, boolean hasFocus) {
        int id = R.color.line_bg;
        if (hasFocus) {
            id = R.color.primary;
        }

        int color = getResources().getColor(id);
        editUnderline.setBackgroundColor(color);
    }

    /**
     * Text present: the tabs are hidden, the result list is shown and every section is searched
     * collapsed. Text empty: the results are cleared and the tab view returns.
     */
    private void handleSearchText(CharSequence value) throws Exception {
        if(value.length() > 0) {
            searchTextView.setText(value);

            setEmptyVisibility(View.VISIBLE);
            tabContainLayout.setVisibility(View.GONE);
            clearSearchButton.setVisibility(View.VISIBLE);
            searchResultList.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.GONE);

            searchSections(ContactSection.NONE);
        }
        else {
            resultItems.clear();

            setEmptyVisibility(View.GONE);
            tabContainLayout.setVisibility(View.VISIBLE);
            clearSearchButton.setVisibility(View.GONE);
            searchResultList.setVisibility(View.GONE);
            emptyResultView.setVisibility(View.GONE);
        }
    }

    private void handleSearchSubmit(Object sender) throws Exception {
        // Typed text becomes a MAIN contact with dashes kept; the default filter strips them when
        // validating.
        selectedContact = new Contact(searchEditText.getText().toString());
        submitSelection();
    }

    private void handleSearchClear(Object sender) throws Exception {
        // Emptying the text triggers textChanges, which runs handleSearchText's empty branch and
        // brings the tabs back.
        searchEditText.setText("");
        searchEditText.requestFocus();
        addButton.setVisibility(View.GONE);
        hideKeyboard();
    }

    // Entry points for the listener and Rx callback classes.
    public static void forwardSubmit(SearchContactFragment fragment, Object sender) throws Exception {
        fragment.handleSearchSubmit(sender);
    }

    public static void forwardClearText(SearchContactFragment fragment, Object sender) throws Exception {
        fragment.handleSearchClear(sender);
    }

    public static void setUnderlineFocus(SearchContactFragment fragment, View view, boolean hasFocus) {
        fragment.applyUnderlineColor(view, hasFocus);
    }

    public static Contact forwardHighlight(SearchContactFragment fragment, String query, Contact contact) {
        return fragment.highlightContact(query, contact);
    }

    public static Contact forwardTrimNumber(Contact contact) {
        return trimContactNumber(contact);
    }

    public static void forwardShowSection(SearchContactFragment fragment, ContactSection section, boolean showAll, List<Contact> contacts) {
        fragment.addSection(section, contacts, showAll);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) searchEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
    }

    private void setEmptyVisibility(int visibility) {
        // When isUssdCarrier is true for naCode, the add-typed-text layout stays hidden whatever
        // visibility is asked for.
        if(PhoneUriUtils.isUssdCarrier(naCode))
            addSearchLayout.setVisibility(View.GONE);
        else
            addSearchLayout.setVisibility(visibility);
    }

    private void handleItemClick(Object payload) throws Exception {
        // The payload comes from a selection subject typed as ListItem, and the cast requires it
        // to be a Contact.
        onItemClick((Contact)payload);
    }

    private void handleRefresh(Object sender) throws Exception {
        submitSelection();
    }

    private void handleContactsChanged(List<Contact> contacts) {
        // Re-runs the search only while there is text, with the contacts section expanded, so
        // newly loaded contacts appear in the results.
        if( searchEditText.getText() != null && searchEditText.getText().length() > 0 ){
            searchSections(ContactSection.CONTACT);
        }
    }

    private void submitSelection() {
        // selectedContact must already be set, either by a MAIN row tap or by a submit, before the
        // add button can reach this.
        if( !isSubmitEnabled(selectedContact.number) ) return;
        selectSubject.onNext(selectedContact);
    }

}
