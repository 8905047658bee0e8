package app.tars;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import app.base.BaseFragment;
import app.binding.TarsScheduleSettingBinding;
import app.tars.bridge.TarsResultStatus;
import app.util.DateUtil;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.tars.TarsScheduleDto;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;

import app.rxbinding.a_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Edits one schedule entry. Times are "HHmm" strings and repeatDays holds seven '0'/'1' flags, one
 * per weekday. The enabled state of cancelButton marks unsaved changes.
 */
public class ScheduleSettingFragment extends BaseFragment<ScheduleViewModel> implements TarsResultStatus {
    private TarsScheduleSettingBinding binding;

    private TarsMainViewModel tarsService;
    private String originalEndTime = "";
    private String originalStartTime = "";

    private final ArrayList<Boolean> repeatDayChecks = new ArrayList<>();
    private TarsScheduleDto.ScheduleDto schedule = null;

    @Override
    protected void initObservers() {

    }

    @Override
    protected void initViews() {
        // A schedule with either date set is shown as a read-only date range, where saveButton
        // opens the delete confirmation. Any other schedule opens the time and day editor.
        if (schedule != null && (schedule.startDate != null || schedule.endDate != null)) {
            showScheduleDateRange();
        } else {
            bindSchedule();
        }
    }

    private void showScheduleDateRange() {
        binding.startTimeLayout.setVisibility(View.GONE);
        binding.endTimeLayout.setVisibility(View.VISIBLE);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yy.MM.dd", Locale.KOREA);

        // startDate and endDate are stored as "yyyyMMdd" and shown as "yy.MM.dd".
        binding.noticeText.setText(dateFormat.format(DateUtil.parseDate(schedule.startDate, "yyyyMMdd")));
        binding.summaryText.setText(formatTime(schedule.startTime));
        binding.endTimeText.setText(dateFormat.format(DateUtil.parseDate(schedule.endDate, "yyyyMMdd")));
        binding.repeatText.setText(formatTime(schedule.endTime));

        a_2.a(binding.saveButton).Y(500, TimeUnit.MILLISECONDS)
            .Q(this::onDeleteClicked);
    }

    private void bindSchedule() {
        binding.startTimeLayout.setVisibility(View.VISIBLE);
        binding.endTimeLayout.setVisibility(View.GONE);
        binding.titleText.setText(Html.fromHtml(getHostContext().getString(R.string.tars_schedule_comment)));

        // The display is set before the null schedule is replaced, so these fallbacks must match
        // the defaults assigned below.
        setStartTimeText(schedule != null ? schedule.startTime : "0800");
        setEndTimeText(schedule != null ? schedule.endTime : "1800");

        if (schedule == null) {
            schedule = new TarsScheduleDto.ScheduleDto();
        }

        // An empty start time resets both times, and any end time already present is overwritten.
        if (schedule.startTime == null || schedule.startTime.length() == 0) {
            schedule.startTime = "0800";
            schedule.endTime = "1800";
        }

        // Originals are captured after the defaults are applied. discardChanges and
        // updateSaveButton both compare against these values.
        originalStartTime = schedule.startTime;
        originalEndTime = schedule.endTime;
        // One '0' or '1' character per weekday
        String days = (schedule != null && schedule.repeatDays != null && schedule.repeatDays.length() > 0) ? schedule.repeatDays : "0000000";

        // Assumes repeatDayChecks starts empty, so add(i, ...) appends. Index 0 is Sunday and 6 is
        // Saturday, matching setRepeatDayChecked. Characters beyond the seventh are still kept and
        // written back.
        for (int i = 0; i < days.length(); i++) {
            boolean checked = days.charAt(i) == '1';
            setRepeatDayChecked(i, checked);
            repeatDayChecks.add(i, checked);
        }

        // Listeners are bound only after the initial setChecked calls. Otherwise those calls would
        // reach the change handlers, which call set() on indices not yet added.
        bindListeners();
    }

    private void bindListeners() {
        a_2.a(binding.startTimeText).Y(500, TimeUnit.MILLISECONDS)
            .Q(this::onStartTimeClicked);

        a_2.a(binding.dayTitleText).Y(500, TimeUnit.MILLISECONDS)
            .Q(this::onEndTimeClicked);

        binding.sundayCheck.setOnCheckedChangeListener(this::onRepeatDay0Changed);
        binding.mondayCheck.setOnCheckedChangeListener(this::onRepeatDay1Changed);
        binding.tuesdayCheck.setOnCheckedChangeListener(this::onRepeatDay2Changed);
        binding.wednesdayCheck.setOnCheckedChangeListener(this::onRepeatDay3Changed);
        binding.thursdayCheck.setOnCheckedChangeListener(this::onRepeatDay4Changed);
        binding.fridayCheck.setOnCheckedChangeListener(this::onRepeatDay5Changed);
        binding.saturdayCheck.setOnCheckedChangeListener(this::onRepeatDay6Changed);

        // cancelButton runs the save path.
        a_2.a(binding.cancelButton)
            .Y(500, TimeUnit.MILLISECONDS)
            .Q(this::onSaveClicked);
    }

    /**
     * Only "ars_schedule" is read back in s3.
     */
    public static Bundle newArguments(String name, TarsScheduleDto.ScheduleDto schedule) {
        Bundle args = new Bundle();
        args.putString("ars_id", name);
        args.putParcelable("ars_schedule", schedule);
        return args;
    }

    @Override
    protected ScheduleViewModel createViewModel() {
        return ViewModelProviders.of(t2()).get(ScheduleViewModel.class);
    }

    @Override
    public void v3(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.fragment_tars_dial_setting_menu, menu);
    }

    @Override
    public boolean G3(MenuItem item) {
        if (item.getItemId() == R.id.menu_delete) {
            confirmDelete();
            return true;
        }
        return super.G3(item);
    }

    private void confirmDelete() {
        // A null list or a list with exactly one entry gets the only-one message.
        String msg = viewModel.scheduleLiveData.e().scheduleList != null && viewModel.scheduleLiveData.e().scheduleList.size() != 1
            ? T2(R.string.tars_delete_more_schedule)
            : T2(R.string.tars_delete_only_one_schedule);

        showConfirmDialog(msg, R.string.dialog_btn_confirm, this::onSaveConfirmed, R.string.dialog_btn_cancel, ScheduleSettingFragment::dismissDialog);
    }

    @Override
    public View w3(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TarsScheduleSettingBinding.inflate(inflater, container, false);
        t2().setTitle(R.string.tars_schedule_setting);
        return binding.q();
    }

    @Override
    public void s3(Bundle savedInstanceState) {
        super.s3(savedInstanceState);
        Bundle args = y2();
        if (args != null) {
            schedule = args.getParcelable("ars_schedule");
        }

        tarsService = ViewModelProviders.of(t2()).get(TarsMainViewModel.class);

        // The local list is seeded from tarsService only while it is still empty, so edits held
        // here are not replaced when the fragment is re-created.
        if (viewModel.scheduleLiveData.e() == null && tarsService.schedule.e() != null) {
            viewModel.scheduleLiveData.o(tarsService.schedule.e());
        }
    }

    // Asks before leaving while there are unsaved changes
    @Override
    public boolean isSuccess() {
        // Returns true after showing the dialog and false when nothing is pending.
        if (binding.cancelButton.isEnabled()) {
            showConfirmDialog(T2(R.string.dialog_msg_tars_cancel_save), R.string.dialog_btn_confirm, this::discardChanges, R.string.dialog_btn_cancel, ScheduleSettingFragment::onCancelClicked);
            return true;
        }

        return false;
    }

    private void onSaveClicked(Object v) throws Exception {
        saveSchedule();
    }

    private static void dismissDialog(DialogInterface d, int btn) {}

    private void onDeleteClicked(Object c) throws Exception {
        confirmDelete();
    }

    private static void onCancelClicked(DialogInterface d, int btn) {}

    private void discardChanges(DialogInterface d, int btn) {
        // Disabled first so that isSuccess reports nothing pending while leaving.
        binding.cancelButton.setEnabled(false);
        schedule.startTime = originalStartTime;
        schedule.endTime = originalEndTime;
        t2().onBackPressed();
    }

    private void onSaveConfirmed(DialogInterface d, int btn) {
        saveAndExit();
    }

    private void saveAndExit() {
        viewModel.scheduleLiveData.n(this);
        // Emptying the list turns isUseAlwaysActive back on in removeSchedule.
        viewModel.removeSchedule(schedule);
        tarsService.setHasSchedule(true);
        t2().onBackPressed();
    }

    private void saveSchedule() {
        // A PM start with an AM end is refused before the ordering check. The message takes both
        // times twice.
        if (DateUtil.isPm(schedule.startTime) && DateUtil.isAm(schedule.endTime)) {
            showToast(U2(R.string.tars_error_separate_time_toast, formatTime(schedule.startTime),
                formatTime(schedule.endTime), formatTime(schedule.startTime), formatTime(schedule.endTime)), Toast.LENGTH_SHORT);
            return;
        }

        // Equal start and end times are refused as well.
        if (isStartNotBeforeEnd()) {
            showToastRes(R.string.tars_schedule_time_error, Toast.LENGTH_SHORT);
            return;
        }

        viewModel.scheduleLiveData.n(this);

        schedule.repeatDays = buildRepeatDaysString();

        // Missing code and name are filled in, and existing values are kept. The name is unique
        // per millisecond.
        if (schedule.scheduleCode == null) {
            schedule.scheduleCode = "STC00";
        }

        if (schedule.scheduleName == null) {
            schedule.scheduleName = "schedule" + System.currentTimeMillis();
        }

        viewModel.addOrUpdateSchedule(schedule);
        // The whole edited list is copied to tarsService so other screens see it.
        tarsService.schedule.o(viewModel.scheduleLiveData.e());
        tarsService.setHasSchedule(true);

        // Disabled before leaving so isSuccess does not ask about discarding.
        binding.cancelButton.setEnabled(false);
        t2().onBackPressed();
    }

    /**
     * Returns true when the start is equal to or later than the end, both parsed from "HHmm".
     */
    private boolean isStartNotBeforeEnd() {
        Date startDate = DateUtil.parseHourMinute(schedule.startTime);
        Date endDate = DateUtil.parseHourMinute(schedule.endTime);

        return startDate.getTime() >= endDate.getTime();
    }

    private void onStartTimeClicked(Object c) throws Exception {
        TarsTimePickerDialog.show(E2(), schedule.startTime, this::onStartTimePicked);
    }

    private void onStartTimePicked(String time) throws Exception {
        setStartTimeText(time);
        schedule.startTime = time;
        validateTimeRange();
        updateSaveButton();
    }

    private void onEndTimeClicked(Object c) throws Exception {
        TarsTimePickerDialog.show(E2(), schedule.endTime, this::onEndTimePicked);
    }

    private void onEndTimePicked(String time) throws Exception {
        setEndTimeText(time);
        schedule.endTime = time;
        validateTimeRange();
        updateSaveButton();
    }

    private void updateSaveButton() {
        // With no day checked, the button stays disabled whatever the times are.
        if (!repeatDayChecks.contains(true)) {
            binding.cancelButton.setEnabled(false);
            return;
        }

        // Compares the displayed, formatted text against the formatted originals, so equal times
        // in a different raw form still count as unchanged.
        boolean timeChanged = !binding.startTimeText.getText().equals(formatTime(originalStartTime)) ||
            !binding.dayTitleText.getText().equals(formatTime(originalEndTime));

        binding.cancelButton.setEnabled(timeChanged || repeatDayChecks.contains(true));
    }

    /**
     * Only warns. The picked time is already stored, and saveSchedule repeats these checks and
     * blocks the save.
     */
    private void validateTimeRange() {
        if (DateUtil.isPm(schedule.startTime) && DateUtil.isAm(schedule.endTime)) {
            showToast(U2(R.string.tars_check_separate_time_toast, formatTime(schedule.startTime),
                formatTime(schedule.endTime)), Toast.LENGTH_SHORT);
        } else if (isStartNotBeforeEnd()) {
            showToastRes(R.string.tars_start_time_old, Toast.LENGTH_SHORT);
        }
    }

    private void onRepeatDay0Changed(CompoundButton b, boolean checked) {
        repeatDayChecks.set(0, checked);
        updateSaveButton();
    }

    private void onRepeatDay1Changed(CompoundButton b, boolean checked) {
        repeatDayChecks.set(1, checked);
        updateSaveButton();
    }

    private void onRepeatDay2Changed(CompoundButton b, boolean checked) {
        repeatDayChecks.set(2, checked);
        updateSaveButton();
    }

    private void onRepeatDay3Changed(CompoundButton b, boolean checked) {
        repeatDayChecks.set(3, checked);
        updateSaveButton();
    }

    private void onRepeatDay4Changed(CompoundButton b, boolean checked) {
        repeatDayChecks.set(4, checked);
        updateSaveButton();
    }

    private void onRepeatDay5Changed(CompoundButton b, boolean checked) {
        repeatDayChecks.set(5, checked);
        updateSaveButton();
    }

    private void onRepeatDay6Changed(CompoundButton b, boolean checked) {
        repeatDayChecks.set(6, checked);
        updateSaveButton();
    }

    private void setRepeatDayChecked(int i, boolean checked) {
        switch (i) {
            case 0: binding.sundayCheck.setChecked(checked); break;
            case 1: binding.mondayCheck.setChecked(checked); break;
            case 2: binding.tuesdayCheck.setChecked(checked); break;
            case 3: binding.wednesdayCheck.setChecked(checked); break;
            case 4: binding.thursdayCheck.setChecked(checked); break;
            case 5: binding.fridayCheck.setChecked(checked); break;
            case 6: binding.saturdayCheck.setChecked(checked); break;
        }
    }

    private void setEndTimeText(String time) {
        binding.dayTitleText.setText(formatTime(time));
    }

    private void setStartTimeText(String time) {
        binding.startTimeText.setText(formatTime(time));
    }

    /**
     * One character per entry in list order. For example, only Monday and Friday checked gives
     * "0100010".
     */
    private String buildRepeatDaysString() {
        StringBuilder sb = new StringBuilder();
        for (Boolean flag : repeatDayChecks) {
            sb.append(flag ? "1" : "0");
        }
        return sb.toString();
    }

    private String formatTime(String time) {
        return DateUtil.formatAmPmHourMinute(time);
    }
}
