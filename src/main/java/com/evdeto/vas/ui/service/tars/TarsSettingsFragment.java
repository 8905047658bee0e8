package com.evdeto.vas.ui.service.tars;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.e0_2;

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

import n9.d_2;

import base.BaseFragment;

/**
 * Leaving this screen is gated by isSuccess(): an enabled save button counts as unsaved changes.
 */
public class TarsSettingsFragment extends BaseFragment<TarsMainViewModel> implements TarsResultStatus {
    private TarsMainBinding binding;

    final AdapterView.OnItemSelectedListener targetSpinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            onTargetTypeSelected(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
    private GreetingAdapter callerAdapter;
    private ScheduleAdapter scheduleAdapter;
    private final CompoundButton.OnCheckedChangeListener voiceTypeCheckedListener = this::onVoiceTypeChecked;

    @Override
    protected void initObservers() {
        viewModel.greetingList.h(t2(), this::onGreetingListLoaded);
        viewModel.dialList.h(t2(), this::onCallerListLoaded);
        // Target and schedule settings are shown only for this service ID
        if ("NA00005172".equalsIgnoreCase(serviceId)) {
            initArsSettings();
        } else {
            binding.dialSettingLayout.setVisibility(View.GONE);
        }
        callerAdapter.clicks.Q(this::openDialSetting);
        viewModel.configChanged.h(t2(), this::onSaveEnabledChanged);
        s6.a_2.a(binding.receiveMmsSwitch).Q(param -> toggleUseMms());
        viewModel.useMms.h(t2(), this::setToggleChecked);
        viewModel.loadSettings(t2(), getViewContext());
        viewModel.getAlertMessage().h(this, this::showAlert);
        viewModel.getAlertMessageRes().h(this, messageRes -> showAlert(T2(messageRes)));
    }

    @Override
    protected void initViews() {
        binding.joinDate.greetingText.setText(this.joinDateText);

        binding.maleButton.setOnCheckedChangeListener(this.voiceTypeCheckedListener);
        binding.femaleButton.setOnCheckedChangeListener(this.voiceTypeCheckedListener);

        setDebouncedClickListener(binding.greetingMessageOne.q(), param -> openGreetingFragment(0));
        setDebouncedClickListener(binding.greetingMessageTwo.q(), param -> openGreetingFragment(1));

        setDebouncedClickListener(binding.greetingAddLayout, param -> openGreetingFragment(1));
        setDebouncedClickListener(binding.greetingAddMoreButton, param -> openGreetingFragment(1));

        binding.dialAddMoreButton.setOnClickListener(view -> openCallerPicker());
        binding.dialMoreText.setOnClickListener(view -> openCallerPicker());

        setDebouncedClickListener(binding.settingPreviewButton, param -> openAllTtsPreviewDialog());
        binding.saveButton.setOnClickListener(view -> saveChanges());

        callerAdapter = new GreetingAdapter();
        binding.dialRecyclerView.setAdapter(callerAdapter);

        scheduleAdapter = new ScheduleAdapter(getViewContext());
        binding.scheduleRecyclerView.setAdapter(scheduleAdapter);
        setDebouncedClickListener(binding.optionNumberAddButton, param -> openFragment(new TarsCallerSelectFragment()));
    }

    /**
     * Save stays untouched until both greetingList and dialList hold a value, so changes that
     * arrive before loading finishes cannot enable it.
     */
    private void onSaveEnabledChanged(Boolean enabled) {
        if (viewModel.greetingList.e() == null || viewModel.dialList.e() == null) return;
        setSaveEnabled(enabled);
    }

    private void onGreetingListLoaded(List list) {
        bindGreetingList(list);
    }

    private void openFragment(Fragment fragment) {
        replaceFragment(fragment, null);
    }

    @Override
    public boolean isSuccess() {
        if (binding.saveButton.isEnabled()) {
            showConfirmDialog(T2(R.string.dialog_msg_tars_cancel_save), R.string.dialog_btn_confirm, this::onLeaveConfirmed, R.string.dialog_btn_cancel, (dialog, which) -> {
            });
            return true;
        }
        return false;
    }

    /**
     * Only acts when the position really differs. The listener is detached around the selection so
     * that setting the spinner from code is not handled as a new user choice.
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
        if (viewModel.greetingList.e() == null || viewModel.dialList.e() == null)
            return;
        String key = binding.femaleButton.isChecked() ? "VCTC01" : "VCTC02";
        new AllTtsPreviewDialog.Builder(E2())
                .setKey(key)
                .setGreetingInfos(viewModel.greetingList.e())
                .setTemplates(viewModel.dialList.e())
                .show();
    }

    @Override
    protected TarsMainViewModel createViewModel() {
        return e0_2.b(t2()).a(TarsMainViewModel.class);
    }

    @Override
    public void N3() {
        super.N3();

        if (viewModel.schedule.e() != null) {
            binding.alwaysOnSwitch.setChecked(viewModel.schedule.e().isUseAlwaysActive);
        }
        t2().setTitle(title);
    }

    private void openScheduleFragment(Bundle bundle) {
        Fragment fragment = new ScheduleSettingFragment();
        fragment.y4(bundle);
        openFragment(fragment);
    }

    /**
     * index 0 edits the first greeting and 1 the second. The add buttons also pass 1, so a new
     * greeting always goes into the second slot.
     */
    private void openGreetingFragment(int index) {
        Fragment fragment = new TarsGreetingEditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ars_id", this.viewModel.arsId);
        bundle.putInt("TARS_GREETING_NUMBER", index);
        bundle.putString("ars_voice_type", currentVoiceType());
        fragment.y4(bundle);
        replaceFragment(fragment, "TarsGreetingFragment");
    }

    private void setSaveEnabled(Boolean enabled) {
        binding.saveButton.setEnabled(enabled);
    }

    private void onCallerListLoaded(List list) {
        updateCallerList(list);
    }

    private void replaceFragment(Fragment fragment, String tag) {
        if (fragment.k3())
            return;
        t2().r2().j()
                .q(R.id.service_container, fragment)
                .g(tag)
                .s(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .i();
    }

    @Override
    public View w3(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TarsMainBinding.inflate(inflater, container, false);
        return binding.q();
    }


    @Override
    public void x3() {
        super.x3();

        FileUtil.clearWavCache(getViewContext());
    }

    private void showAlert(String message) {
        showAlertDialog(message, T2(R.string.dialog_btn_confirm), (dialog, which) -> {
        });
    }

    /**
     * 레이이웃 설정
     * @param greetingList greetingList
     */
    private void bindGreetingList(List<TarsGreetingInfoListDto.TarsGreetingInfoDto> greetingList) {
        binding.greetingMessageOne.q().setVisibility(View.VISIBLE);
        TarsGreetingInfoListDto.TarsGreetingInfoDto greetingInfoDto = greetingList.get(0);

        bindGreetingRow(binding.greetingMessageOne, greetingInfoDto);

        if (greetingList.size() >= 2) {
            binding.greetingPanelLayout.setVisibility(View.VISIBLE);
            binding.greetingAddLayout.setVisibility(View.GONE);

            bindGreetingRow(binding.greetingMessageTwo, greetingList.get(1));
        }

        // The schedule adapter takes its source name from the first greeting's arsId.
        scheduleAdapter.setSourceName(greetingInfoDto.arsId);
    }

    /**
     * Female, VCTC01, is the result whenever the male button is not checked.
     */
    private String currentVoiceType() {
        return binding.maleButton.isChecked() ? "VCTC02" : "VCTC01";
    }

    private void openCallerPicker() {
        openFragment(new TarsDialSettingFragment());
    }

    /**
     * index follows parseTargetTypeIndex: 0 is ATTC00 and hides the number row, 1 is ATTC01 and 2
     * is ATTC02. Any other value, such as -1 for an unknown code, changes nothing.
     */
    private void updateTargetView(int index) {
        TarsTargetDto targetDto = this.viewModel.target.e();
        if (targetDto == null)
            return;
        String str;
        List<TarsTargetCallerDto> list = targetDto.caller;
        // A null caller list counts as zero numbers and shows the empty text.
        int count = list != null ? list.size() : 0;
        if (count == 0) {
            str = T2(R.string.tars_empty_number);
        } else {
            str = U2(R.string.tars_option_number, count);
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
     * The save button is disabled before going back, so the next isSuccess() check returns false
     * and the prompt is not shown again.
     */
    private void onLeaveConfirmed(DialogInterface dialog, int which) {
        binding.saveButton.setEnabled(false);
        t2().onBackPressed();
    }

    private void setToggleChecked(Boolean isChecked) {
        binding.receiveMmsSwitch.setChecked(isChecked);
    }

    /**
     * With no target yet, a new DTO is created for the chosen type. Otherwise a confirmation
     * appears only when the type changes and numbers are already set, because confirming clears
     * them.
     */
    private void onTargetTypeSelected(int index) {
        if (viewModel.target.e() == null) {
            TarsTargetDto defaultDto = new TarsTargetDto();
            defaultDto.targetTypeCode = targetTypeCodeFor(index);
            this.viewModel.target.o(defaultDto);
        } else {
            int currentIndex = parseTargetTypeIndex(viewModel.target.e().targetTypeCode);
            if (currentIndex != index
                    && viewModel.target.e().caller != null
                    && viewModel.target.e().caller.size() > 0) {

                showConfirmDialog(T2(R.string.tars_change_target),
                        R.string.dialog_btn_confirm,
                        (dialog, which) -> confirmTargetChange(index, dialog, which),
                        R.string.dialog_btn_cancel,
                        this::revertTargetType);
            } else {
                updateTargetType(index, false);
            }
        }
    }

    /**
     * clearCaller is true only from confirmTargetChange. That path is reached only when caller is
     * non-null and non-empty, so clear() never sees a null list.
     */
    private void updateTargetType(int newType, boolean clearCaller) {
        TarsTargetDto targetDto = this.viewModel.target.e();
        targetDto.targetTypeCode = targetTypeCodeFor(newType);
        if (clearCaller)
            targetDto.caller.clear();

        viewModel.target.o(targetDto);
        viewModel.setTargetModified(true);
    }

    /**
     * Inverse of targetTypeCodeFor. Unknown codes give -1, while targetTypeCodeFor maps anything
     * outside 1..2 to ATTC00.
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
     * Both radio buttons share this listener. Only the button being checked acts, and the other is
     * unchecked silently.
     */
    private void onVoiceTypeChecked(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) return;

        int id = buttonView.getId();

        if (id == R.id.male_btn)
            setCheckedSilently(binding.femaleButton, false, voiceTypeCheckedListener);
        else
            setCheckedSilently(binding.maleButton, false, voiceTypeCheckedListener);

        // male is VCTC02 and female is VCTC01, the same mapping used by currentVoiceType and
        // saveChanges.
        applyVoiceType(id == R.id.male_btn ? "VCTC02" : "VCTC01");

        // A voice change rewrites the voice code of every greeting and dial entry, so all are
        // flagged. configChanged then enables save through onSaveEnabledChanged.
        viewModel.setGreetingModified(true);
        viewModel.setDialModified(true);
        this.viewModel.configChanged.o(true);
    }

    private void confirmTargetChange(int index, DialogInterface dialog, int which) {
        updateTargetType(index, true);
    }

    /**
     * Cancel reposts the stored type. The target observer then calls updateTargetView, which moves
     * the spinner back from the rejected choice.
     */
    private void revertTargetType(DialogInterface dialog, int which) {
        updateTargetType(parseTargetTypeIndex(viewModel.target.e().targetTypeCode), false);
    }

    /**
     * GTC03 shows its greetingText with no play control. The other handled types show greetingName
     * with a preview action, and an unlisted code leaves the row unchanged.
     */
    private void bindGreetingRow(PlayGreetingBinding view, TarsGreetingInfoListDto.TarsGreetingInfoDto greetingInfoDto) {
        switch (greetingInfoDto.greetingTypeCd) {
            case "GTC01":
                view.greetingText.setMaxLines(2);
                view.greetingText.setText(greetingInfoDto.greetingName);
                view.profileImage.setVisibility(View.VISIBLE);
                setDebouncedClickListener(view.profileImage, param -> playGreeting(greetingInfoDto));
                break;
            case "GTC04":
                view.greetingText.setMaxLines(1);
                view.greetingText.setText(greetingInfoDto.greetingName);
                view.profileImage.setVisibility(View.VISIBLE);
                setDebouncedClickListener(view.profileImage, param -> previewGreetingText(greetingInfoDto));
                break;
            case "GTC05":
                view.greetingText.setMaxLines(1);
                view.greetingText.setText(greetingInfoDto.greetingName);
                view.profileImage.setVisibility(View.VISIBLE);
                setDebouncedClickListener(view.profileImage, param -> previewTemplate(greetingInfoDto));
                break;
            case "GTC02":
                view.greetingText.setMaxLines(2);
                view.greetingText.setText(greetingInfoDto.greetingName);
                view.profileImage.setVisibility(View.VISIBLE);
                setDebouncedClickListener(view.profileImage, param -> playGreeting(greetingInfoDto));
                break;
            case "GTC03":
                view.greetingText.setMaxLines(2);
                view.greetingText.setText(greetingInfoDto.greetingText);
                view.profileImage.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Before saving, the chosen voice is written only to GTC01 and GTC03 greetings. Other greeting
     * types keep their own voiceTypeCode.
     */
    private void saveChanges() {
        viewModel.saveCompleted.h(this, this::finishIfRequested);
        String voiceType = binding.femaleButton.isChecked() ? "VCTC01" : "VCTC02";
        for (TarsGreetingInfoListDto.TarsGreetingInfoDto greetingInfoDto : viewModel.greetingList.e()) {
            if (!greetingInfoDto.greetingTypeCd.equals("GTC01") && !greetingInfoDto.greetingTypeCd.equals("GTC03")) {
                continue;
            }
            greetingInfoDto.voiceTypeCode = voiceType;
        }
        viewModel.saveSettings(t2());
    }

    private void finishIfRequested(Boolean finish) {
        if (finish) {
            t2().finish();
        }
    }

    /**
     * bundle is the same object the schedule click handlers pass on, so ars_id written here is
     * what ScheduleSettingFragment receives.
     */
    private void bindSchedule(Bundle bundle, TarsScheduleDto schedule) {
        scheduleAdapter.setSchedules(schedule.scheduleList);
        bundle.putString("ars_id", schedule.arsId);
        binding.alwaysOnSwitch.setChecked(schedule.isUseAlwaysActive);
        applyAlwaysActive(schedule.isUseAlwaysActive);
        List<TarsScheduleDto.ScheduleDto> scheduleList = schedule.scheduleList;
        // Three or more schedules hide both add controls.
        if (scheduleList != null && scheduleList.size() >= 3) {
            binding.scheduleAddButton.setVisibility(View.GONE);
            binding.scheduleAddText.setVisibility(View.GONE);
        }
    }

    public void setDebouncedClickListener(View view, d_2<Object> consumer) {
        s6.a_2.a(view).Y(500L, TimeUnit.MILLISECONDS).Q(consumer);
    }

    /**
     * Updates the checked state without notifying the listener.
     */
    private void setCheckedSilently(CompoundButton button, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        button.setOnCheckedChangeListener(null);
        button.setChecked(checked);
        button.setOnCheckedChangeListener(listener);
    }

    private void applyVoiceType(String voiceTypeCode) {
        viewModel.setVoiceTypeCode(voiceTypeCode);
        if (viewModel.greetingList.e() != null) {
            List<TarsGreetingInfoListDto.TarsGreetingInfoDto> list = viewModel.greetingList.e();
            for (TarsGreetingInfoListDto.TarsGreetingInfoDto greetingInfoDto : list) {
                greetingInfoDto.voiceTypeCode = voiceTypeCode;
            }
            viewModel.greetingList.o(list);
        }
        if (viewModel.dialList.e() != null) {
            List<MenuUploadRequest> list = viewModel.dialList.e();
            for (MenuUploadRequest request : list) {
                request.voiceTypeCode = voiceTypeCode;
            }
            viewModel.dialList.o(list);
        }
    }

    /**
     * One Bundle is shared by the schedule observer and both schedule click handlers. The
     * always-on switch starts checked until a schedule arrives.
     */
    private void initArsSettings() {
        viewModel.setArsService(true);
        binding.dialSettingLayout.setVisibility(View.VISIBLE);
        binding.alwaysOnSwitch.setChecked(true);
        viewModel.target.h(t2(), targetDto -> updateTargetView(parseTargetTypeIndex(targetDto.targetTypeCode)));
        binding.optionTypeSpinner.setOnItemSelectedListener(targetSpinnerListener);
        Bundle bundle = new Bundle();
        viewModel.schedule.h(t2(), schedule -> bindSchedule(bundle, schedule));
        s6.a_2.a(binding.alwaysOnSwitch).Q(param -> toggleAlwaysActive());
        d_2<Object> scheduleClick = param -> openScheduleFragment(bundle);
        setDebouncedClickListener(binding.scheduleAddButton, scheduleClick);
        setDebouncedClickListener(binding.scheduleAddText, scheduleClick);
    }

    /**
     * At 10 or more entries, or with a null list, both add controls are hidden.
     */
    private void updateCallerList(List<MenuUploadRequest> list) {
        callerAdapter.setItems(list);
        binding.dialMoreText.setVisibility(list != null && list.size() < 10 ? View.VISIBLE : View.GONE);
        binding.dialAddMoreButton.setVisibility(list != null && list.size() < 10 ? View.VISIBLE : View.GONE);
        // Buttons are set silently so that loading does not go through onVoiceTypeChecked and mark
        // everything modified. Any code other than VCTC02, including null, selects female.
        if ("VCTC02".equalsIgnoreCase(viewModel.getVoiceTypeCode())) {
            setCheckedSilently(binding.maleButton, true, voiceTypeCheckedListener);
            setCheckedSilently(binding.femaleButton, false, voiceTypeCheckedListener);
        } else {
            setCheckedSilently(binding.maleButton, false, voiceTypeCheckedListener);
            setCheckedSilently(binding.femaleButton, true, voiceTypeCheckedListener);
        }
    }

    /**
     * The switch is disabled while the flags and colours change and enabled again at the end.
     */
    private void applyAlwaysActive(boolean isUseAlwaysActive) {
        if (viewModel.schedule.e() == null) {
            return;
        }
        binding.alwaysOnSwitch.setEnabled(false);
        // The schedule is reposted only when the flag really changes. bindSchedule observes
        // schedule and calls back here, so when the value already matches nothing is posted again
        // and the loop ends.
        if (viewModel.schedule.e().isUseAlwaysActive != isUseAlwaysActive) {
            viewModel.schedule.e().isUseAlwaysActive = isUseAlwaysActive;
            viewModel.schedule.o(viewModel.schedule.e());
            viewModel.setScheduleModified(true);
        }
        binding.scheduleTitleText.setTextColor(androidx.core.content.a_2.d(getViewContext(),
                isUseAlwaysActive ? R.color.list_text_disable : R.color.font_main));
        scheduleAdapter.setItemsEnabled(!isUseAlwaysActive);
        binding.scheduleAddText.setTextColor(androidx.core.content.a_2.d(getViewContext(),
                isUseAlwaysActive ? R.color.red_point_40 : R.color.red_point));
        binding.scheduleAddText.setEnabled(!isUseAlwaysActive);
        binding.scheduleAddButton.setAlpha(isUseAlwaysActive ? 0.4f : 1.0f);
        binding.scheduleAddButton.setEnabled(!isUseAlwaysActive);
        binding.alwaysOnSwitch.setEnabled(true);
    }

    /**
     * The modified flag is set even when no schedule is loaded. Otherwise the flag is flipped and
     * reposted, and the schedule observer redraws the controls.
     */
    private void toggleAlwaysActive() {
        viewModel.setScheduleModified(true);
        if (viewModel.schedule.e() == null) {
            return;
        }
        TarsScheduleDto schedule = viewModel.schedule.e();
        schedule.isUseAlwaysActive = !schedule.isUseAlwaysActive;
        viewModel.schedule.o(schedule);
    }

    /**
     * Same pattern for MMS: the flag is marked first, then the Boolean is flipped, and the useMms
     * observer moves the switch.
     */
    private void toggleUseMms() {
        viewModel.setMmsModified(true);
        if (viewModel.useMms.e() == null) {
            return;
        }
        viewModel.useMms.o(!viewModel.useMms.e());
    }

    private void openDialSetting(String key) {
        Fragment fragment = new TarsDialSettingFragment();
        // Expects greetingList to hold at least one entry, whose arsId is passed on.
        fragment.y4(TarsDialSettingFragment.newArguments(key, viewModel.greetingList.e().get(0).arsId));
        openFragment(fragment);
    }

    /**
     * A stored filePath is played directly. Otherwise the dialog is shown empty and receives the
     * TTS through its listener once loadGreetingTts returns.
     */
    private void playGreeting(TarsGreetingInfoListDto.TarsGreetingInfoDto greetingInfoDto) {
        if (!TextUtils.isEmpty(greetingInfoDto.filePath)) {
            new TtsPreviewDialog.Builder(t2().r2()).setFilePath(greetingInfoDto.filePath).show();
        } else {
            TtsPreviewDialog dialog = new TtsPreviewDialog.Builder(t2().r2()).build();
            dialog.setGreetingInfo(greetingInfoDto);
            viewModel.loadGreetingTts(greetingInfoDto.arsId, greetingInfoDto.greetingId, dialog.getTtsListener());
            dialog.X4(t2().r2(), "TTSPreview");
        }
    }

    private void previewGreetingText(TarsGreetingInfoListDto.TarsGreetingInfoDto greetingInfoDto) {
        new TtsPreviewDialog.Builder(t2().r2()).setText(greetingInfoDto.greetingText).show();
    }

    private void previewTemplate(TarsGreetingInfoListDto.TarsGreetingInfoDto greetingInfoDto) {
        TtsPreviewDialog dialog = new TtsPreviewDialog.Builder(t2().r2()).build();
        viewModel.loadTemplateTts(greetingInfoDto.categoryId, greetingInfoDto.templateId, dialog.getTtsListener());
        dialog.X4(t2().r2(), "TTSPreview");
    }
}
