/*
 * Runs a settings screen that binds an activity-scoped TarsMainViewModel to the TarsMainBinding
 * layout. The screen shows the greeting rows, the dial list, the voice-type buttons and, for one
 * service ID, the target-type spinner and the schedule. LiveData observers and click handlers from
 * app.tars.bridge call back into this class through the public static relay methods at the end.
 * Data comes in as view model LiveData, passes through an observer and a relay, and reaches a bind
 * method. User input goes from a click to a relay to a method that changes view model LiveData and
 * sets its has* flags. initData builds the adapters that initViews subscribes to, so initData must
 * run first.
 */
package com.evdeto.vas.ui.service.tars;

import app.tars.bridge.TarsBooleanObserverA;
import app.tars.bridge.TarsBooleanObserverB;
import app.tars.bridge.TarsBooleanObserverC;
import app.tars.bridge.TarsBundleConsumer;
import app.tars.bridge.TarsCancelDialogListener;
import app.tars.bridge.TarsCheckChangeListener;
import app.tars.bridge.TarsClickListenerB;
import app.tars.bridge.TarsClickListenerC;
import app.tars.bridge.TarsClickListenerD;
import app.tars.bridge.TarsDialogClickHandler;
import app.tars.bridge.TarsDialogClickListener;
import app.tars.bridge.TarsDismissDialogInstanceListener;
import app.tars.bridge.TarsDismissDialogListener;
import app.tars.bridge.TarsGreetingDetailHandler;
import app.tars.bridge.TarsGreetingRefreshHandler;
import app.tars.bridge.TarsHandlerConsumerA;
import app.tars.bridge.TarsHandlerConsumerB;
import app.tars.bridge.TarsHandlerConsumerC;
import app.tars.bridge.TarsHandlerConsumerD;
import app.tars.bridge.TarsHandlerConsumerE;
import app.tars.bridge.TarsInfoConsumer;
import app.tars.bridge.TarsInfoConsumerB;
import app.tars.bridge.TarsIntegerObserver;
import app.tars.bridge.TarsCallerListObserver;
import app.tars.bridge.TarsListUpdater;
import app.tars.bridge.TarsObjectObserver;
import app.tars.bridge.TarsOpenCallerSelectObserver;
import app.tars.bridge.TarsOpenFirstGreetingObserver;
import app.tars.bridge.TarsScheduleObserver;
import app.tars.bridge.TarsStringObserver;
import app.tars.bridge.TarsOpenDialSettingObserver;
import app.tars.bridge.TarsTargetObserver;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.tars.MenuUploadRequest;
import com.evdeto.vas.model.remote.dto.tars.TarsGreetingInfoListDto;
import com.evdeto.vas.model.remote.dto.tars.TarsScheduleDto;
import com.evdeto.vas.model.remote.dto.tars.TarsTargetCallerDto;
import com.evdeto.vas.model.remote.dto.tars.TarsTargetDto;
import com.evdeto.vas.ui.service.ralvarel.TtsPreviewDialog;
import com.evdeto.vas.util.FileUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.tars.ScheduleSettingFragment;

import app.tars.bridge.GreetingAdapter;
import app.tars.bridge.TarsResultStatus;

import app.greeting.TarsGreetingEditFragment;

import app.binding.PlayGreetingBinding;
import app.binding.TarsMainBinding;

import io.reactivex.functions.Consumer;
import ui.service.base.ServiceBaseFragment;

public class TarsSettingsFragment extends ServiceBaseFragment<TarsMainViewModel> implements TarsResultStatus {
    private TarsMainBinding binding;

    /**
     * Passes the spinner position (0, 1 or 2) on to onTargetTypeSelected. selectTargetSpinner
     * takes this listener off while it changes the selection in code, then puts it back.
     */
    final AdapterView.OnItemSelectedListener targetSpinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            onTargetTypeSelected(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
    /**
     * Shows the dial entries (MenuUploadRequest) and is filled by updateCallerList. It is created
     * in initData, and initViews subscribes to its clicks stream.
     */
    private GreetingAdapter callerAdapter;
    /**
     * Lists the schedule entries. bindSchedule feeds it, and applyAlwaysActive turns it on or off.
     */
    private ScheduleAdapter scheduleAdapter;
    /**
     * Both voice buttons share this one instance. setCheckedSilently puts back the same listener
     * after it changes a button in code.
     */
    private final CompoundButton.OnCheckedChangeListener voiceTypeCheckedListener = new TarsCheckChangeListener(this);

    @Override
    protected void initViews() {
        // Each observer is tied to the view lifecycle owner, so LiveData drops it when the view is
        // destroyed and does not add a second copy when the view is recreated.
        viewModel.greetingList.observe(getViewLifecycleOwner(), new TarsListUpdater(this));
        viewModel.dialList.observe(getViewLifecycleOwner(), new TarsCallerListObserver(this));
        // Target and schedule settings are shown only for this service ID
        if ("NA00005172".equalsIgnoreCase(naCode)) {
            initArsSettings();
        } else {
            binding.dialLayout.setVisibility(View.GONE);
        }
        // callerAdapter is only assigned in initData. That method must have run before this line,
        // or callerAdapter is still null here.
        callerAdapter.clicks.subscribe(new TarsOpenDialSettingObserver(this));
        viewModel.configChanged.observe(getViewLifecycleOwner(), new TarsBooleanObserverA(this));
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.receiveMmsSwitch).subscribe(new TarsHandlerConsumerA(this));
        viewModel.useMms.observe(getViewLifecycleOwner(), new TarsBooleanObserverB(this));
        // Called after the observers above are registered, so whatever init publishes reaches
        // them.
        viewModel.init(getActivity(), getContext());
        viewModel.getTextMessage().observe(getViewLifecycleOwner(), new TarsStringObserver(this));
        viewModel.getCodeResId().observe(getViewLifecycleOwner(), new TarsIntegerObserver(this));
    }

    @Override
    protected void initData() {
        // registeredDate comes from the base class and is shown as is.
        binding.joinDate.title.setText(this.registeredDate);

        // The two buttons work as a pair: checking one unchecks the other in onVoiceTypeChecked.
        binding.maleButton.setOnCheckedChangeListener(this.voiceTypeCheckedListener);
        binding.femaleButton.setOnCheckedChangeListener(this.voiceTypeCheckedListener);

        // Every handler set through setDebouncedClickListener ignores repeat taps that come within
        // 500 ms of the first one.
        setDebouncedClickListener(binding.greetingMessageOne.getRoot(), new TarsOpenFirstGreetingObserver(this));
        setDebouncedClickListener(binding.greetingMessageTwo.getRoot(), new TarsHandlerConsumerC(this));

        setDebouncedClickListener(binding.greetingAddLayout, new TarsHandlerConsumerD(this));
        setDebouncedClickListener(binding.greetingAddMoreButton, new TarsHandlerConsumerE(this));

        binding.dialAddMoreButton.setOnClickListener(new TarsClickListenerB(this));
        binding.dialMoreText.setOnClickListener(new TarsClickListenerD(this));

        setDebouncedClickListener(binding.settingPreviewButton, new TarsObjectObserver(this));
        binding.saveButton.setOnClickListener(new TarsClickListenerC(this));

        // Created here and not in the field declarations, because the view binding only exists
        // after onCreateView.
        callerAdapter = new GreetingAdapter();
        binding.dialRecyclerView.setAdapter(callerAdapter);

        scheduleAdapter = new ScheduleAdapter(getContext());
        binding.scheduleAddRecyclerVeiw.setAdapter(scheduleAdapter);
        setDebouncedClickListener(binding.addNumberButton, new TarsOpenCallerSelectObserver(this));
    }

    /**
     * Ignores the save-enabled state until both the greeting list and the dial list have loaded.
     */
    private void onSaveEnabledChanged(Boolean enabled) {
        if (viewModel.greetingList.getValue() == null || viewModel.dialList.getValue() == null) return;
        setSaveEnabled(enabled);
    }

    private void onGreetingListLoaded(List list) {
        bindGreetingList(list);
    }

    private void openFragment(Fragment fragment) {
        replaceFragment(fragment, null);
    }

    /**
     * When the save button is enabled, this shows the leave-without-saving dialog and returns
     * true; otherwise it returns false at once. onLeaveConfirmed disables save before it presses
     * back, so if the back press checks this method again, it gets false and no second dialog
     * appears.
     */
    @Override
    public boolean isSuccess() {
        if (binding.saveButton.isEnabled()) {
            showResTwoButtonDialog(getString(R.string.dialog_msg_tars_cancel_save), R.string.dialog_btn_confirm, new TarsDismissDialogListener(this), R.string.dialog_btn_cancel, TarsCancelDialogListener.instance);
            return true;
        }
        return false;
    }

    /**
     * Does nothing when the spinner already shows the index. Otherwise the listener is removed
     * while setSelection runs, then restored. If it fires anyway, onTargetTypeSelected returns
     * early because the stored code already matches.
     */
    private void selectTargetSpinner(int index) {
        if (binding.optionTypeSpinner.getSelectedItemPosition() != index) {
            binding.optionTypeSpinner.setOnItemSelectedListener(null);
            binding.optionTypeSpinner.setSelected(false);
            binding.optionTypeSpinner.setSelection(index, true);
            binding.optionTypeSpinner.setOnItemSelectedListener(targetSpinnerListener);
        }
    }

    private void openAllTtsPreviewDialog() {
        if (viewModel.greetingList.getValue() == null || viewModel.dialList.getValue() == null)
            return;
        // Female checked gives VCTC01. Anything else, including neither button checked, gives
        // VCTC02. Both lists must be loaded first, or nothing opens.
        String key = binding.femaleButton.isChecked() ? "VCTC01" : "VCTC02";
        new AllTtsPreviewDialog.Builder(getFragmentManager())
                .setKey(key)
                .setGreetingInfos(viewModel.greetingList.getValue())
                .setTemplates(viewModel.dialList.getValue())
                .show();
    }

    @Override
    protected TarsMainViewModel createViewModel() {
        // The ViewModelProvider is tied to the activity, so every fragment in the same activity
        // that asks for TarsMainViewModel gets this same instance.
        return ViewModelProviders.of(getActivity(), androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(TarsMainViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each time the screen resumes, for example after a fragment opened from here is popped,
        // the always-on switch is set again from the shared schedule value.
        if (viewModel.schedule.getValue() != null) {
            binding.alwaysOnSwitch.setChecked(viewModel.schedule.getValue().isUseAlwaysActive);
        }
        getActivity().setTitle(title);
    }

    /**
     * The bundle is the one made in initArsSettings. bindSchedule has already written ars_id into
     * it, if a schedule has arrived.
     */
    private void openScheduleFragment(Bundle bundle) {
        Fragment fragment = new ScheduleSettingFragment();
        fragment.setArguments(bundle);
        openFragment(fragment);
    }

    /**
     * index picks the greeting row: 0 for the first, 1 for the second. The editor gets the ARS id,
     * the row number and the voice type the buttons show right now.
     */
    private void openGreetingFragment(int index) {
        Fragment fragment = new TarsGreetingEditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ars_id", this.viewModel.arsId);
        bundle.putInt("TARS_GREETING_NUMBER", index);
        bundle.putString("ars_voice_type", currentVoiceType());
        fragment.setArguments(bundle);
        replaceFragment(fragment, "TarsGreetingFragment");
    }

    private void setSaveEnabled(Boolean enabled) {
        binding.saveButton.setEnabled(enabled);
    }

    private void onCallerListLoaded(List list) {
        updateCallerList(list);
    }

    /**
     * Replaces service_container with a slide animation and adds the step to the back stack under
     * tag, which is null when called from openFragment. Pressing back then returns to this screen.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        if (fragment.isVisible())
            return;
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .replace(R.id.service_container, fragment)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is set here, and every method that touches views relies on that.
        binding = TarsMainBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Deletes the cached WAV files when the fragment itself is destroyed, not when only its
        // view is.
        FileUtil.clearWavCache(getContext());
    }

    private void showAlert(String message) {
        showConfirmDialog(message, getString(R.string.dialog_btn_confirm), TarsDismissDialogInstanceListener.instance);
    }

    /**
     * 레이이웃 설정
     * @param greetingList greetingList
     */
    private void bindGreetingList(List<TarsGreetingInfoListDto.TarsGreetingInfoDto> greetingList) {
        // greetingList must hold at least one item; an empty list makes get(0) throw. With two or
        // more items the second row shows and the add layout hides. With one item those two views
        // keep whatever visibility they already had.
        binding.greetingMessageOne.getRoot().setVisibility(View.VISIBLE);
        TarsGreetingInfoListDto.TarsGreetingInfoDto greetingInfoDto = greetingList.get(0);

        bindGreetingRow(binding.greetingMessageOne, greetingInfoDto);

        if (greetingList.size() >= 2) {
            binding.greetingMessageTwo.getRoot().setVisibility(View.VISIBLE);
            binding.greetingAddLayout.setVisibility(View.GONE);

            bindGreetingRow(binding.greetingMessageTwo, greetingList.get(1));
        }

        // The schedule adapter is labelled with the first greeting's ARS id.
        scheduleAdapter.setSourceName(greetingInfoDto.arsId);
    }

    /**
     * Male checked gives VCTC02. Anything else, including neither button checked, gives VCTC01.
     */
    private String currentVoiceType() {
        return binding.maleButton.isChecked() ? "VCTC02" : "VCTC01";
    }

    private void openCallerPicker() {
        openFragment(new TarsDialSettingFragment());
    }

    /**
     * Sets the spinner, the caller-count text and the type code for an index. For example, 3
     * callers and index 2 move the spinner to 2, show the number layout with tars_option_number
     * formatted with 3, and set ATTC02. Index 0 hides the number layout. Any other index, such as
     * -1, changes nothing. The code is written onto the DTO without setValue, so target observers
     * are not notified again.
     */
    private void updateTargetView(int index) {
        TarsTargetDto targetDto = this.viewModel.target.getValue();
        if (targetDto == null)
            return;
        String str;
        List<TarsTargetCallerDto> list = targetDto.caller;
        int count = list != null ? list.size() : 0;
        if (count == 0) {
            str = getString(R.string.tars_empty_number);
        } else {
            str = getString(R.string.tars_option_number, count);
        }
        switch (index) {
            case 1:
                selectTargetSpinner(1);
                binding.settingOptionNumberLayout.setVisibility(View.VISIBLE);
                binding.numberText.setText(str);
                targetDto.targetTypeCode = "ATTC01";
                break;
            case 2:
                selectTargetSpinner(2);
                binding.settingOptionNumberLayout.setVisibility(View.VISIBLE);
                binding.numberText.setText(str);
                targetDto.targetTypeCode = "ATTC02";
                break;
            case 0:
                selectTargetSpinner(0);
                binding.settingOptionNumberLayout.setVisibility(View.GONE);
                targetDto.targetTypeCode = "ATTC00";
                break;
        }
    }

    /**
     * Disables save before pressing back, so an unsaved-changes check on the way out sees nothing
     * pending.
     */
    private void onLeaveConfirmed(DialogInterface dialog, int which) {
        binding.saveButton.setEnabled(false);
        getActivity().onBackPressed();
    }

    private void setToggleChecked(Boolean isChecked) {
        binding.receiveMmsSwitch.setChecked(isChecked);
    }

    /**
     * With no target yet, this creates one with the chosen code and posts it; that path does not
     * call setHasTarget. Picking the current type again does nothing. If callers exist, a dialog
     * asks first: confirm clears them through confirmTargetChange, and cancel calls
     * revertTargetType. Otherwise the type changes at once and the callers stay.
     */
    private void onTargetTypeSelected(int index) {
        if (viewModel.target.getValue() == null) {
            TarsTargetDto defaultDto = new TarsTargetDto();
            defaultDto.targetTypeCode = targetTypeCodeFor(index);
            this.viewModel.target.setValue(defaultDto);
        } else {
            int currentIndex = parseTargetTypeIndex(viewModel.target.getValue().targetTypeCode);
            if (currentIndex == index)
                return;
            if (currentIndex != index
                    && viewModel.target.getValue().caller != null
                    && viewModel.target.getValue().caller.size() > 0) {

                showResTwoButtonDialog(getString(R.string.tars_change_target),
                        R.string.dialog_btn_confirm,
                        new TarsDialogClickHandler(this, index),
                        R.string.dialog_btn_cancel,
                        new TarsDialogClickListener(this));
            } else {
                updateTargetType(index, false);
            }
        }
    }

    /**
     * The target must not be null. clearCaller is only true after onTargetTypeSelected has found a
     * non-empty caller list, so caller is not null in that case. Posting the same object again
     * still notifies the observers, and setHasTarget marks the target as changed.
     */
    private void updateTargetType(int newType, boolean clearCaller) {
        TarsTargetDto targetDto = this.viewModel.target.getValue();
        targetDto.targetTypeCode = targetTypeCodeFor(newType);
        if (clearCaller)
            targetDto.caller.clear();

        viewModel.target.setValue(targetDto);
        viewModel.setHasTarget(true);
    }

    /**
     * Turns a code back into a spinner index. Any code not listed gives -1. A null code throws
     * NullPointerException, as any switch on a String does.
     */
    private int parseTargetTypeIndex(String targetTypeCode) {
        switch (targetTypeCode) {
            case "ATTC00":
                return 0;
            case "ATTC01":
                return 1;
            case "ATTC02":
                return 2;
            default:
                return -1;
        }
    }

    /**
     * The reverse of parseTargetTypeIndex. Any index other than 1 or 2, including -1, maps to
     * ATTC00.
     */
    private String targetTypeCodeFor(int index) {
        switch (index) {
            case 1:
                return "ATTC01";
            case 2:
                return "ATTC02";
            default:
                return "ATTC00";
        }
    }

    /**
     * Uncheck events are ignored. The other button is cleared silently, so this listener does not
     * run again for it. The chosen code goes to every greeting and dial entry, and the greeting
     * config, dial and configChanged flags are all set.
     */
    private void onVoiceTypeChecked(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) return;

        int id = buttonView.getId();

        if (id == R.id.male_btn)
            setCheckedSilently(binding.femaleButton, false, voiceTypeCheckedListener);
        else
            setCheckedSilently(binding.maleButton, false, voiceTypeCheckedListener);

        applyVoiceType(id == R.id.male_btn ? "VCTC02" : "VCTC01");

        viewModel.setHasGreetingConfig(true);
        viewModel.setHasDial(true);
        this.viewModel.configChanged.setValue(true);
    }

    /**
     * The DialogInterface and which arguments are not used; the target type changes to index and
     * the caller list is cleared.
     */
    private void confirmTargetChange(int index, DialogInterface dialog, int which) {
        updateTargetType(index, true);
    }

    /**
     * Posts the target again with its stored type and keeps its callers, so target observers see
     * the old type once more, for example to put the spinner back.
     */
    private void revertTargetType(DialogInterface dialog, int which) {
        updateTargetType(parseTargetTypeIndex(viewModel.target.getValue().targetTypeCode), false);
    }

    /**
     * The layout of a row depends on the greeting type code. For GTC01 and GTC02 the text takes up
     * to two lines, and for GTC04 and GTC05 one line; each of these shows the image with its own
     * preview handler. GTC03 shows greetingText with no image and no handler. Any other code
     * leaves the row as it was, and a null code throws.
     */
    private void bindGreetingRow(PlayGreetingBinding view, TarsGreetingInfoListDto.TarsGreetingInfoDto greetingInfoDto) {
        switch (greetingInfoDto.greetingTypeCd) {
            case "GTC01":
                view.greetingText.setMaxLines(2);
                view.greetingText.setText(greetingInfoDto.greetingName);
                view.profileImage.setVisibility(View.VISIBLE);
                setDebouncedClickListener(view.profileImage, new TarsGreetingDetailHandler(this, greetingInfoDto));
                break;
            case "GTC04":
                view.greetingText.setMaxLines(1);
                view.greetingText.setText(greetingInfoDto.greetingName);
                view.profileImage.setVisibility(View.VISIBLE);
                setDebouncedClickListener(view.profileImage, new TarsInfoConsumerB(this, greetingInfoDto));
                break;
            case "GTC05":
                view.greetingText.setMaxLines(1);
                view.greetingText.setText(greetingInfoDto.greetingName);
                view.profileImage.setVisibility(View.VISIBLE);
                setDebouncedClickListener(view.profileImage, new TarsGreetingRefreshHandler(this, greetingInfoDto));
                break;
            case "GTC02":
                view.greetingText.setMaxLines(2);
                view.greetingText.setText(greetingInfoDto.greetingName);
                view.profileImage.setVisibility(View.VISIBLE);
                setDebouncedClickListener(view.profileImage, new TarsInfoConsumer(this, greetingInfoDto));
                break;
            case "GTC03":
                view.greetingText.setMaxLines(2);
                view.greetingText.setText(greetingInfoDto.greetingText);
                view.profileImage.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The observer is registered with the fragment as lifecycle owner before onStart, so it is in
     * place when finished changes. Only GTC01 and GTC03 greetings get the voice type; the rest
     * keep theirs. Female checked gives VCTC01; anything else gives VCTC02.
     */
    private void saveChanges() {
        viewModel.finished.observe(this, new TarsBooleanObserverC(this));
        String voiceType = binding.femaleButton.isChecked() ? "VCTC01" : "VCTC02";
        // A greeting list that was never loaded, or that a save has cleared, has no voice to set.
        if (viewModel.greetingList != null && viewModel.greetingList.getValue() != null) {
            for (TarsGreetingInfoListDto.TarsGreetingInfoDto greetingInfoDto : viewModel.greetingList.getValue()) {
                if (!greetingInfoDto.greetingTypeCd.equals("GTC01") && !greetingInfoDto.greetingTypeCd.equals("GTC03")) {
                    continue;
                }
                greetingInfoDto.voiceTypeCode = voiceType;
            }
        }
        viewModel.onStart(getActivity());
    }

    /**
     * False keeps the screen open. True finishes the whole activity, not just this fragment.
     */
    private void finishIfRequested(Boolean finish) {
        if (finish) {
            getActivity().finish();
        }
    }

    /**
     * Writes ars_id into the bundle shared with the schedule-add clicks. With three or more
     * entries the add button and text are hidden. With fewer, this method does not change their
     * visibility. applyAlwaysActive then only writes to the view model if the flag differs from
     * the stored one.
     */
    private void bindSchedule(Bundle bundle, TarsScheduleDto schedule) {
        scheduleAdapter.setSchedules(schedule.scheduleList);
        bundle.putString("ars_id", schedule.arsId);
        binding.alwaysOnSwitch.setChecked(schedule.isUseAlwaysActive);
        applyAlwaysActive(schedule.isUseAlwaysActive);
        List<TarsScheduleDto.ScheduleDto> scheduleList = schedule.scheduleList;
        if (scheduleList != null && scheduleList.size() >= 3) {
            binding.scheduleAddMoreButton.setVisibility(View.GONE);
            binding.scheduleAddMoreText.setVisibility(View.GONE);
        }
    }

    /**
     * throttleFirst lets the first click through and drops any more clicks for the next 500 ms.
     */
    public void setDebouncedClickListener(View view, Consumer<Object> consumer) {
        com.jakewharton.rxbinding2.view.RxView.clicks(view).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(consumer);
    }

    /**
     * Updates the checked state without notifying the listener.
     */
    private void setCheckedSilently(CompoundButton button, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        button.setOnCheckedChangeListener(null);
        button.setChecked(checked);
        button.setOnCheckedChangeListener(listener);
    }

    /**
     * Unlike saveChanges, this sets the code on every greeting, whatever its type, and on every
     * dial entry. Both lists are then posted again, so their observers rebind with the new code. A
     * list that is still null is skipped.
     */
    private void applyVoiceType(String voiceTypeCode) {
        viewModel.setVoiceTypeCd(voiceTypeCode);
        if (viewModel.greetingList.getValue() != null) {
            List<TarsGreetingInfoListDto.TarsGreetingInfoDto> list = viewModel.greetingList.getValue();
            for (TarsGreetingInfoListDto.TarsGreetingInfoDto greetingInfoDto : list) {
                greetingInfoDto.voiceTypeCode = voiceTypeCode;
            }
            viewModel.greetingList.setValue(list);
        }
        if (viewModel.dialList.getValue() != null) {
            List<MenuUploadRequest> list = viewModel.dialList.getValue();
            for (MenuUploadRequest request : list) {
                request.voiceTypeCd = voiceTypeCode;
            }
            viewModel.dialList.setValue(list);
        }
    }

    /**
     * The switch starts checked until a schedule arrives. One Bundle instance goes to both the
     * schedule observer and the schedule-add click consumer. So the ars_id that bindSchedule
     * writes is exactly what openScheduleFragment passes on.
     */
    private void initArsSettings() {
        viewModel.setUseArsIdList(true);
        binding.dialLayout.setVisibility(View.VISIBLE);
        binding.alwaysOnSwitch.setChecked(true);
        viewModel.target.observe(getViewLifecycleOwner(), new TarsTargetObserver(this));
        binding.optionTypeSpinner.setOnItemSelectedListener(targetSpinnerListener);
        Bundle bundle = new Bundle();
        viewModel.schedule.observe(getViewLifecycleOwner(), new TarsScheduleObserver(this, bundle));
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.alwaysOnSwitch).subscribe(new TarsHandlerConsumerB(this));
        Consumer<Object> scheduleClick = new TarsBundleConsumer(this, bundle);
        setDebouncedClickListener(binding.scheduleAddMoreButton, scheduleClick);
        setDebouncedClickListener(binding.scheduleAddMoreText, scheduleClick);
    }

    /**
     * The add controls show only while there are fewer than 10 entries. For example, 9 shows them,
     * while 10 or a null list hides them. The voice buttons are set silently from the view model:
     * VCTC02 in any letter case checks male, and any other value, including null, checks female.
     */
    private void updateCallerList(List<MenuUploadRequest> list) {
        callerAdapter.setItems(list);
        binding.dialMoreText.setVisibility(list != null && list.size() < 10 ? View.VISIBLE : View.GONE);
        binding.dialAddMoreButton.setVisibility(list != null && list.size() < 10 ? View.VISIBLE : View.GONE);
        if ("VCTC02".equalsIgnoreCase(viewModel.getVoiceTypeCd())) {
            setCheckedSilently(binding.maleButton, true, voiceTypeCheckedListener);
            setCheckedSilently(binding.femaleButton, false, voiceTypeCheckedListener);
        } else {
            setCheckedSilently(binding.maleButton, false, voiceTypeCheckedListener);
            setCheckedSilently(binding.femaleButton, true, voiceTypeCheckedListener);
        }
    }

    /**
     * Does nothing until a schedule exists. The switch is disabled while the views update. The
     * view model is written only when the flag actually changes, so posting the schedule again
     * cannot loop if schedule observers call back into this method. When always-active is on, the
     * schedule list and the add controls are dimmed and disabled.
     */
    private void applyAlwaysActive(boolean isUseAlwaysActive) {
        if (viewModel.schedule.getValue() == null) {
            return;
        }
        binding.alwaysOnSwitch.setEnabled(false);
        if (viewModel.schedule.getValue().isUseAlwaysActive != isUseAlwaysActive) {
            viewModel.schedule.getValue().isUseAlwaysActive = isUseAlwaysActive;
            viewModel.schedule.setValue(viewModel.schedule.getValue());
            viewModel.setHasSchedule(true);
        }
        binding.scheduleSettingText.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(),
                isUseAlwaysActive ? R.color.list_text_disable : R.color.font_main));
        scheduleAdapter.setEnabled(!isUseAlwaysActive);
        binding.scheduleAddMoreText.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(),
                isUseAlwaysActive ? R.color.red_point_40 : R.color.red_point));
        binding.scheduleAddMoreText.setEnabled(!isUseAlwaysActive);
        binding.scheduleAddMoreButton.setAlpha(isUseAlwaysActive ? 0.4f : 1.0f);
        binding.scheduleAddMoreButton.setEnabled(!isUseAlwaysActive);
        binding.alwaysOnSwitch.setEnabled(true);
    }

    /**
     * The schedule is marked as changed even when no schedule has loaded yet and nothing flips.
     */
    private void toggleAlwaysActive() {
        viewModel.setHasSchedule(true);
        if (viewModel.schedule.getValue() == null) {
            return;
        }
        TarsScheduleDto schedule = viewModel.schedule.getValue();
        schedule.isUseAlwaysActive = !schedule.isUseAlwaysActive;
        viewModel.schedule.setValue(schedule);
    }

    /**
     * The user config is marked as changed even when useMms has no value yet and nothing flips.
     */
    private void toggleUseMms() {
        viewModel.setHasUserConfig(true);
        if (viewModel.useMms.getValue() == null) {
            return;
        }
        viewModel.useMms.setValue(!viewModel.useMms.getValue());
    }

    /**
     * The greeting list must already be loaded and not empty, because the first greeting's ARS id
     * goes into the arguments.
     */
    private void openDialSetting(String key) {
        Fragment fragment = new TarsDialSettingFragment();
        fragment.setArguments(TarsDialSettingFragment.createArguments(key, viewModel.greetingList.getValue().get(0).arsId));
        openFragment(fragment);
    }

    /**
     * If the greeting has a file path, that file plays straight away. Otherwise a dialog is built
     * and given the greeting, the view model loads the voice into the dialog's callback, and the
     * dialog is shown.
     */
    private void playGreeting(TarsGreetingInfoListDto.TarsGreetingInfoDto greetingInfoDto) {
        if (!TextUtils.isEmpty(greetingInfoDto.filePath)) {
            new TtsPreviewDialog.Builder(getActivity().getSupportFragmentManager()).setFilePath(greetingInfoDto.filePath).show();
        } else {
            TtsPreviewDialog dialog = new TtsPreviewDialog.Builder(getActivity().getSupportFragmentManager()).build();
            dialog.setGreetingInfo(greetingInfoDto);
            viewModel.loadGreetingVoice(greetingInfoDto.arsId, greetingInfoDto.greetingId, dialog.getCallback());
            dialog.show(getActivity().getSupportFragmentManager(), "TTSPreview");
        }
    }

    /**
     * Shows the greeting text in the preview dialog instead of a file.
     */
    private void previewGreetingText(TarsGreetingInfoListDto.TarsGreetingInfoDto greetingInfoDto) {
        new TtsPreviewDialog.Builder(getActivity().getSupportFragmentManager()).setTextToRead(greetingInfoDto.greetingText).show();
    }

    /**
     * The dialog's callback is passed to loadVoiceList before the dialog is shown, so the loaded
     * voices go to this dialog instance.
     */
    private void previewTemplate(TarsGreetingInfoListDto.TarsGreetingInfoDto greetingInfoDto) {
        TtsPreviewDialog dialog = new TtsPreviewDialog.Builder(getActivity().getSupportFragmentManager()).build();
        viewModel.loadVoiceList(greetingInfoDto.categoryId, greetingInfoDto.templateId, dialog.getCallback());
        dialog.show(getActivity().getSupportFragmentManager(), "TTSPreview");
    }

    // Bridges for the callback classes of this screen.
    public static void relayBindSchedule(TarsSettingsFragment owner, Bundle a0, TarsScheduleDto a1) {
        owner.bindSchedule(a0, a1);
    }

    public static void relayConfirmTargetChange(TarsSettingsFragment owner, int a0, DialogInterface a1, int a2) {
        owner.confirmTargetChange(a0, a1, a2);
    }

    public static void relayFinishIfRequested(TarsSettingsFragment owner, Boolean a0) {
        owner.finishIfRequested(a0);
    }

    public static void relayOnCallerListLoaded(TarsSettingsFragment owner, List a0) {
        owner.onCallerListLoaded(a0);
    }

    public static void relayOnGreetingListLoaded(TarsSettingsFragment owner, List a0) {
        owner.onGreetingListLoaded(a0);
    }

    public static void relayRevertTargetType(TarsSettingsFragment owner, DialogInterface a0, int a1) {
        owner.revertTargetType(a0, a1);
    }

    public static void relaySaveEnabledChanged(TarsSettingsFragment owner, Boolean a0) {
        owner.onSaveEnabledChanged(a0);
    }

    public static void relaySetToggleChecked(TarsSettingsFragment owner, Boolean a0) {
        owner.setToggleChecked(a0);
    }

    public static void relayShowAlert(TarsSettingsFragment owner, String a0) {
        owner.showAlert(a0);
    }

    public static void relayVoiceTypeChecked(TarsSettingsFragment owner, CompoundButton a0, boolean a1) {
        owner.onVoiceTypeChecked(a0, a1);
    }

    // The dialog closes by itself; these buttons do nothing else.
    public static void relayDismissDialog(DialogInterface dialog, int which) {
    }

    public static void relayDismissConfirmDialog(DialogInterface dialog, int which) {
    }

    /**
     * Maps the target's code to an index and updates the view. Unknown codes give -1, which
     * updateTargetView ignores.
     */
    public static void relayApplyTargetType(TarsSettingsFragment owner, TarsTargetDto targetDto) {
        owner.updateTargetView(owner.parseTargetTypeIndex(targetDto.targetTypeCode));
    }

    public static void relayLeaveConfirmed(TarsSettingsFragment owner, DialogInterface dialog, int which) {
        owner.onLeaveConfirmed(dialog, which);
    }

    /**
     * Opens the dial setting screen with no arguments, unlike openDialSetting.
     */
    public static void relayOnAddCallerClicked(TarsSettingsFragment owner, View view) {
        owner.openCallerPicker();
    }

    public static void relayOnCallerAddClicked(TarsSettingsFragment owner, View view) {
        owner.openCallerPicker();
    }

    public static void relayOnGreetingPreviewClicked(TarsSettingsFragment owner, TarsGreetingInfoListDto.TarsGreetingInfoDto greeting, Object param) {
        owner.playGreeting(greeting);
    }

    public static void relayOnGreetingPreviewRequested(TarsSettingsFragment owner, TarsGreetingInfoListDto.TarsGreetingInfoDto greeting, Object param) {
        owner.playGreeting(greeting);
    }

    public static void relayOnGreetingTextPreview(TarsSettingsFragment owner, TarsGreetingInfoListDto.TarsGreetingInfoDto greeting, Object param) {
        owner.previewGreetingText(greeting);
    }

    public static void relayTemplatePreview(TarsSettingsFragment owner, TarsGreetingInfoListDto.TarsGreetingInfoDto greeting, Object param) {
        owner.previewTemplate(greeting);
    }

    public static void relayOpenFirstGreeting(TarsSettingsFragment owner, Object param) {
        owner.openGreetingFragment(0);
    }

    public static void relayOpenGreetingTwo(TarsSettingsFragment owner, Object param) {
        owner.openGreetingFragment(1);
    }

    public static void relayOpenGreetingTwoFromVoice(TarsSettingsFragment owner, Object param) {
        owner.openGreetingFragment(1);
    }

    public static void relayOpenGreetingTwoFromTarget(TarsSettingsFragment owner, Object param) {
        owner.openGreetingFragment(1);
    }

    /**
     * Opens the caller selection screen with no arguments.
     */
    public static void relayOpenGreetingOption(TarsSettingsFragment owner, Object param) {
        owner.openFragment(new TarsCallerSelectFragment());
    }

    public static void relayOpenGreetingEditor(TarsSettingsFragment owner, String key) {
        owner.openDialSetting(key);
    }

    public static void relayOpenScheduleFragment(TarsSettingsFragment owner, Bundle bundle, Object param) {
        owner.openScheduleFragment(bundle);
    }

    /**
     * Opens the preview dialog for all greetings and saves nothing.
     */
    public static void relaySaveChanges(TarsSettingsFragment owner, Object param) {
        owner.openAllTtsPreviewDialog();
    }

    /**
     * Runs the save in saveChanges.
     */
    public static void relayVoiceApply(TarsSettingsFragment owner, View view) {
        owner.saveChanges();
    }

    public static void relayToggleAlwaysActive(TarsSettingsFragment owner, Object param) {
        owner.toggleAlwaysActive();
    }

    public static void relayToggleBooleanSetting(TarsSettingsFragment owner, Object param) {
        owner.toggleUseMms();
    }

    /**
     * messageRes is unboxed for getString, so a null value would throw.
     */
    public static void relayShowStringResource(TarsSettingsFragment owner, Integer messageRes) {
        owner.showAlert(owner.getString(messageRes));
    }
}
