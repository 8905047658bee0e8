/*
 * Registers a new safe number or reissues an existing one, with a label type chosen by the user.
 * The launch intent from newIntent carries numberInfo and naCode; when numberInfo is missing the
 * screen treats the number as new. onCreate reads the intent, looks up the service for naCode
 * once, binds the text, click and radio streams and the view model's LiveData, then sets up the
 * candidate list. Picking a candidate calls registerNumber or reissueNumber with the current
 * actionType. finishWithResult either opens the service screen for naCode (new number) or returns
 * RESULT_OK with the number. Public static access methods expose the private handlers to listener
 * classes in other packages.
 */
package com.evdeto.vas.ui.service.safecall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import app.binding.SafeCallNumberBinding;
import app.format.AlveNixTextUtils;
import app.safecall.presenter.IssueNumberConsumer;
import app.safecall.presenter.IssueNumberTaggedConsumer;
import app.safecall.presenter.IssueSafeNumberViewModel;
import app.safecall.presenter.LiveDataPredicate;
import app.safecall.presenter.MapPredicate;
import app.safecall.presenter.MessageConsumer;
import safenumber.NumberInfoObserver;
import safenumber.NumberListObserver;
import app.safecall.presenter.ObjectConsumer;
import app.safecall.presenter.SafeNumberLiveDataFunction;
import app.safecall.presenter.SafeNumberMapFunction;
import app.safecall.presenter.SafeNumberSelectedConsumer;
import app.safecall.presenter.SafeNumberTaggedConsumer;
import app.safecall.presenter.ServiceDtoMapper;
import app.safecall.presenter.ServiceDtoPredicate;
import app.safecall.presenter.StringItemListener;
import app.safecall.presenter.StringListAdapter;
import app.service.codes.ServiceCodeMapper;
import app.ui.BaseActivity;

import analytics.Analytics;
import app.coloring.ErrorLogger;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import io.reactivex.Observable;

import com.galtanor.vas.R;
import com.evdeto.vas.MainApplication;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.model.remote.dto.safecall.NumberInfoDto;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class IssueSafeNumberActivity extends BaseActivity<IssueSafeNumberViewModel>
        implements StringItemListener {

    private SafeCallNumberBinding binding;

    /**
     * Comes from the intent or is created new; a null number field means register and a set one
     * means reissue.
     */
    private NumberInfoDto numberInfo;
    private StringListAdapter numberAdapter;
    private String naCode;

    /**
     * True only when the intent had no numberInfo; finishWithResult uses it to choose between
     * opening the service screen and returning a result.
     */
    private boolean isNewNumber = false;
    /**
     * Message shown by finishWithResult; switched to the modify message when a reissue starts.
     */
    private int titleResId = R.string.safe_call_success_issue_number;
    /**
     * Starts as an empty string, so the getTitle() fallback in bindObservers is used only if
     * setNumberTitle stores null.
     */
    private String customTitle = "";

    // 0 = 일반, 1 = 주차, 2 = 거래
    private int actionType;

    /**
     * Public static bridges to private members; the wrapped calls pass any checked exception
     * through rethrow unchanged.
     */
    public static void accessLogGeneralItemView(IssueSafeNumberActivity activity, String title, Object o) {
        try {
            activity.logGeneralItemView(title, o);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void accessLogSecondItemView(IssueSafeNumberActivity activity, String title, Object o) {
        try {
            activity.logSecondItemView(title, o);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void accessFinishWithResult(IssueSafeNumberActivity activity, NumberInfoDto number) {
        activity.finishWithResult(number);
    }

    public static String accessGetServiceName(ServiceDto serviceDto) {
        try {
            return getServiceName(serviceDto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static boolean accessIsMapPresent(Map map) {
        try {
            return isMapPresent(map);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void accessValidateInput(IssueSafeNumberActivity activity, CharSequence charSequence) {
        try {
            activity.validateInput(charSequence);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void accessUpdateAdapter(IssueSafeNumberActivity activity, List list) {
        activity.updateAdapter(list);
    }

    public static void accessSetNumberTitle(IssueSafeNumberActivity activity, String title) {
        try {
            activity.setNumberTitle(title);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static Map accessExtractMap(LiveData mapLiveData) {
        try {
            return extractMap(mapLiveData);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void accessOnSaveClick(IssueSafeNumberActivity activity, Object o) {
        try {
            activity.onSaveClick(o);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static boolean accessIsServicePresent(ServiceDto serviceDto) {
        try {
            return isServicePresent(serviceDto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void accessLogTradeItemView(IssueSafeNumberActivity activity, String title, Object o) {
        try {
            activity.logTradeItemView(title, o);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static ServiceDto accessFindService(IssueSafeNumberActivity activity, Map map) {
        try {
            return activity.findService(map);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static boolean accessIsDataPresent(LiveData mapLiveData) {
        try {
            return isDataPresent(mapLiveData);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The extra keys must match those read in onCreate; passing a null numberInfoDto makes the
     * screen issue a new number.
     */
    public static Intent newIntent(Context context, NumberInfoDto numberInfoDto, String naCode) {
        final Intent intent = new Intent(context, IssueSafeNumberActivity.class);
        intent.putExtra("numberInfo", numberInfoDto);
        intent.putExtra("naCode", naCode);
        return intent;
    }

    @Override
    protected Class<IssueSafeNumberViewModel> createViewModelClass() {
        return IssueSafeNumberViewModel.class;
    }

    @Override
    public void onBackPressed() {
        // Marks the result as cancelled so a caller waiting for a result can tell it apart from
        // the RESULT_OK of finishWithResult.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (SafeCallNumberBinding) DataBindingUtil.setContentView(this, R.layout.activity_issue_safe_number);
        setContentView(binding.getRoot());

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // A missing extra turns the screen into new-number mode with a fresh NumberInfoDto, whose
        // null number later selects registerNumber.
        numberInfo = (NumberInfoDto) getIntent().getParcelableExtra("numberInfo");
        if (null == numberInfo) {
            isNewNumber = true;
            numberInfo = new NumberInfoDto(1);
        }

        naCode = getIntent().getStringExtra("naCode");

        viewModel = ViewModelProviders.of(this, androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(IssueSafeNumberViewModel.class);
        // bindSearchStream runs before bindObservers, which reads customTitle into the analytics
        // title.
        bindSearchStream();
        bindObservers();

        setupView();
    }

    private void bindSearchStream() {
        final MainApplication application = (MainApplication) getApplication();

        // Observable.just emits the LiveData object once, so this chain runs a single time during
        // onCreate; each filter drops the value when a step yields nothing, for example when
        // naCode has no service, and then the consumer is never called.
        Observable.just(application.getServiceManager().getServiceMap())
                .filter(LiveDataPredicate.INSTANCE)
                .map(SafeNumberLiveDataFunction.INSTANCE)
                .filter(MapPredicate.INSTANCE)
                .map(new SafeNumberMapFunction(this))
                .filter(ServiceDtoPredicate.INSTANCE)
                .map(ServiceDtoMapper.INSTANCE)
                .subscribe(new IssueNumberConsumer(this), ErrorLogger.INSTANCE);
    }

    private void bindObservers() {
        // Spaces are stripped so the analytics item names contain none.
        final String currentTitle = null != customTitle ? customTitle : getTitle().toString();
        final String title = AlveNixTextUtils.removeWhitespace(currentTitle);
        RxTextView.textChanges(binding.inputNumber).subscribe(new MessageConsumer(this));

        // throttleFirst passes the first click and drops any others within 500 ms, so a double tap
        // fires once.
        RxView.clicks(binding.changeButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new ObjectConsumer(this));

        // normal -> 0 (일반), parking -> 1 (주차), deal -> 2 (거래)
        RxView.clicks(binding.radioNormal)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new IssueNumberTaggedConsumer(this, title));

        RxView.clicks(binding.radioParking)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new SafeNumberTaggedConsumer(this, title));

        RxView.clicks(binding.radioDeal)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new SafeNumberSelectedConsumer(this, title));

        // Both observers are tied to this activity's lifecycle, so they stop delivering once it is
        // destroyed.
        viewModel.numberList.observe(this, new NumberListObserver(this));
        viewModel.selectedNumber.observe(this, new NumberInfoObserver(this));
    }

    private void setupView() {

        // An existing number means the screen edits rather than issues, so the title is changed.
        if (null != numberInfo.number) {
            setTitle(R.string.service_title_safecall_modify);
        }

        numberAdapter = new StringListAdapter();
        binding.numberList.setAdapter(numberAdapter);

        // Candidate picks come back to onItemSelected.
        numberAdapter.setListener(this);
        binding.inputNumber.requestFocus();
    }

    private void validateInput(CharSequence charSequence) throws Exception {
        // The change button needs at least four characters; for example, "123" leaves it disabled
        // and "1234" enables it.
        binding.changeButton.setEnabled(charSequence.length() >= 4);
    }

    private void onSaveClick(Object o) throws Exception {
        // The keyboard is hidden before the lookup so it does not cover the results.
        hideSoftKeyboard();
        viewModel.fetchNumberInfo(binding.inputNumber.getText().toString());
    }

    private void logGeneralItemView(String title, Object o) throws Exception {
        // Each label handler sets actionType and logs the title with the label; for a title "X"
        // this one logs "X_번호라벨_일반".
        actionType = 0;
        Analytics.getInstance().logEvent("view_item", "item_name", String.format("%s_번호라벨_일반", title));
    }

    private void logSecondItemView(String title, Object o) throws Exception {
        actionType = 1;
        Analytics.getInstance().logEvent("view_item", "item_name", String.format("%s_번호라벨_주차", title));
    }

    private void logTradeItemView(String title, Object o) throws Exception {
        actionType = 2;
        Analytics.getInstance().logEvent("view_item", "item_name", String.format("%s_번호라벨_거래", title));
    }

    private void updateAdapter(List<String> list) {
        numberAdapter.replaceItems(list);
    }

    @Override
    public void onItemSelected(String s) {
        // Register uses the index of a new entry; reissue replaces the existing number with the
        // picked string s.
        final NumberInfoDto info = numberInfo;
        final String number = info.number;
        if (null == number) {
            viewModel.registerNumber(info.index, s, actionType);
        } else {
            // Set before the request so finishWithResult shows the modify message for this path.
            titleResId = R.string.safe_call_success_modify_number;
            viewModel.reissueNumber(number, s, actionType);
        }
    }

    private void finishWithResult(NumberInfoDto number) {
        // Toast first, then either navigation or a result; both paths end in dismissDialog.
        showToastRes(titleResId, 0);
        if (isNewNumber) {
            // A new number goes on to the service screen that ServiceCodeMapper gives for naCode,
            // carrying the issued number.
            final Intent intent = new Intent(getContext(), ServiceCodeMapper.activityForCode(naCode));
            intent.putExtra("naCode", naCode);
            intent.putExtra("numberInfo", number);
            startActivity(intent);
        } else {
            final Intent intent = new Intent();
            intent.putExtra("numberInfo", number);
            setResult(RESULT_OK, intent);
        }
        dismissDialog();
    }

    private ServiceDto findService(Map<String, ServiceDto> map) throws Exception {
        // Returns null when naCode has no entry, which ends the search stream at its null check.
        return map.get(naCode);
    }

    private static boolean isServicePresent(ServiceDto serviceDto) throws Exception {
        return null != serviceDto;
    }

    private static String getServiceName(ServiceDto serviceDto) throws Exception {
        return serviceDto.name;
    }

    private void setNumberTitle(String title) throws Exception {
        customTitle = title;
    }

    /**
     * These static helpers each take one unwrapping step, from LiveData to map to value, and are
     * exposed through the access methods.
     */
    private static boolean isDataPresent(LiveData<Map<String, ServiceDto>> mapLiveData)
            throws Exception {
        return null != mapLiveData;
    }

    private static Map<String, ServiceDto> extractMap(LiveData<Map<String, ServiceDto>> mapLiveData)
            throws Exception {
        return mapLiveData.getValue();
    }

    private static boolean isMapPresent(Map<String, ServiceDto> serviceDtoMap) throws Exception {
        return null != serviceDtoMap;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable unchanged; nothing is wrapped.
        throw (T) thrown;
    }

}
