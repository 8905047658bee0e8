/*
 * Edits one schedule entry: its start and end time and seven repeat-day flags, or, when the entry
 * has a start or end date, it just displays that date range with a save click wired. onCreate
 * takes the entry from the arguments and seeds the activity-scoped ScheduleViewModel from
 * TarsMainViewModel, and initViews then picks the mode. Time changes and day checkboxes change
 * schedule in place and call updateSaveButton, whose enabled cancelButton marks unsaved edits.
 * Saving validates the times, stores the entry in ScheduleViewModel, copies the list to
 * TarsMainViewModel and goes back; the static bridges let the callback classes reach the private
 * handlers.
 */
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

import app.ui.BaseFragment;
import app.binding.TarsScheduleSettingBinding;
import app.tars.bridge.TarsResultStatus;
import app.util.DateUtil;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.tars.TarsScheduleDto;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;

import com.jakewharton.rxbinding2.view.RxView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ScheduleSettingFragment extends BaseFragment<ScheduleViewModel> implements TarsResultStatus {
    private TarsScheduleSettingBinding binding;

    /**
     * Activity-scoped view model that receives the saved list and the has-schedule flag.
     */
    private TarsMainViewModel tarsService;
    /**
     * Values as they stood when bindSchedule ran, after defaults; updateSaveButton compares
     * against them to detect edits and discardChanges restores the times from them.
     */
    private String originalEndTime = "";
    private String originalStartTime = "";
    private String originalRepeatDays = "";

    /**
     * One flag per weekday in setRepeatDayChecked order, index 0 being sundayCheck; bindSchedule
     * fills it and the check handlers update it.
     */
    private final ArrayList<Boolean> repeatDayChecks = new ArrayList<>();
    /**
     * The entry being edited; it is changed in place, so this same object is what gets added,
     * updated or removed in ScheduleViewModel.
     */
    private TarsScheduleDto.ScheduleDto schedule = null;

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // An entry with either date gets the date-range display; any other entry, including a null
        // one, gets the editable form.
        if (schedule != null && (schedule.startDate != null || schedule.endDate != null)) {
            showScheduleDateRange();
        } else {
            bindSchedule();
        }
    }

    private void showScheduleDateRange() {
        binding.startTimeLayout.setVisibility(View.GONE);
        binding.endTimeLayout.setVisibility(View.VISIBLE);

        // Dates arrive as yyyyMMdd and are shown as yy.MM.dd; a null date leaves its text
        // untouched, while both times are always formatted.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yy.MM.dd", Locale.KOREA);

        if (schedule.startDate != null) {
            binding.noticeText.setText(dateFormat.format(DateUtil.parseDate(schedule.startDate, "yyyyMMdd")));
        }
        binding.summaryText.setText(formatTime(schedule.startTime));
        if (schedule.endDate != null) {
            binding.endTimeText.setText(dateFormat.format(DateUtil.parseDate(schedule.endDate, "yyyyMMdd")));
        }
        binding.repeatText.setText(formatTime(schedule.endTime));

        // throttleFirst drops further clicks within 500 ms, so a quick double tap is handled once.
        RxView.clicks(binding.saveButton).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(new ObjectResultForwarder(this));
    }

    private void bindSchedule() {
        binding.startTimeLayout.setVisibility(View.VISIBLE);
        binding.endTimeLayout.setVisibility(View.GONE);
        binding.titleText.setText(Html.fromHtml(getContext().getString(R.string.tars_schedule_comment)));

        if (schedule == null) {
            // A missing entry becomes a fresh one, so the rest of the screen can use schedule
            // without null checks.
            schedule = new TarsScheduleDto.ScheduleDto();
        }

        // Only an empty start time triggers defaults, and then the end time is overwritten too,
        // giving 0800 to 1800 in HHmm form.
        if (schedule.startTime == null || schedule.startTime.length() == 0) {
            schedule.startTime = "0800";
            schedule.endTime = "1800";
        }

        // Snapshots are taken after the defaults, so an untouched new entry counts as unchanged.
        originalStartTime = schedule.startTime;
        originalEndTime = schedule.endTime;
        // The display is set after the defaults are applied, so it matches the originals.
        setStartTimeText(schedule.startTime);
        setEndTimeText(schedule.endTime);
        // One '0' or '1' character per weekday
        String days = (schedule != null && schedule.repeatDays != null && schedule.repeatDays.length() > 0) ? schedule.repeatDays : "0000000";
        // An absent or empty string means no day is selected, and with no day checked
        // updateSaveButton keeps cancelButton disabled.
        originalRepeatDays = days;

        // For "0100010", indices 1 and 5 are true, which checks mondayCheck and fridayCheck and
        // stores the same flags in repeatDayChecks.
        for (int i = 0; i < days.length(); i++) {
            boolean checked = days.charAt(i) == '1';
            setRepeatDayChecked(i, checked);
            repeatDayChecks.add(i, checked);
        }

        // Listeners are attached only after the boxes are set, so the setChecked calls above reach
        // no listener before repeatDayChecks is complete.
        bindListeners();
    }

    private void bindListeners() {
        // startTimeText and dayTitleText clicks go to their own forwarders; dayTitleText is the
        // view that setEndTimeText writes the end time into.
        RxView.clicks(binding.startTimeText).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(new ObjectResultForwarderC(this));

        RxView.clicks(binding.dayTitleText).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(new ObjectResultForwarderD(this));

        binding.sundayCheck.setOnCheckedChangeListener(new CheckChangeForwarderD(this));
        binding.mondayCheck.setOnCheckedChangeListener(new CheckChangeForwarderG(this));
        binding.tuesdayCheck.setOnCheckedChangeListener(new CheckChangeForwarderE(this));
        binding.wednesdayCheck.setOnCheckedChangeListener(new CheckChangeForwarder(this));
        binding.thursdayCheck.setOnCheckedChangeListener(new CheckChangeForwarderF(this));
        binding.fridayCheck.setOnCheckedChangeListener(new CheckChangeForwarderC(this));
        binding.saturdayCheck.setOnCheckedChangeListener(new CheckChangeForwarderB(this));

        // cancelButton's enabled state doubles as the unsaved-edits flag read by isSuccess and
        // updateSaveButton.
        RxView.clicks(binding.cancelButton)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(new ObjectResultForwarderB(this));
    }

    /**
     * Only "ars_schedule" is read back in onCreate.
     */
    public static Bundle newArguments(String name, TarsScheduleDto.ScheduleDto schedule) {
        Bundle args = new Bundle();
        args.putString("ars_id", name);
        args.putParcelable("ars_schedule", schedule);
        return args;
    }

    @Override
    protected ScheduleViewModel createViewModel() {
        // Scoped to the activity, so each fragment of that activity asking for ScheduleViewModel
        // gets this instance and its scheduleLiveData.
        return ViewModelProviders.of(getActivity(), androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(ScheduleViewModel.class);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items already in the menu, so only this screen's items show.
        menu.clear();
        inflater.inflate(R.menu.fragment_tars_dial_setting_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_delete) {
            confirmDelete();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void confirmDelete() {
        // Needs scheduleLiveData to hold a value. With three entries the "more" text is chosen;
        // with a null list or exactly one entry, the "only one" text.
        String msg = viewModel.scheduleLiveData.getValue().scheduleList != null && viewModel.scheduleLiveData.getValue().scheduleList.size() != 1
            ? getString(R.string.tars_delete_more_schedule)
            : getString(R.string.tars_delete_only_one_schedule);

        showResTwoButtonDialog(msg, R.string.dialog_btn_confirm, new DialogClickForwarderB(this), R.string.dialog_btn_cancel, DialogCancelClickListener.INSTANCE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TarsScheduleSettingBinding.inflate(inflater, container, false);
        getActivity().setTitle(R.string.tars_schedule_setting);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args != null) {
            // Only the entry is read; without arguments schedule stays null until bindSchedule
            // creates one.
            schedule = args.getParcelable("ars_schedule");
        }

        tarsService = ViewModelProviders.of(getActivity(), androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(TarsMainViewModel.class);

        // Seeds only when empty, so a list the activity-scoped model already holds, including
        // unsaved additions, is not replaced.
        if (viewModel.scheduleLiveData.getValue() == null && tarsService.schedule.getValue() != null) {
            viewModel.scheduleLiveData.setValue(tarsService.schedule.getValue());
        }
    }

    // Asks before leaving while there are unsaved changes
    @Override
    public boolean isSuccess() {
        // Returns true to claim the back action when edits are pending and the dialog is shown;
        // false lets the caller go on.
        if (binding.cancelButton.isEnabled()) {
            showResTwoButtonDialog(getString(R.string.dialog_msg_tars_cancel_save), R.string.dialog_btn_confirm, new DialogClickForwarder(this), R.string.dialog_btn_cancel, DialogDismissClickListener.INSTANCE);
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
        // Disabling first makes a later isSuccess return false, so going back does not prompt
        // again. Only the times need restoring because repeatDays is written to schedule only in
        // saveSchedule.
        binding.cancelButton.setEnabled(false);
        schedule.startTime = originalStartTime;
        schedule.endTime = originalEndTime;
        getActivity().onBackPressed();
    }

    private void onSaveConfirmed(DialogInterface d, int btn) {
        saveAndExit();
    }

    private void saveAndExit() {
        // Observers owned by this fragment are removed before the list changes, so they are not
        // notified of this update.
        viewModel.scheduleLiveData.removeObservers(this);
        // Removal depends on the list finding an element equal to schedule.
        viewModel.removeSchedule(schedule);
        tarsService.setHasSchedule(true);
        getActivity().onBackPressed();
    }

    private void saveSchedule() {
        // A start for which DateUtil.isPm holds with an end for which DateUtil.isAm holds is
        // rejected first, with a toast naming both times, and nothing is saved.
        if (DateUtil.isPm(schedule.startTime) && DateUtil.isAm(schedule.endTime)) {
            showToast(getString(R.string.tars_error_separate_time_toast, formatTime(schedule.startTime),
                formatTime(schedule.endTime), formatTime(schedule.startTime), formatTime(schedule.endTime)), Toast.LENGTH_SHORT);
            return;
        }

        // Equal start and end are rejected too, since the check uses >=.
        if (isStartNotBeforeEnd()) {
            showToastRes(R.string.tars_schedule_time_error, Toast.LENGTH_SHORT);
            return;
        }

        viewModel.scheduleLiveData.removeObservers(this);

        // The day flags become the stored string only here, at save time.
        schedule.repeatDays = buildRepeatDaysString();

        if (schedule.scheduleCode == null) {
            // Defaults fill only missing fields, so an existing code or name is kept.
            schedule.scheduleCode = "STC00";
        }

        if (schedule.scheduleName == null) {
            schedule.scheduleName = "schedule" + System.currentTimeMillis();
        }

        viewModel.addOrUpdateSchedule(schedule);
        // The whole list, not just this entry, is pushed to TarsMainViewModel.
        tarsService.schedule.setValue(viewModel.scheduleLiveData.getValue());
        tarsService.setHasSchedule(true);

        // Cleared before going back so isSuccess returns false and no discard prompt appears.
        binding.cancelButton.setEnabled(false);
        getActivity().onBackPressed();
    }

    private boolean isStartNotBeforeEnd() {
        // Both HHmm strings go through DateUtil.parseHourMinute and are compared by epoch
        // milliseconds.
        Date startDate = DateUtil.parseHourMinute(schedule.startTime);
        Date endDate = DateUtil.parseHourMinute(schedule.endTime);

        return startDate.getTime() >= endDate.getTime();
    }

    private void onStartTimeClicked(Object c) throws Exception {
        // The picker opens at the current start time and its HHmm result comes back through
        // StringResultForwarderB.
        TarsTimePickerDialog.show(getFragmentManager(), schedule.startTime, new StringResultForwarderB(this));
    }

    private void onStartTimePicked(String time) throws Exception {
        setStartTimeText(time);
        schedule.startTime = time;
        // The new time is already stored; validateTimeRange only warns and, unlike saveSchedule,
        // does not block or undo it.
        validateTimeRange();
        updateSaveButton();
    }

    private void onEndTimeClicked(Object c) throws Exception {
        TarsTimePickerDialog.show(getFragmentManager(), schedule.endTime, new StringResultForwarder(this));
    }

    private void onEndTimePicked(String time) throws Exception {
        setEndTimeText(time);
        schedule.endTime = time;
        validateTimeRange();
        updateSaveButton();
    }

    private void updateSaveButton() {
        // With no day checked the form never counts as changed, whatever the times.
        if (!repeatDayChecks.contains(true)) {
            binding.cancelButton.setEnabled(false);
            return;
        }

        // Compares displayed text with the formatted originals; moving the start from 0800 to 0900
        // makes timeChanged true even with the days untouched.
        boolean timeChanged = !binding.startTimeText.getText().equals(formatTime(originalStartTime)) ||
            !binding.dayTitleText.getText().equals(formatTime(originalEndTime));

        // Otherwise only the days decide: original "0000000" with mondayCheck now on gives
        // "0100000", which differs and enables the button.
        binding.cancelButton.setEnabled(timeChanged || !buildRepeatDaysString().equals(originalRepeatDays));
    }

    private void validateTimeRange() {
        // Same two checks as saveSchedule, but here they only show warning texts.
        if (DateUtil.isPm(schedule.startTime) && DateUtil.isAm(schedule.endTime)) {
            showToast(getString(R.string.tars_check_separate_time_toast, formatTime(schedule.startTime),
                formatTime(schedule.endTime)), Toast.LENGTH_SHORT);
        } else if (isStartNotBeforeEnd()) {
            showToastRes(R.string.tars_start_time_old, Toast.LENGTH_SHORT);
        }
    }

    private void onRepeatDay0Changed(CompoundButton b, boolean checked) {
        // Indexes must match setRepeatDayChecked, since buildRepeatDaysString writes the flags in
        // list order.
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
        // An index outside 0 to 6 falls through the switch and changes nothing.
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
     * Flags false, true, false, false, false, true, false give "0100010".
     */
    private String buildRepeatDaysString() {
        StringBuilder sb = new StringBuilder();
        for (Boolean flag : repeatDayChecks) {
            sb.append(flag ? "1" : "0");
        }
        return sb.toString();
    }

    private String formatTime(String time) {
        // Every time shown on screen goes through this, so updateSaveButton compares strings in
        // this same format.
        return DateUtil.formatAmPmHourMinute(time);
    }

    // Bridges for the callback classes of this screen.
    public static void bridgeDiscardChanges(ScheduleSettingFragment owner, DialogInterface a0, int a1) {
        owner.discardChanges(a0, a1);
    }

    public static void bridgeDismissDialog(DialogInterface a0, int a1) {
        ScheduleSettingFragment.dismissDialog(a0, a1);
    }

    public static void bridgeEndTimeClicked(ScheduleSettingFragment owner, Object a0) throws Exception  {
        owner.onEndTimeClicked(a0);
    }

    public static void bridgeEndTimePicked(ScheduleSettingFragment owner, String a0) throws Exception  {
        owner.onEndTimePicked(a0);
    }

    public static void bridgeStartTimeClicked(ScheduleSettingFragment owner, Object a0) throws Exception  {
        owner.onStartTimeClicked(a0);
    }

    public static void bridgeStartTimePicked(ScheduleSettingFragment owner, String a0) throws Exception  {
        owner.onStartTimePicked(a0);
    }

    public static void bridgeCloseDialog(DialogInterface dialog, int which) {
        ScheduleSettingFragment.onCancelClicked(dialog, which);
    }

    public static void bridgeRepeatDay0Changed(ScheduleSettingFragment owner, CompoundButton b, boolean checked) {
        owner.onRepeatDay0Changed(b, checked);
    }

    public static void bridgeRepeatDay1Changed(ScheduleSettingFragment owner, CompoundButton b, boolean checked) {
        owner.onRepeatDay1Changed(b, checked);
    }

    public static void bridgeRepeatDay2Changed(ScheduleSettingFragment owner, CompoundButton b, boolean checked) {
        owner.onRepeatDay2Changed(b, checked);
    }

    public static void bridgeRepeatDay3Changed(ScheduleSettingFragment owner, CompoundButton b, boolean checked) {
        owner.onRepeatDay3Changed(b, checked);
    }

    public static void bridgeRepeatDay4Changed(ScheduleSettingFragment owner, CompoundButton b, boolean checked) {
        owner.onRepeatDay4Changed(b, checked);
    }

    public static void bridgeRepeatDay5Changed(ScheduleSettingFragment owner, CompoundButton b, boolean checked) {
        owner.onRepeatDay5Changed(b, checked);
    }

    public static void bridgeRepeatDay6Changed(ScheduleSettingFragment owner, CompoundButton b, boolean checked) {
        owner.onRepeatDay6Changed(b, checked);
    }

    public static void bridgeSaveClicked(ScheduleSettingFragment owner, Object v) throws Exception {
        owner.onSaveClicked(v);
    }

    public static void bridgeDeleteClicked(ScheduleSettingFragment owner, Object v) throws Exception {
        owner.onDeleteClicked(v);
    }

    public static void bridgeSaveConfirmed(ScheduleSettingFragment owner, DialogInterface d, int btn) {
        owner.onSaveConfirmed(d, btn);
    }
}
