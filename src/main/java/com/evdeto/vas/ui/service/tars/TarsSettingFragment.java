package com.evdeto.vas.ui.service.tars;

import app.tars.bridge.PlayerClickListenerA;
import app.tars.bridge.PlayerClickListenerB;
import app.tars.bridge.PlayerClickListenerC;
import app.tars.bridge.TarsCountHandler;
import app.tars.bridge.TarsFlagHandler;
import app.tars.bridge.TarsUserConfigHandler;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import analytics.Analytics;
import ui.service.base.ServiceBaseFragment;
import app.binding.FragmentTarsOnOffBinding;
import app.format.AlveNixTextUtils;
import app.service.codes.ServiceCodeMapper;
import app.tars.bridge.TarsOnOffViewModel;

import com.galtanor.vas.R;
import com.evdeto.vas.MainApplication;
import com.evdeto.vas.model.remote.dto.tars.TarsUserConfigDto;
import com.evdeto.vas.ui.service.ralvarel.TarsTimelineActivity;

/**
 * Screen for switching TARS on or off, with links to ARS settings and the response history.
 */
public class TarsSettingFragment extends ServiceBaseFragment<TarsOnOffViewModel> {

    private FragmentTarsOnOffBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTarsOnOffBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    protected TarsOnOffViewModel createViewModel() {
        return ViewModelProviders.of(getActivity(), androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(TarsOnOffViewModel.class);
    }

    @Override
    protected void initViews() {

        viewModel.userConfig.observe(this, new TarsUserConfigHandler(this));
        viewModel.unreadCount.observe(this, new TarsCountHandler(this));

        viewModel.refresh();
    }

    @Override
    protected void initData() {

        // registeredDate and title are fields of ServiceBaseFragment.
        binding.header.title.setText(registeredDate);

        binding.arsButton.setOnClickListener(new PlayerClickListenerC(this));
        binding.timelineButton.setOnClickListener(new PlayerClickListenerB(this));

        binding.numberText.setOnClickListener(new PlayerClickListenerA(this));

        Analytics.getInstance().setCurrentScreen(getActivity(), String.format("서비스간편설정_%s", AlveNixTextUtils.removeWhitespace(title)));
    }

    private void updateNumberText(Integer it) {
        // The unread count is followed directly by the unit string, for example 3 gives "3" plus
        // the unit.
        binding.numberText.setText(it+getContext().getString(R.string.service_send_unit));
    }

    private void onArsClick(View it) {
        openArsSettings();
    }

    private void onTimelineClick(View it) {
        openTimeline();
    }

    private void onHistoryClick(View it) {
        openTimeline();
    }

    private void onToggleChanged(Boolean checked) throws Exception {
        // A non-empty text means a change is not allowed yet. The toggle is flipped back and the
        // text is shown instead.
        String tarsChangeLiteTimeLeftText = ((MainApplication) getActivity().getApplicationContext()).getTarsChangeLiteTimeLeftText();
        if (!TextUtils.isEmpty(tarsChangeLiteTimeLeftText)) {
            binding.toggle.setChecked(!binding.toggle.isChecked());
            Toast.makeText(getContext(), tarsChangeLiteTimeLeftText, Toast.LENGTH_SHORT).show();
        } else {
            viewModel.toggleTars();

            ((MainApplication) getActivity().getApplicationContext()).setTarsChangeStartTime(System.currentTimeMillis());
            Bundle bundle = new Bundle();
            bundle.putString("item_name", "TARS_\uAC04\uD3B8\uC124\uC815_toggle");
            // The logged value reads the toggle state after toggleTars is called.
            bundle.putString("item_value", binding.toggle.isChecked() ? "TARS_\uAC04\uD3B8\uC124\uC815_ON" : "TARS_\uAC04\uD3B8\uC124\uC815_OFF");
            Analytics.getInstance().logEvent("view_item", bundle);
        }
    }

    private void applyUserConfig(TarsUserConfigDto config) {
        // The checked state is set before the toggle stream is subscribed to.
        binding.toggle.setChecked(config.active);

        com.jakewharton.rxbinding2.widget.RxCompoundButton.checkedChanges(binding.toggle)
                .skipInitialValue()
                .subscribe(new TarsFlagHandler(this));
    }

    private void openArsSettings() {
        // openTimeline passes the same code literal, but under the extra key "KEY_NA_CODE" instead
        // of "naCode".
        String naCode = "NA00005172";
        Analytics.getInstance().logEvent("view_item", "item_name", "TARS_간편설정_ARS설정");

        Class<?> cls = ServiceCodeMapper.activityForCode(naCode);
        Intent intent = new Intent(getContext(), cls);
        intent.putExtra("naCode", naCode);
        intent.putExtra("registeredDate", registeredDate);
        getContext().startActivity(intent);
    }

    private void openTimeline() {
        Analytics.getInstance().logEvent("view_item", "item_name", "TARS_간편설정_응답내역");

        Intent intent = new Intent(getContext(), TarsTimelineActivity.class);
        intent.putExtra("KEY_NA_CODE", "NA00005172");
        getContext().startActivity(intent);
    }

    // Bridges for the callback classes of this screen.
    public static void dispatchArsClick(TarsSettingFragment owner, View a0) {
        owner.onArsClick(a0);
    }

    public static void dispatchHistoryClick(TarsSettingFragment owner, View a0) {
        owner.onHistoryClick(a0);
    }

    public static void dispatchNumberText(TarsSettingFragment owner, Integer a0) {
        owner.updateNumberText(a0);
    }

    public static void dispatchTimelineClick(TarsSettingFragment owner, View a0) {
        owner.onTimelineClick(a0);
    }

    public static void dispatchToggle(TarsSettingFragment owner, Boolean a0) throws Exception  {
        owner.onToggleChanged(a0);
    }

    public static void dispatchUserConfig(TarsSettingFragment owner, TarsUserConfigDto a0) {
        owner.applyUserConfig(a0);
    }
}
