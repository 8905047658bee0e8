/*
 * Drives the Solrito settings screen from its view callbacks. onCreateView pre-checks the two
 * switches from stored preferences, onResume resets the month and asks the presenter to load, and
 * onConfigLoaded applies the config before subscribing to switch changes. A user toggle writes
 * into the held config, disables that switch and calls saveConfig; onConfigSaved or onSaveFailed
 * then re-applies a config, which re-enables the switches and records their states in preferences.
 * Month stepping moves the shared calendar and redraws the list from the month map given by
 * showMonthlyContents.
 */
package com.evdeto.vas.ui.service.solrito;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.SolritoConfigDto;
import com.evdeto.vas.model.remote.dto.SolritoContent;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import analytics.Analytics;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import app.solrito.listeners.SolritoContentPage;
import app.solrito.listeners.SolritoEnabledCallback;
import app.solrito.listeners.SolritoRefreshClickListener;
import app.solrito.listeners.SolritoUpdateClickListener;
import app.solrito.listeners.SolritoVisibilityCallback;
import app.prefs.ServicePreferences;
import app.velteto.ServiceDetailBaseFragment;

/**
 * Solrito settings screen. It has two switches that are saved through the presenter, and a list
 * of contents per month stepped with the previous and next buttons.
 */
public class SolritoSettingFragment extends ServiceDetailBaseFragment<SolritoPresenter> implements SolritoView, SolritoListAdapter.OnContentPlayListener {
    private RecyclerView recyclerView;
    private SolritoListAdapter adapter;
    private TextView monthLabel;
    private ImageButton previousButton;
    private ImageButton nextButton;

    private SwitchCompat activeSwitch;
    private SwitchCompat defaultDaySwitch;

    /**
     * Set from onConfigLoaded and onConfigSaved; toggles mutate it in place before it is passed to
     * saveConfig.
     */
    private SolritoConfigDto config;
    /** Set while a failed save puts the switches back in code, so that no save is sent for it. */
    private boolean reverting;
    /**
     * Keyed by month number as delivered by the presenter; null until showMonthlyContents runs.
     */
    private Map<Integer, List<SolritoContentPage>> monthlyContents;
    /**
     * Holds the month on screen. onResume resets it to the current time before each load.
     */
    private final Calendar calendar = Calendar.getInstance(Locale.KOREA);

    /**
     * Both listeners are built with this fragment; showMonth re-attaches them after each step.
     */
    final View.OnClickListener previousClickListener = new SolritoUpdateClickListener(this);
    final View.OnClickListener nextClickListener = new SolritoRefreshClickListener(this);

    private void observeSwitchChanges() {
        // skipInitialValue drops the state each new subscription starts with, so subscribing does
        // not itself send a save.
        RxCompoundButton.checkedChanges(this.activeSwitch)
                .skipInitialValue().subscribe(new SolritoVisibilityCallback(this));
        RxCompoundButton.checkedChanges(this.defaultDaySwitch)
                .skipInitialValue().subscribe(new SolritoEnabledCallback(this));
    }

    /**
     * The save methods declare Exception, so these wrappers rethrow it unchecked for the switch
     * subscribers.
     */
    public static void onDefaultDaySwitchChanged(SolritoSettingFragment fragment, Boolean checked) {
        try {
            fragment.saveDefaultDayUse(checked);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onActiveSwitchChanged(SolritoSettingFragment fragment, Boolean checked) {
        try {
            fragment.saveActive(checked);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The argument is not read; the switch's own state is used. This does nothing until a config
     * has loaded, or while onSaveFailed puts the switches back. The switch stays disabled until
     * applyConfig runs again after the save succeeds or fails.
     */
    private void saveActive(Boolean checked) throws Exception {
        if (this.config == null || reverting) {
            return;
        } else {
            this.activeSwitch.setEnabled(false);
            this.config.isActive = this.activeSwitch.isChecked();
            // Turning on asks for a confirmation message; -1 makes the presenter skip it when
            // turning off.
            this.presenter.saveConfig(this.config, this.config.isActive ? R.string.service_solrito_on : -1);
            // Logged as soon as the request is issued, so it records the chosen value whether or
            // not the save succeeds.
            Bundle bundle = new Bundle();
            bundle.putString("item_name", "T메모링_상세설정_toggle");
            bundle.putString("item_value", this.config.isActive ? "T메모링_상세설정_ON" : "T메모링_상세설정_OFF");
            Analytics.getInstance().logEvent("view_item", bundle);
        }
    }

    /**
     * Same flow as saveActive without the analytics event: the argument is ignored and the
     * switch's own state is saved.
     */
    private void saveDefaultDayUse(Boolean checked) throws Exception {
        if (this.config == null || reverting) {
            return;
        } else {
            this.defaultDaySwitch.setEnabled(false);
            SolritoConfigDto current = this.config;
            Boolean defaultDayUse = this.defaultDaySwitch.isChecked();
            current.isDefaultDayUse = defaultDayUse;
            this.presenter.saveConfig(this.config, defaultDayUse ? R.string.service_solrito_default_on : -1);
        }
    }

    public static void onPreviousMonthClicked(SolritoSettingFragment fragment, View view) {
        fragment.showPreviousMonth(view);
    }

    public static void onNextMonthClicked(SolritoSettingFragment fragment, View view) {
        fragment.showNextMonth(view);
    }

    // The listener is detached until the new month is shown
    private void showPreviousMonth(View view) {
        view.setOnClickListener(null);
        // Field 2 is Calendar.MONTH and get returns 0 to 11, hence the +1, e.g. stepping back from
        // March (2) gives 1 and month 2 is shown.
        this.calendar.add(2, -1);
        this.showMonth(this.calendar.get(2) + 1);
    }

    private void showNextMonth(View view) {
        view.setOnClickListener(null);
        // E.g. from November (10) the add gives 11 and month 12 is shown, where showMonth disables
        // this button.
        this.calendar.add(2, 1);
        this.showMonth(this.calendar.get(2) + 1);
    }

    /**
     * Pushes the config into both switches and re-enables them; setChecked notifies the change
     * subscribers only when a state actually changes, and the stored states are what onCreateView
     * and onSaveFailed read back.
     */
    private void applyConfig(SolritoConfigDto config) {
        this.config = config;
        activeSwitch.setChecked(config.isActive);
        defaultDaySwitch.setChecked(config.isDefaultDayUse);
        activeSwitch.setEnabled(true);
        defaultDaySwitch.setEnabled(true);

        ServicePreferences.setServiceSwitch("NA00004195ACTIVE", this.config.isActive);
        ServicePreferences.setServiceSwitch("NA00004195DEFAULT", this.config.isDefaultDayUse);
    }

    private void showMonth(int month) {
        // With no map, or an empty one, nothing changes, including the detached listener of the
        // button just pressed.
        if (this.monthlyContents != null && this.monthlyContents.size() != 0) {
            monthLabel.setText(this.getString(R.string.service_solrito_basic_month_d, month));
            this.adapter.setItems(this.monthlyContents.get(month));
            // Months 1 and 12 are the ends, e.g. month 1 disables previous and dims it to 0.3
            // alpha while next stays enabled.
            this.previousButton.setEnabled(month != 1);
            this.previousButton.setAlpha(month == 1 ? 0.3F : 1.0F);
            this.nextButton.setEnabled(month != 12);
            this.nextButton.setAlpha(month == 12 ? 0.3F : 1.0F);
            // Re-attached here because the step handlers detach the pressed button's listener.
            this.previousButton.setOnClickListener(this.previousClickListener);
            this.nextButton.setOnClickListener(this.nextClickListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When isNotJoinedService is true the calendar is not reset and no load starts.
        if (isNotJoinedService()) {
            return;
        }
        calendar.setTimeInMillis(System.currentTimeMillis());
        presenter.loadData();
    }

    @Override
    public void showMonthlyContents(Map<Integer, List<SolritoContentPage>> monthlyContents) {
        this.monthlyContents = monthlyContents;
        // Opens on the calendar's month, which is the current month after onResume.
        showMonth(calendar.get(Calendar.MONTH) + 1);
    }

    @Override
    protected SolritoPresenter createPresenter() {
        return new SolritoPresenter();
    }

    @Override
    public void showError(int messageResId) {
        showToastRes(messageResId, 0);
    }

    @Override
    public void onSaveFailed() {
        showToastRes(R.string.service_setting_failed, 0);
        // The held config took the switch's value before the save: it gets back the last saved
        // states, which applyConfig keeps in preferences, and re-applying it re-enables both switches.
        config.isActive = ServicePreferences.isServiceSwitchOn("NA00004195ACTIVE");
        config.isDefaultDayUse = ServicePreferences.isServiceSwitchOn("NA00004195DEFAULT");
        // The switch subscribers run inside setChecked, so the flag must span applyConfig to stop
        // them resaving the rolled-back values.
        reverting = true;
        applyConfig(config);
        reverting = false;
    }

    @Override
    public void onConfigSaved(SolritoConfigDto config) {
        // Applies the config that was sent, which re-enables the switch disabled for the save.
        applyConfig(config);
    }

    @Override
    public void playContent(SolritoContent content) {
        // Shows the row's content in a preview dialog on the activity's fragment manager.
        new SolritoPreviewDialog.Builder(requireActivity().getSupportFragmentManager())
                .setSolritoContent(content)
                .show();
    }

    @Override
    public void onConfigLoaded(SolritoConfigDto config) {
        this.config = config;
        applyConfig(config);
        // Subscribed after applyConfig so the switches already hold the loaded states when
        // watching starts.
        observeSwitchChanges();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.fragment_solrito_setting, container, false);
        monthLabel = layout.findViewById(R.id.month_view);
        recyclerView = layout.findViewById(R.id.recycler_view);
        adapter = new SolritoListAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);

        activeSwitch = layout.findViewById(R.id.active_switch);
        defaultDaySwitch = layout.findViewById(R.id.default_switch_btn);

        // Shows the calendar's month before any data arrives.
        monthLabel.setText(getString(R.string.service_solrito_basic_month_d, calendar.get(Calendar.MONTH) + 1));
        previousButton = layout.findViewById(R.id.previous_button);
        nextButton = layout.findViewById(R.id.next_button);
        previousButton.setOnClickListener(previousClickListener);
        nextButton.setOnClickListener(nextClickListener);

        ((TextView)layout.findViewById(R.id.join_date)).setText(registeredDate);

        // Pre-checked from the last stored states; the change subscribers are not attached until
        // onConfigLoaded.
        activeSwitch.setChecked(ServicePreferences.isServiceSwitchOn("NA00004195ACTIVE"));
        defaultDaySwitch.setChecked(ServicePreferences.isServiceSwitchOn("NA00004195DEFAULT"));
        return layout;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
