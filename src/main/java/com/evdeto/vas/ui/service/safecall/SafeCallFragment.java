/*
 * Hosts one safe number: a header with its label title, formatted number, and modify and delete
 * buttons, plus a pager with two child tabs, call logs and settings, that receive the number and
 * naCode as arguments. The number comes from the fragment arguments or, when the arguments lack
 * it, from the first entry of the number list in the activity-scoped SafeCallViewModel. updateView
 * and setupTabs both do nothing until the number is known. Modify leads to IssueSafeNumberActivity
 * and back through onActivityResult. Deletion goes through a confirmation dialog; onDeleteConfirm
 * requests base info for the number, and onDeleteDone leaves the screen and reloads the list.
 */
package com.evdeto.vas.ui.service.safecall;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import analytics.Analytics;
import ui.service.base.ServiceBaseFragment;
import com.jakewharton.rxbinding2.view.RxView;
import app.binding.TarsTabLayoutBinding;
import app.format.AlveNixTextUtils;
import app.safecall.presenter.SafeCallBaseViewModel;
import app.safecall.presenter.SafeCallDialogCancelListener;
import app.safecall.presenter.SafeCallModifyConfirmListener;
import app.safecall.presenter.SafeCallNumbersLoadedObserver;
import app.safecall.presenter.SafeCallUtils;
import app.safecall.presenter.SafeCallViewModel;
import app.safecall.presenter.SafeNumberFragment;
import app.safecall.presenter.DialogAcceptListener;
import app.safecall.presenter.DialogConfirmListener;
import app.safecall.presenter.DialogDismissListener;
import app.safecall.presenter.GenericConsumer;
import app.safecall.presenter.ResultConsumer;
import app.safecall.presenter.ResultObserver;
import app.safecall.presenter.StringObserver;
import app.tars.bridge.TarsResultStatus;

import com.google.android.material.tabs.TabLayout;
import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.safecall.NumberInfoDto;
import com.evdeto.vas.ui.service.view.TabPagerAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

//안심번호
public class SafeCallFragment extends ServiceBaseFragment<SafeCallBaseViewModel>
        implements TarsResultStatus {

    private TarsTabLayoutBinding binding;

    private SafeCallViewModel safeCallViewModel;

    /**
     * Null until the arguments or the first loaded list supply it. It is replaced by the edited
     * number when IssueSafeNumberActivity returns OK.
     */
    private NumberInfoDto numberInfo;

    private CallLogListFragment callLogFragment;

    private SafeCallSettingFragment settingFragment;

    /**
     * Registered in onCreate only when the arguments lack a number, and removed by the first
     * updateView that has one.
     */
    private Observer<List<NumberInfoDto>> numberObserver =
            new SafeCallNumbersLoadedObserver(this);

    public static void showErrorCallback(SafeCallFragment fragment, String error) {
        fragment.showError(error);
    }

    /**
     * Lets a handler declared to throw Exception be called from a method that declares nothing.
     * rethrow passes any failure on unchanged.
     */
    public static void onModifyAcceptedCallback(SafeCallFragment fragment, Object value) {
        try {
            fragment.onModifyAccepted(value);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void onDeleteDoneCallback(SafeCallFragment fragment, BaseDto result) {
        fragment.onDeleteDone(result);
    }

    public static void onModifyConfirmCallback(SafeCallFragment fragment,
                                        DialogInterface dialog, int which) {
        fragment.onModifyConfirm(dialog, which);
    }

    /**
     * The ignoreDialogClick methods chain into one another and end in empty bodies, so a button
     * wired to them adds no action of its own.
     */
    public static void ignoreDialogClickE(DialogInterface dialog, int which) {
        ignoreDialogClickD(dialog, which);
    }

    public static void onNumbersLoadedCallback(SafeCallFragment fragment,
                                        List<NumberInfoDto> numbers) {
        fragment.onNumbersLoaded(numbers);
    }

    public static void onDeleteConfirmCallback(SafeCallFragment fragment,
                                        DialogInterface dialog, int which) {
        fragment.onDeleteConfirm(dialog, which);
    }

    public static void ignoreDialogClickF(DialogInterface dialog, int which) {
        ignoreDialogClickB(dialog, which);
    }

    public static void onDeleteAcceptedCallback(SafeCallFragment fragment, Object value) {
        try {
            fragment.onDeleteAccepted(value);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void ignoreDialogClickB(DialogInterface dialog,
                                           int which) {
        // ignore
    }

    private static void ignoreDialogClickC(DialogInterface dialog,
                                           int which) {
        // ignore
    }

    public static void ignoreDialogClickA(DialogInterface dialog,
                                          int which) {
        ignoreDialogClickC(dialog, which);
    }

    private static void ignoreDialogClickD(DialogInterface dialog,
                                           int which) {
        // ignore
    }

    /**
     * Does nothing until numberInfo is known. It builds the tabs from onCreateView when the
     * arguments carried a number, and from onNumbersLoaded otherwise. Each run creates new child
     * fragments and a new pager adapter.
     */
    private void setupTabs() {
        if (numberInfo == null) {
            return;
        }

        // Both children get this same Bundle instance, so a change one makes to its arguments
        // shows in the other.
        final Bundle args = new Bundle();
        args.putParcelable("numberInfo", numberInfo);
        args.putString("naCode", naCode);

        callLogFragment = new CallLogListFragment();
        callLogFragment.setArguments(args);

        settingFragment = new SafeCallSettingFragment();
        settingFragment.setArguments(args);

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(callLogFragment, getString(R.string.list_default_calllogs_title));
        adapter.addFragment(settingFragment, getString(R.string.list_item_default_setting));

        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private String formatTitle(String format) {
        return String.format(format, AlveNixTextUtils.removeWhitespace(requireActivity().getTitle().toString()));
    }

    private void onModifyAccepted(Object value) throws Exception {
        showModifyDialog();
    }

    private void onDeleteAccepted(Object value)  throws Exception {
        showDeleteDialog();
    }

    /**
     * Leaves this screen through the activity's back handling, then asks the shared view model to
     * reload the number list.
     */
    private void onDeleteDone(BaseDto result) {
        requireActivity().onBackPressed();
        safeCallViewModel.loadNumberInfo();
    }

    private void showError(String error) {
        showConfirmDialog(
                error,
                getString(R.string.dialog_btn_confirm),
                DialogConfirmListener.INSTANCE);
    }

    /**
     * Takes the first entry only while no number is known, so later deliveries do not change the
     * shown number. Example: loading [A, B] with numberInfo null shows A, and any later list is
     * ignored. The binding exists here because a LiveData observer owned by this fragment is only
     * called once it is started, which is after onCreateView.
     */
    private void onNumbersLoaded(List<NumberInfoDto> numbers) {
        if (numbers == null || numbers.size() == 0) {
            return;
        }

        if (numberInfo != null) {
            return;
        }

        numberInfo = numbers.get(0);

        updateView();
        setupTabs();
    }

    /**
     * Ignores both dialog arguments, and numberInfo must be non-null.
     */
    private void onDeleteConfirm(DialogInterface dialog, int which) {
        viewModel.requestBaseInfo(numberInfo.number);
    }

    /**
     * 1100 is the request code that onActivityResult matches.
     */
    private void onModifyConfirm(DialogInterface dialog, int which) {
        startActivityForResult(IssueSafeNumberActivity
                .newIntent(getContext(), numberInfo, naCode), 1100);
    }

    @Override
    protected SafeCallBaseViewModel createViewModel() {
        return ViewModelProviders.of(this, androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(SafeCallBaseViewModel.class);
    }

    /**
     * Reports false, with no other effect, while the manager holding this fragment has back-stack
     * entries. Otherwise it shows the registered-date fragment and reports true.
     */
    @Override
    public boolean isSuccess() {
        // 내부 frame을 제어
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            return false;
        }

        showRegisteredDate();
        return true;
    }

    @Override
    protected void initData() {
    }

    /**
     * Runs after onCreateView, so the binding exists for the click streams.
     */
    @Override
    protected void initViews() {
        observeViewModel();
        updateView();
    }

    /**
     * Each button passes on only its first click within any 500 ms window, so a quick double tap
     * reaches the consumer once. The consumers and observers are separate classes that are given
     * this fragment.
     */
    protected void observeViewModel() {
        // 정보 수정
        RxView.clicks(binding.modifyButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new GenericConsumer(this));

        // 해지 요청
        RxView.clicks(binding.deleteButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new ResultConsumer(this));

        viewModel.baseInfo.observe(this, new ResultObserver(this));
        viewModel.errorMessage.observe(this, new StringObserver(this));
    }

    protected void updateView() {
        if (numberInfo == null) {
            return;
        }

        binding.titleText.setText(SafeCallUtils
                .titleResForType(numberInfo.labelIndex));

        binding.numberText.setText(SafeCallUtils
                .toPrefixedNumber(numberInfo.number));

        // Only this one naCode shows the notice with registeredDate, hides the delete button and
        // calls setLoading(true). Any other or null naCode hides the notice and calls
        // setLoading(false).
        if (naCode != null
                && naCode.equals("NA00004805")) {
            binding.noticeBinding.getRoot().setVisibility(View.VISIBLE);
            binding.noticeBinding.title.setText(registeredDate);
            binding.deleteButton.setVisibility(View.GONE);

            setLoading(true);

        } else {
            binding.noticeBinding.getRoot().setVisibility(View.GONE);

            setLoading(false);
        }

        // Once a number is shown, the list observer is dropped. In LiveData, removing an observer
        // that was never added does nothing.
        safeCallViewModel.numberInfoLiveData.removeObserver(numberObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only RESULT_OK is handled: the returned numberInfo extra replaces the current
            // number, the list reloads and the header redraws. The child tabs keep the arguments
            // they were built with.
            case 1100: {
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }

                numberInfo = data.getParcelableExtra("numberInfo");
                safeCallViewModel.loadNumberInfo();

                updateView();
            }
            break;
        }
    }

    /**
     * The shared view model is fetched before the arguments are read, because a missing number
     * starts a list load and observation. With no arguments at all, nothing loads and numberInfo
     * stays null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        safeCallViewModel = ViewModelProviders.of(requireActivity(), androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(SafeCallViewModel.class);

        if (getArguments() != null) {
            numberInfo = getArguments().getParcelable("numberInfo");

            if (numberInfo == null) {
                safeCallViewModel.loadNumberInfo();
                safeCallViewModel.numberInfoLiveData.observe(this, numberObserver);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TarsTabLayoutBinding.inflate(inflater, container, false);

        setupTabs();

        return binding.getRoot();
    }

    /**
     * Replaces service_container in the activity's fragment manager with a SafeNumberFragment
     * carrying naCode and registeredDate, without adding to the back stack.
     */
    private void showRegisteredDate() {
        FragmentManager fm = requireActivity().getSupportFragmentManager();

        FragmentTransaction transaction = fm.beginTransaction();

        final Bundle args = new Bundle();
        args.putString("naCode", naCode);
        args.putString("registeredDate", registeredDate);

        final Fragment fragment = new SafeNumberFragment();
        fragment.setArguments(args);

        transaction.replace(
                R.id.service_container,
                fragment,
                SafeNumberFragment.class.getSimpleName());
        transaction.commit();
    }

    /**
     * Counts the entries in the shared list whose number is set, and with exactly one, deletion is
     * refused with a toast. Example: [A, B with null number] counts 1 and shows the toast, while
     * two numbered entries open the dialog. The list must already hold a value, because the loop
     * reads it without a null check.
     */
    private void showDeleteDialog() {
        Analytics.getInstance().trackEvent("view_item", "item_name", formatTitle("%s_번호삭제"));

        int activeNumbers = 0;
        for (NumberInfoDto number : safeCallViewModel.numberInfoLiveData.getValue()) {
            if (number.number != null) {
                ++activeNumbers;
            }
        }

        if (activeNumbers == 1) {
            showToastRes(R.string.safe_call_do_not_delete, 0);
            return;
        }

        // The confirm button runs SafeCallDialogCancelListener and the cancel button runs
        // DialogAcceptListener.INSTANCE.
        showResTwoButtonDialog(
                getString(R.string.safe_call_request_delete,
                        SafeCallUtils.toPrefixedNumber(numberInfo.number)),
                R.string.dialog_btn_confirm,
                new SafeCallDialogCancelListener(this),
                R.string.dialog_btn_cancel,
                DialogAcceptListener.INSTANCE);
    }

    private void showModifyDialog() {
        Analytics.getInstance().trackEvent("view_item", "item_name", formatTitle("%s_번호수정"));

        // When changeable is false, only a toast is shown; duration 0 is Toast.LENGTH_SHORT.
        if (numberInfo.changeable) {
            showResTwoButtonDialog(
                    getString(R.string.safe_call_request_modify),
                    R.string.dialog_btn_confirm,
                    new SafeCallModifyConfirmListener(this),
                    R.string.dialog_btn_cancel,
                    DialogDismissListener.INSTANCE);
        } else {
            showToastRes(R.string.safe_call_possible_a_month, 0);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the unchecked cast lets the
        // original Throwable be thrown as is. The return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
