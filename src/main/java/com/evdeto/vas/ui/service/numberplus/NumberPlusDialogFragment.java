/*
 * A dial-pad screen that builds a number from key presses, shows it formatted, and filters the
 * repository's contacts by that number with the matching digits highlighted. show2 creates the
 * fragment, stores the close listener and service code, and adds it with a slide animation to
 * android.R.id.content on the back stack. onCreateView wires the keys, list and contact observer;
 * onViewCreated then calls resetInput, so enteredNumber exists before any key can be pressed. Call
 * and SMS keys pass the buffer and service code to PhoneUriUtils to build the intent URI;
 * dismissDialog pops the back stack and notifies the listener.
 */
package com.evdeto.vas.ui.service.numberplus;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

import app.numberplus.CallDialListAdapter;
import app.numberplus.NumberPlusCancelClickListener;
import app.numberplus.NumberPlusDeleteClickListener;
import app.numberplus.NumberPlusDialClickListener;
import app.numberplus.NumberPlusEditClickListener;
import app.numberplus.NumberPlusHelpClickListener;
import app.numberplus.NumberPlusInfoClickListener;
import app.numberplus.NumberPlusListObserver;
import app.numberplus.NumberPlusMenuClickListener;
import app.numberplus.NumberPlusRefreshClickListener;
import app.numberplus.NumberPlusSaveClickListener;
import app.numberplus.NumberPlusShareClickListener;
import app.numberplus.NumberPlusToggleClickListener;
import app.numberplus.PhoneUriUtils;

import app.calllog.AppRepository;
import app.calllog.Contact;

import app.util.Logger;

import analytics.Analytics;

import com.evdeto.vas.ui.service.view.ScrollToPositionObserver;

import java.util.ArrayList;
import java.util.List;

public class NumberPlusDialogFragment extends DialogFragment {

    /**
     * Implemented by NumberPlusContactFragment to re-enable its view when this screen closes.
     */
    interface NumberPlusCloseListener {
        void closeDialog();
    }

    /**
     * Raw characters typed, without the formatting separators shown in numberView; null until
     * onViewCreated calls resetInput, and replaced by each resetInput call.
     */
    private StringBuilder enteredNumber;

    private TextView numberView;

    /**
     * Holds only the filtered matches; emptied when the query becomes empty.
     */
    private CallDialListAdapter contactAdapter;

    /**
     * The repository's shared contact list; filterContacts reads its current value on every
     * search.
     */
    private LiveData<List<Contact>> contactsLiveData;

    /**
     * Last query given to applySearchQuery; null until the first key changes the number, which
     * makes onContactsChanged skip filtering until typing starts.
     */
    private String searchQuery;

    /**
     * Set by show2 or restored from the arguments in onCreate; used for the analytics check, the
     * adapter and URI building.
     */
    private String serviceCode;

    private NumberPlusCloseListener closeListener;
    /**
     * setKeypadEnabled walks only the direct children of this layout.
     */
    private ViewGroup keypadLayout;

    private static NumberPlusDialogFragment createInstance() {
        NumberPlusDialogFragment fragment = new NumberPlusDialogFragment();
        return fragment;
    }

    // Static entry points for the keypad click listeners and the contact observer of
    // app.numberplus.
    public static void dispatchKeypadTouchG(NumberPlusDialogFragment fragment, View view) {
        fragment.onKeypadClick(view);
    }

    public static void dispatchKeypadTouchH(NumberPlusDialogFragment fragment, View view) {
        fragment.onKeypadClick(view);
    }

    public static void dispatchKeypadTouchI(NumberPlusDialogFragment fragment, View view) {
        fragment.onKeypadClick(view);
    }

    public static void dispatchKeypadTouchK(NumberPlusDialogFragment fragment, View view) {
        fragment.onKeypadClick(view);
    }

    public static void dispatchKeypadTouchL(NumberPlusDialogFragment fragment, View view) {
        fragment.onKeypadClick(view);
    }

    public static void dispatchKeypadTouchM(NumberPlusDialogFragment fragment, View view) {
        fragment.onKeypadClick(view);
    }

    public static void dispatchKeypadTouchV(NumberPlusDialogFragment fragment, View view) {
        fragment.onKeypadClick(view);
    }

    public static void dispatchKeypadTouchW(NumberPlusDialogFragment fragment, View view) {
        fragment.onKeypadClick(view);
    }

    public static void dispatchKeypadTouchX(NumberPlusDialogFragment fragment, View view) {
        fragment.onKeypadClick(view);
    }

    public static void dispatchKeypadTouchY(NumberPlusDialogFragment fragment, View view) {
        fragment.onKeypadClick(view);
    }

    public static void dispatchKeypadTouchZ(NumberPlusDialogFragment fragment, View view) {
        fragment.onKeypadClick(view);
    }

    /**
     * The raw list argument is not used; onContactsChanged filters again from contactsLiveData.
     */
    public static void dispatchContactsChanged(NumberPlusDialogFragment fragment, List contacts) {
        fragment.onContactsChanged(contacts);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logDebug("PlusCallDialog", " >> onCreate");
        // The arguments carry only serviceCode, so this restores it when the system recreates the
        // fragment without show2.
        if (getArguments() != null) serviceCode = getArguments().getString("serviceCode");
        setCancelable(false);
        // Lets onPrepareOptionsMenu run, which empties the host's menu while this screen is shown.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View contentView = inflater.inflate(R.layout.fragment_number_plus_call, container, false);
        Toolbar toolbar = (Toolbar) contentView.findViewById(R.id.toolbar);
        toolbar.setTitle(requireActivity().getTitle());
        numberView = (TextView) contentView.findViewById(R.id.number_view);
        // The watcher reformats the text after each setText in updateNumberView, so the display
        // can contain separators the buffer lacks.
        numberView.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        keypadLayout = (ViewGroup) contentView.findViewById(R.id.lockscreen_keyboard);

        // Every key ends in onKeypadClick, which tells the keys apart by view id.
        contentView.findViewById(R.id.btn_0).setOnClickListener(new NumberPlusSaveClickListener(this));
        contentView.findViewById(R.id.btn_1).setOnClickListener(new NumberPlusEditClickListener(this));
        contentView.findViewById(R.id.btn_2).setOnClickListener(new NumberPlusRefreshClickListener(this));
        contentView.findViewById(R.id.btn_3).setOnClickListener(new NumberPlusInfoClickListener(this));
        contentView.findViewById(R.id.btn_4).setOnClickListener(new NumberPlusToggleClickListener(this));
        contentView.findViewById(R.id.btn_5).setOnClickListener(new NumberPlusHelpClickListener(this));
        contentView.findViewById(R.id.btn_6).setOnClickListener(new NumberPlusShareClickListener(this));
        contentView.findViewById(R.id.btn_7).setOnClickListener(new NumberPlusMenuClickListener(this));
        contentView.findViewById(R.id.btn_8).setOnClickListener(v -> onKeypadClick(v));
        contentView.findViewById(R.id.btn_9).setOnClickListener(v -> onKeypadClick(v));
        contentView.findViewById(R.id.btn_star).setOnClickListener(v -> onKeypadClick(v));
        contentView.findViewById(R.id.btn_sharp).setOnClickListener(v -> onKeypadClick(v));
        contentView.findViewById(R.id.btn_back).setOnClickListener(new NumberPlusDeleteClickListener(this));
        contentView.findViewById(R.id.btn_call).setOnClickListener(new NumberPlusDialClickListener(this));
        contentView.findViewById(R.id.btn_hide).setOnClickListener(new NumberPlusCancelClickListener(this));
        contentView.findViewById(R.id.btn_sms).setOnClickListener(v -> onKeypadClick(v));

        contactAdapter = new CallDialListAdapter(getContext());
        // serviceCode must already be set, which onCreate or show2 ensures before the view is
        // created.
        contactAdapter.setProductCode(serviceCode);
        final RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(contactAdapter);
        contactAdapter.registerAdapterDataObserver(new ScrollToPositionObserver(recyclerView));

        contactsLiveData = AppRepository.getInstance().getContacts();
        contactsLiveData.observe(this, new NumberPlusListObserver(this));

        // The on-screen keypad supplies all input, so the soft keyboard is kept hidden.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Toolbar navigation closes the screen the same way as btn_hide.
        toolbar.setNavigationOnClickListener(v -> dismissDialog());
        return contentView;
    }

    private void onKeypadClick(View target) {

        // Keys are told apart by view id; any id not listed falls to the default branch, which
        // requires the view to be a Button.
        switch (target.getId()) {
            case R.id.btn_call:
                // The event is logged before validation, so it is recorded even when the number is
                // empty.
                if (serviceCode.equalsIgnoreCase("NA00004073"))
                    Analytics.getInstance().logEvent("view_item", "item_name", "넘버플러스II_통화");
                if (!validateNumber()) return;
                // ACTION_CALL places the call directly, which Android allows only when the app
                // holds the CALL_PHONE permission.
                startActivity(new Intent(Intent.ACTION_CALL, PhoneUriUtils.buildTelUri(serviceCode, enteredNumber.toString())));
                break;
            case R.id.btn_sms:
                if (serviceCode.equalsIgnoreCase("NA00004073"))
                    Analytics.getInstance().logEvent("view_item", "item_name", "넘버플러스II_문자");
                if (!validateNumber()) return;
                // ACTION_SENDTO with the built URI opens a messaging app addressed to the number.
                startActivity(new Intent(Intent.ACTION_SENDTO, PhoneUriUtils.buildSmsUri(serviceCode, enteredNumber.toString())));
                break;
            case R.id.btn_hide:
                dismissDialog();
                break;

            case R.id.btn_back:
                // On an empty buffer nothing happens; "0101" becomes "010".
                if (enteredNumber.length() > 0) {
                    int lastIndex = enteredNumber.length() - 1;
                    enteredNumber.deleteCharAt(lastIndex);
                    updateNumberView(enteredNumber.toString());
                }
                break;
            default:
                Button button = (Button) target;
                // The button's label is appended, so pressing the key labelled "5" after "01"
                // gives "015".
                enteredNumber.append(button.getText());
                updateNumberView(enteredNumber.toString());
                break;
        }
    }

    private void updateNumberView(String entered) {
        numberView.setText(entered);
        // Every change to the shown number also re-runs the contact search with the raw buffer.
        applySearchQuery(entered);
    }

    /**
     * 다이얼로그 표시
     *
     * @param listener 다이얼로그 닫기 리스너
     * @return 새로 생성된 다이얼로그 객체
     */
    public static NumberPlusDialogFragment show2(FragmentManager fragmentManager, NumberPlusCloseListener listener, String serviceCode) {
        Logger.logDebug("PlusCallDialog", " >> show");
        Bundle args = new Bundle();
        // The listener is stored only on this instance. The service code is also kept in the
        // arguments bundle so it survives recreation.
        NumberPlusDialogFragment fragment = NumberPlusDialogFragment.createInstance();
        fragment.closeListener = listener;
        fragment.serviceCode = serviceCode;
        args.putString("serviceCode", serviceCode);
        fragment.setArguments(args);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom,
                R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        // The transaction is committed asynchronously; the back stack entry is what dismissDialog
        // pops.
        fragmentTransaction.add(android.R.id.content, fragment).addToBackStack(null).commit();

        return fragment;
    }

    private boolean validateNumber() {
        if (enteredNumber.length() == 0) {
            Toast.makeText(getContext(), R.string.service_num_plus_empty_number, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Removes every item each time the menu is prepared, so no host actions appear over this
        // screen.
        menu.clear();
    }

    public void resetInput() {
        enteredNumber = new StringBuilder();
        // Needs keypadLayout, so it may run only after onCreateView has assigned it.
        setKeypadEnabled(true);
    }

    public void applySearchQuery(String query) {
        this.searchQuery = query;
        // An empty query would be found in every number by indexOf, so the list is cleared
        // instead.
        if (query.length() == 0) {
            contactAdapter.clearItems();
            return;
        }

        final ArrayList<Contact> items = filterContacts(query);
        contactAdapter.setItems(items);
    }

    private ArrayList<Contact> filterContacts(String query) {
        final ArrayList<Contact> searchList = new ArrayList<Contact>();
        final String lowerCase = query.toLowerCase();

        final List<Contact> rawList = contactsLiveData.getValue();
        // Before the repository has loaded, the search yields an empty list.
        if (null == rawList) return searchList;

        for (Contact contact : rawList) {
            final String number = contact.number;
            if (number == null) continue;

            final SpannableStringBuilder found = highlightMatch(lowerCase, number);
            if (found != null) {
                // The highlighted span goes on a new Contact, so the repository's shared objects
                // are left unchanged.
                final Contact item = new Contact(contact.number);
                item.name = contact.name;
                item.numberSpannable = found;
                searchList.add(item);
            }
        }

        return searchList;
    }

    private SpannableStringBuilder highlightMatch(String query, String target) {
        if (query == null || target == null) return null;
        // Dashes are removed from both sides: query "1234" against "010-1234-5678" searches
        // "01012345678", finds index 3, and colours characters 3 to 7.
        final String strippedQuery = query.replaceAll("-", "");
        final String strippedTarget = target.replaceAll("-", "");

        final int idx = strippedTarget.indexOf(strippedQuery);
        if (idx > -1) {
            // The result holds the dash-free number, so matches are displayed without separators.
            final SpannableStringBuilder ssb = new SpannableStringBuilder(strippedTarget);
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_point)), idx, idx + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ssb;
        } else {
            return null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so the keypad views exist when resetInput enables them.
        resetInput();
    }

    private void onContactsChanged(List<Contact> contacts) {
        // Re-applies the stored query so the list follows contact changes made while typing.
        if (searchQuery != null) applySearchQuery(searchQuery);
    }


    public void setKeypadEnabled(boolean enabled) {
        final int childCount = keypadLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = keypadLayout.getChildAt(i);
            // Only direct children change state; views nested deeper keep their own.
            child.setEnabled(enabled);
        }
    }

    /**
     * closeListener is assigned by show2 but is null after the system recreates the fragment, and
     * then no listener is notified. Both the hide button and the toolbar navigation end here.
     */
    private void dismissDialog() {
        // show2 adds one back stack entry, so this pop removes the screen; popBackStack is
        // asynchronous and the listener below is called right after scheduling it.
        if (getFragmentManager().getBackStackEntryCount() > 0)
            getFragmentManager().popBackStack();

        if (closeListener != null) closeListener.closeDialog();
    }

}
