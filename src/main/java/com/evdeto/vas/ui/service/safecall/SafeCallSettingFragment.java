/*
 * Keeps the two switches of one safe number in step with its NumberInfoDto and saves confirmed
 * changes. The number comes from the fragment arguments and is replaced whenever the activity-wide
 * SafeCallViewModel publishes a new number list. Saves go through this fragment's own
 * SafeCallSaveViewModel. Changes made in code run with reverting set, so only user changes reach a
 * confirmation dialog, and a cancel puts the switch back the same way.
 */
package com.evdeto.vas.ui.service.safecall;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProviders;

import com.evdeto.vas.model.remote.dto.safecall.NumberInfoDto;
import com.galtanor.vas.R;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import java.util.List;

import app.binding.SafeCallSubSettingBinding;
import app.safecall.presenter.SafeCallBooleanFunction;
import app.safecall.presenter.SafeCallDialogClickListener;
import app.safecall.presenter.SafeCallDialogSecondaryListener;
import app.safecall.presenter.SafeCallFlagBooleanFunction;
import app.safecall.presenter.SafeCallListObserver;
import app.safecall.presenter.SafeCallSaveViewModel;
import app.safecall.presenter.SafeCallUtils;
import app.safecall.presenter.SafeCallViewModel;
import app.ui.BaseFragment;

/**
 * Settings tab of one safe number: outgoing calls through the safe number (callFlag) and the
 * automatic voice mail (sorisemFlag). Each switch change is confirmed in a dialog and then saved
 * with PUT /safecall/v2/config/{pn}; a cancelled dialog puts the switch back.
 */
public class SafeCallSettingFragment extends BaseFragment<SafeCallSaveViewModel> {
    /**
     * Bundle key that carries the new switch state from the toggle to its confirm handler.
     */
    private static final String KEY_CHECKED = "checked";

    private SafeCallSubSettingBinding binding;
    private NumberInfoDto numberInfo;
    /** Set while a switch is put back in code, so that the change is not confirmed again. */
    private boolean reverting;

    @Override
    protected SafeCallSaveViewModel createViewModel() {
        // Scoped to this fragment, unlike the activity-scoped SafeCallViewModel used in initData.
        return ViewModelProviders.of(this, androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(SafeCallSaveViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SafeCallSubSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // Without arguments numberInfo stays null, and switch changes then open no dialog and
            // save nothing.
            numberInfo = getArguments().getParcelable("numberInfo");
        }
        // With activity scope, the same SafeCallViewModel instance is returned to every fragment
        // of this activity that asks for it.
        ViewModelProviders.of(requireActivity(), androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(SafeCallViewModel.class)
                .numberInfoLiveData.observe(this, new SafeCallListObserver(this));
    }

    @Override
    protected void initViews() {
        // The switches are set before subscribing, and skipInitialValue drops the value emitted on
        // subscribe, so opening the tab shows no dialog.
        applyFlags();
        RxCompoundButton.checkedChanges(binding.outCallSwitch).skipInitialValue()
                .subscribe(new SafeCallBooleanFunction(this));
        RxCompoundButton.checkedChanges(binding.autoSwitch).skipInitialValue()
                .subscribe(new SafeCallFlagBooleanFunction(this));
    }

    private void applyFlags() {
        if (numberInfo == null) {
            return;
        }
        // setChecked calls the checked-change listener synchronously, so the flag must be on
        // around both calls.
        reverting = true;
        binding.outCallSwitch.setChecked(numberInfo.callFlag);
        binding.autoSwitch.setChecked(numberInfo.sorisemFlag);
        reverting = false;
    }

    public static void onCallFlagToggle(SafeCallSettingFragment fragment, Boolean checked) {
        fragment.confirmChange(checked, R.string.safe_call_out_call_change,
                new SafeCallDialogClickListener(fragment, fragment.argsFor(checked)), fragment.binding.outCallSwitch);
    }

    public static void onSorisemFlagToggle(SafeCallSettingFragment fragment, Boolean checked) {
        fragment.confirmChange(checked, R.string.safe_call_auto_change,
                new SafeCallDialogSecondaryListener(fragment, fragment.argsFor(checked)), fragment.binding.autoSwitch);
    }

    public static void onCallBlockConfirmClick(SafeCallSettingFragment fragment, Bundle args, DialogInterface dialog, int which) {
        // Writes the confirmed state into the held object and saves the whole number info, so the
        // other flag is sent with its current value.
        fragment.numberInfo.callFlag = args.getBoolean(KEY_CHECKED);
        fragment.viewModel.saveNumberInfo(fragment.numberInfo);
    }

    public static void onAutoReplyConfirmClick(SafeCallSettingFragment fragment, Bundle args, DialogInterface dialog, int which) {
        fragment.numberInfo.sorisemFlag = args.getBoolean(KEY_CHECKED);
        fragment.viewModel.saveNumberInfo(fragment.numberInfo);
    }

    /** Takes the fresh settings of this number from a reloaded number list. */
    public static void onNumberListUpdate(SafeCallSettingFragment fragment, List<NumberInfoDto> numbers) {
        // There is nothing to match against before the arguments are read.
        if (numbers == null || fragment.numberInfo == null) {
            return;
        }
        for (NumberInfoDto number : numbers) {
            // Matched with NumberInfoDto.equals; the first match replaces the held object.
            if (fragment.numberInfo.equals(number)) {
                fragment.numberInfo = number;
                // The list can arrive before the view exists; initViews applies the flags in that
                // case.
                if (fragment.binding != null) {
                    fragment.applyFlags();
                }
                return;
            }
        }
    }

    private Bundle argsFor(boolean checked) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_CHECKED, checked);
        return args;
    }

    private void confirmChange(boolean checked, int messageRes, DialogInterface.OnClickListener confirmListener, CompoundButton button) {
        // No dialog for changes made in code, or when no number is loaded.
        if (reverting || numberInfo == null) {
            return;
        }
        showTwoButtonDialog(
                getString(messageRes, SafeCallUtils.toPrefixedNumber(numberInfo.number)),
                getString(R.string.dialog_btn_confirm),
                confirmListener,
                getString(R.string.dialog_btn_cancel),
                (dialog, which) -> {
                    // Cancel flips the switch back; with reverting set, the resulting change is
                    // not confirmed again.
                    reverting = true;
                    button.setChecked(!checked);
                    reverting = false;
                });
    }
}
