/*
 * Screen where the user types digits, asks the presenter for matching numbers, picks one from a
 * list and moves on to the paid join screen. Submitting disables input and calls the presenter.
 * The presenter answers through showNumberList or onInvalidAgency, and both turn input back on.
 * Results are sorted by how close they are to the typed digits. Picking an item enables confirm,
 * and confirm stores the chosen number and replaces this screen with PaidJoinFragment, passing it
 * the service and that number.
 */
package com.evdeto.vas.ui.service.serviceinfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.ServiceDto;

import app.numberplus.NumberItem;
import app.format.AlveNixTextUtils;
import analytics.Analytics;
import app.ringtone.RingtoneSettings;
import app.mvp.BaseFragment;
import app.velteto.PaidJoinFragment;
import app.velteto.ServiceComparator;
import app.velteto.ServiceViewClickForwarder;
import app.velteto.PlusNumConfirmClickForwarder;
import app.velteto.PlusNumBackClickForwarder;
import app.velteto.PlusNumClearClickForwarder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlusNumSettingFragment extends BaseFragment<PlusNumSettingPresenter> implements PlusNumSettingView, LetteringAdapter.OnItemSelectedListener {

    private EditText numberInput;
    private Button changeButton;
    private Button confirmButton;
    private RecyclerView recyclerView;
    private LetteringAdapter numberAdapter;

    /**
     * Label of the item picked in the list, or null when nothing is picked; confirmPlusNumber does
     * nothing while it is null.
     */
    private String selectedNumber;
    /**
     * Service read from the serviceInfo argument and handed on unchanged to the next screen under
     * the same key.
     */
    private ServiceDto serviceDto;
    private LinearLayout resultLayout;
    private TextView resultText;
    private ConstraintLayout settingButtonLayout;
    private ViewGroup resultContainer;
    private View cancelButton;

    // The change button is enabled only once at least four digits are typed
    private final TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            changeButton.setEnabled(editable.length() >= 4);
        }
    };

    @Override
    protected PlusNumSettingPresenter createPresenter() {
        return new PlusNumSettingPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_plus_num_setting, container, false);

        getActivity().setTitle(R.string.service_num_plus_title);

        // The arguments must carry a serviceInfo parcel, because the screen log below reads its
        // name and there is no check for null there.
        if(getArguments() != null) {
            this.serviceDto = getArguments().getParcelable("serviceInfo");
        }

        numberInput = (EditText) rootView.findViewById(R.id.number_input);
        numberInput.addTextChangedListener(textWatcher);

        changeButton = (Button) rootView.findViewById(R.id.number_change);
        changeButton.setOnClickListener(new ServiceViewClickForwarder(this));

        rootView.findViewById(R.id.btn_left).setOnClickListener(new PlusNumBackClickForwarder(this));
        confirmButton = (Button) rootView.findViewById(R.id.btn_right);
        confirmButton.setOnClickListener(new PlusNumConfirmClickForwarder(this));

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        numberAdapter = new LetteringAdapter(getContext());
        numberAdapter.setItemSelectedListener(this);
        recyclerView.setAdapter(numberAdapter);

        resultLayout = (LinearLayout) rootView.findViewById(R.id.result_layout);
        settingButtonLayout = (ConstraintLayout) rootView.findViewById(R.id.setting_button_layout);
        resultText = (TextView) rootView.findViewById(R.id.result_text);
        resultContainer = (ViewGroup) rootView.findViewById(R.id.result_container);

        cancelButton = rootView.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new PlusNumClearClickForwarder(this));

        // Logs the screen under a fixed format combined with the service name after
        // AlveNixTextUtils.removeWhitespace.
        Analytics.getInstance().logScreen(getActivity(), String.format("상품결제 전 설정_%s", AlveNixTextUtils.removeWhitespace(serviceDto.name)));

        return rootView;
    }

    @Override
    public void onInvalidAgency() {
        setInputsEnabled(true);
        setResultVisible(false);

        showToastRes(R.string.global_menu_invalid_agency_id, 0);
    }

    /**
     * The top back-stack entry is popped before the replace is committed, and the new transaction
     * then adds its own entry.
     */
    public void showNextFragment(Bundle bundle) {
        getActivity().getSupportFragmentManager().popBackStack();

        Fragment nextFragment = new PaidJoinFragment();

        nextFragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.service_container, nextFragment).addToBackStack(null).commit();
    }

    @Override
    public void showNumberList(List<NumberItem> result) {
        // Null and empty lists are handled the same way: the result area and the setting buttons
        // are hidden.
        final boolean hasResult = result != null && result.size() > 0;

        setInputsEnabled(true);
        setResultVisible(hasResult);
        // Clears any earlier selection so confirm stays disabled until the user picks from the new
        // list.
        onItemSelected(null);

        if(hasResult) {
            // Sorts the caller's list in place before the adapter gets it; ServiceComparator is
            // given this fragment.
            Collections.sort(result, new ServiceComparator(this));

            String input = numberInput.getText().toString();
            // The filter text is set from the current input before the items arrive, and the same
            // text is echoed in resultText.
            numberAdapter.setFilterText(input);
            numberAdapter.setItems(result);
            resultText.setText(input);
        }
    }

    @Override
    public void onItemSelected(NumberItem item) {
        // A null item clears the selection, and confirm is enabled exactly when an item is held.
        selectedNumber = item != null ? item.label : null;
        confirmButton.setEnabled(item != null);
    }

    @Override
    public void clearScreen() {
        showInView(resultContainer, R.color.white);
    }

    /**
     * These static entry points take the fragment as a parameter and call its private click
     * handlers, so code outside the class can reach them.
     */
    public static void onBackButtonClick(PlusNumSettingFragment fragment, View view) {
        fragment.goBack(view);
    }

    public static void onClearButtonClick(PlusNumSettingFragment fragment, View view) {
        fragment.clearInput(view);
    }

    public static void onChangeButtonClick(PlusNumSettingFragment fragment, View view) {
        fragment.submitNumberInput(view);
    }

    public static void onRightButtonClick(PlusNumSettingFragment fragment, View view) {
        fragment.confirmPlusNumber(view);
    }

    /**
     * Static bridge to the private distance comparison.
     */
    public static int compareNumbers(PlusNumSettingFragment fragment, NumberItem left, NumberItem right) {
        return fragment.compareByDistance(left, right);
    }

    private int compareByDistance(NumberItem left, NumberItem right) {
        // Orders items by numberDifference from smallest to largest, so exact matches on the last
        // four digits come first.
        return numberDifference(left) - numberDifference(right);
    }

    // 0 when the last four digits match the input, otherwise the distance between the input and the preceding four digits
    private int numberDifference(NumberItem item) {
        int val = Integer.parseInt(numberInput.getText().toString());
        int len = item.label.length();
        int item2 = Integer.parseInt(item.label.substring(len-4));
        int item3 = Integer.parseInt(item.label.substring(len-8, len-4));

        return val == item2 ? 0 : Math.abs(val - item3);
    }

    private void submitNumberInput(View view) {
        submitNumber();
    }

    private void submitNumber() {
        // The inputs stay disabled until showNumberList or onInvalidAgency enables them again, so
        // a second request cannot start from these controls while one is running.
        hideSoftKeyboard();
        setInputsEnabled(false);

        presenter.requestMultiNo(numberInput.getText().toString());
    }

    /**
     * Enables or disables the text field, the change button and the cancel button together.
     */
    private void setInputsEnabled(boolean enabled) {
        numberInput.setEnabled(enabled);
        changeButton.setEnabled(enabled);
        cancelButton.setEnabled(enabled);
    }

    private void goBack(View view) {
        getActivity().onBackPressed();
    }

    private void confirmPlusNumber(View view) {
        // Confirm is enabled only while an item is selected, and this check also guards calls that
        // arrive from elsewhere.
        if(selectedNumber != null) {
            Analytics.getInstance().logEvent("purchase_item", "item_name", "가입전설정_click");
            // Saves the chosen number through RingtoneSettings before the screen changes.
            RingtoneSettings.setNumber(getContext(), selectedNumber);

            final Bundle args = new Bundle();

            // serviceInfo is the same key onCreateView reads, and numberList holds just the chosen
            // number.
            args.putParcelable("serviceInfo", serviceDto);

            final ArrayList<String> numberList = new ArrayList<>();
            numberList.add(selectedNumber);
            args.putStringArrayList("numberList", numberList);

            showNextFragment(args);
        }
    }

    private void clearInput(View view) {
        // Clearing the text fires the text watcher, which disables the change button because the
        // length is now below four.
        numberInput.setText("");
    }

    /**
     * The result layout and the setting button layout are always shown or hidden together.
     */
    private void setResultVisible(boolean visible) {
        resultLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        settingButtonLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
