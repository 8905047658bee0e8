/*
 * Shows the greetings, dial menu items and, for one naCode, the call target and schedule of the
 * ARS passed in as ars_id. onCreate reads naCode, ars_id and title from the arguments. initViews
 * attaches observers to the view model's LiveData and then hands arsId to setArsId. Each emitted
 * value is drawn into the TarsPreviewBinding views or into the two adapters made in initData.
 * Tapping a greeting's profile image opens a TtsPreviewDialog whose audio source depends on the
 * greeting type code.
 */
package app.service.tars;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import ui.service.base.ServiceBaseFragment;
import app.binding.PlayGreetingBinding;
import app.binding.TarsPreviewBinding;
import app.tars.bridge.GreetingAdapter;
import app.tars.bridge.TarsResultStatus;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.tars.MenuUploadRequest;
import com.evdeto.vas.model.remote.dto.tars.TarsGreetingInfoListDto.TarsGreetingInfoDto;
import com.evdeto.vas.model.remote.dto.tars.TarsScheduleDto;
import com.evdeto.vas.model.remote.dto.tars.TarsTargetDto;
import com.evdeto.vas.ui.service.tars.ScheduleAdapter;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;
import com.evdeto.vas.ui.service.ralvarel.TtsPreviewDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TarsGuideFragment extends ServiceBaseFragment<TarsMainViewModel> implements TarsResultStatus {

    /**
     * Set in onCreateView; initViews, initData and every show method dereference it, so they need
     * onCreateView to have run first.
     */
    private TarsPreviewBinding binding;
    private GreetingAdapter greetingAdapter;
    private ScheduleAdapter scheduleAdapter;
    private String arsId;

    /**
     * Observers use this fragment as lifecycle owner. arsId is still null here when no ars_id
     * argument was given.
     */
    @Override protected void initViews() {
        viewModel.greetingList.observe(this, this::onGreetingListLoaded);
        viewModel.dialList.observe(this, this::updateGreetingList);
        // Calling equalsIgnoreCase on the literal sends a null naCode to the else branch instead
        // of throwing.
        if ("NA00005172".equalsIgnoreCase(naCode)) {
            observeTargetAndSchedule();
        } else {
            binding.greetingVoiceLayout.setVisibility(View.GONE);
        }
        viewModel.setArsId(arsId);
    }

    /**
     * Both adapters exist only after this runs; updateGreetingList and showGreetingList's
     * setSourceName call them, so no list may be emitted before it.
     */
    @Override protected void initData() {
        greetingAdapter = new GreetingAdapter();
        greetingAdapter.setClickable(false);
        binding.dialRecyclerView.setAdapter(greetingAdapter);

        scheduleAdapter = new ScheduleAdapter(getContext());
        scheduleAdapter.setClickable(false);
        binding.scheduleRecyclerView.setAdapter(scheduleAdapter);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = null;
        // Without arguments naCode keeps its prior value and arsId stays null; the activity title
        // changes only when a title argument is present.
        if (getArguments() != null) {
            naCode = getArguments().getString("naCode");
            arsId = getArguments().getString("ars_id", null);
            title = getArguments().getString("title", null);
        }

        if (title != null) {
            getActivity().setTitle(title);
        }
    }

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = TarsPreviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Clearing on every prepare drops any items added by the activity or other fragments, so this
     * screen shows no options menu.
     */
    @Override public void onPrepareOptionsMenu(Menu menu) {
        menu.clear();
    }

    /**
     * The AndroidViewModelFactory gets the application, and passing this fragment scopes the model
     * to it rather than to the activity.
     */
    @Override protected TarsMainViewModel createViewModel() {
        return ViewModelProviders.of(this, androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication()))
                .get(TarsMainViewModel.class);
    }

    @Override public boolean isSuccess() {
        return false;
    }

    // 첫 인사말과 음성 종류를 표시하고, 두 번째 인사말은 있을 때만 표시
    private void showGreetingList(List<TarsGreetingInfoDto> items) {
        // Needs a non-empty list, since items.get(0) throws on an empty one. The first item fills
        // the main card, picks the voice label and names the schedule source.
        PlayGreetingBinding mainGreeting = binding
                .greetingArs;
        TarsGreetingInfoDto mainGreetingItem = items.get(0);
        bindGreetingItem(mainGreeting, mainGreetingItem);
        // "VCTC02" in any letter case gives the male label; any other code, or null, gives the
        // female label.
        binding
                .greetingVoiceText
                .setText("VCTC02".equalsIgnoreCase(mainGreetingItem.voiceTypeCode) ? R.string.tars_guide_voice_male
                        : R.string.tars_guide_voice_female);


        // Only the second item gets the option card; items from index 2 on are not shown.
        if (2 <= items.size()) {
            binding.optionLayout.setVisibility(View.VISIBLE);
            bindGreetingItem(binding.greetingVoice, items.get(1));
        }

        scheduleAdapter.setSourceName(mainGreetingItem.arsId);
    }

    private void onGreetingListLoaded(List<TarsGreetingInfoDto> items) {
        showGreetingList(items);
    }

    private void updateGreetingList(List<MenuUploadRequest> items) {
        greetingAdapter.setItems(items);
    }

    // 인사말 유형별 표시, 미리듣기 버튼 클릭은 500ms 안의 중복을 무시
    private void bindGreetingItem(final PlayGreetingBinding greetingBinding, TarsGreetingInfoDto item) {
        // A null greetingTypeCd throws from the String switch, and an unlisted code leaves the
        // card as it was. GTC03 shows the greeting text itself and hides the image, so that type
        // has no preview tap.
        switch (item.greetingTypeCd) {
            case "GTC01":
                greetingBinding.greetingText.setMaxLines(2);
                greetingBinding.greetingText.setText(item.greetingName);
                greetingBinding.profileImage.setVisibility(View.VISIBLE);
                // throttleFirst passes the first tap and drops the rest for 500 ms: taps at 0, 200
                // and 600 ms play at 0 and 600 only.
                com.jakewharton.rxbinding2.view.RxView.clicks(greetingBinding.profileImage)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(o -> onGtc12Click(item, o));
                break;
            case "GTC02":
                greetingBinding.greetingText.setMaxLines(2);
                greetingBinding.greetingText.setText(item.greetingName);
                greetingBinding.profileImage.setVisibility(View.VISIBLE);
                com.jakewharton.rxbinding2.view.RxView.clicks(greetingBinding.profileImage)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(o -> onGtc12Click(item, o));
                break;
            case "GTC03":
                greetingBinding.greetingText.setMaxLines(2);
                greetingBinding.greetingText.setText(item.greetingText);
                greetingBinding.profileImage.setVisibility(View.GONE);
                break;
            case "GTC04":
                greetingBinding.greetingText.setMaxLines(1);
                greetingBinding.greetingText.setText(item.greetingName);
                greetingBinding.profileImage.setVisibility(View.VISIBLE);
                com.jakewharton.rxbinding2.view.RxView.clicks(greetingBinding.profileImage)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(o -> onGtc4Click(item, o));
                break;
            case "GTC05":
                greetingBinding.greetingText.setMaxLines(1);
                greetingBinding.greetingText.setText(item.greetingName);
                greetingBinding.profileImage.setVisibility(View.VISIBLE);
                com.jakewharton.rxbinding2.view.RxView.clicks(greetingBinding.profileImage)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(o -> onGtc5Click(item, o));
                break;
        }
    }

    private void playGreeting(TarsGreetingInfoDto item) {
        // 타입별로 미리듣기 방식 구분
        switch (item.greetingTypeCd) {
            case "GTC01":
                new TtsPreviewDialog.Builder(getActivity().getSupportFragmentManager())
                        .setTextToRead(item.greetingText)
                        .show();
                break;

            case "GTC02":
                // The dialog is built first so its callback can be passed to loadVoiceList, and
                // the loaded voices reach the dialog shown under the tag TTSPreview.
                final TtsPreviewDialog dialog = new TtsPreviewDialog.Builder(getActivity().getSupportFragmentManager()).build();
                viewModel.loadVoiceList(item.categoryId, item.templateId, dialog.getCallback());
                dialog.show(getActivity().getSupportFragmentManager(), "TTSPreview");
                break;


            case "GTC04":
            case "GTC05":
                // TextUtils.isEmpty is true for null and for "", and in both cases the voice is
                // fetched by arsId and greetingId.
                if (!TextUtils.isEmpty(item.filePath)) {
                    new TtsPreviewDialog.Builder(getActivity().getSupportFragmentManager())
                            .setFilePath(item.filePath)
                            .show();
                } else {
                    final TtsPreviewDialog recordDialog = new TtsPreviewDialog.Builder(getActivity().getSupportFragmentManager()).build();
                    viewModel.loadGreetingVoice(item.arsId, item.greetingId, recordDialog.getCallback());
                    recordDialog.show(getActivity().getSupportFragmentManager(), "TTSPreview");
                }
                break;
        }
    }

    /**
     * The click event object is ignored; all three tap handlers call playGreeting, which makes the
     * per-type choice.
     */
    private void onGtc4Click(TarsGreetingInfoDto greetingInfo, Object _null) throws Exception {
        playGreeting(greetingInfo);
    }

    private void onGtc5Click(TarsGreetingInfoDto greetingInfo, Object _null) throws Exception {
        playGreeting(greetingInfo);
    }

    private void onGtc12Click(TarsGreetingInfoDto greetingInfo, Object _null) throws Exception {
        playGreeting(greetingInfo);
    }

    private void observeTargetAndSchedule() {
        // initViews calls this before setArsId, so the flag is already set on the view model when
        // the id arrives.
        viewModel.setUseArsIdList(true);
        binding.greetingVoiceLayout.setVisibility(View.VISIBLE);
        viewModel.target.observe(this, this::showTargetType);
        viewModel.schedule.observe(this, this::showSchedule);
    }

    /**
     * ATTC01 maps to the some-numbers label and ATTC02 to the exclude-numbers label, and every
     * other code to the all label; a null code throws from the String switch.
     */
    private int targetTypeLabel(final String targetTypeCode) {
        switch (targetTypeCode) {
            case "ATTC01": {
                return R.string.tars_target_some_num;
            }
            case "ATTC02": {
                return R.string.tars_target_exclude_num;
            }
            default: {
                return R.string.tars_target_all;
            }
        }
    }

    private void showTargetType(TarsTargetDto selectedTarget) {
        binding.optionType.setText(targetTypeLabel(selectedTarget.targetTypeCode));
    }

    private void showSchedule(TarsScheduleDto selectedSchedule) {
        // In this branch the switch is always checked and drawn at 30% opacity, and scheduleList
        // is not handed to the adapter.
        if (selectedSchedule.isUseAlwaysActive) {
            binding.alwaysOnLayout.setVisibility(View.VISIBLE);
            binding.scheduleLayout.setVisibility(View.GONE);
            binding.alwaysOnSwitch.setChecked(selectedSchedule.isUseAlwaysActive);
            binding.alwaysOnSwitch.setAlpha(0.3f);
        } else {
            binding.alwaysOnLayout.setVisibility(View.GONE);
            binding.scheduleLayout.setVisibility(View.VISIBLE);
            scheduleAdapter.setSchedules(selectedSchedule.scheduleList);
        }
    }
}
