/*
 * Shows the call logs of one safe number. The number comes from the fragment arguments into the
 * selectedNumber LiveData, and paging, deletion and searches go to the fragment-scoped
 * CallLogViewModel. The number list lives in the activity-scoped SafeCallViewModel shared with the
 * hosting screen, so an edited entry can replace selectedNumber. The adapter reports row actions
 * through the ActionListener methods, and static callbacks expose the private handlers to code
 * outside the class.
 */
package com.evdeto.vas.ui.service.safecall;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.SimpleItemAnimator;

import analytics.Analytics;
import app.binding.FragmentSafeCallLogSettingBinding;
import app.format.AlveNixTextUtils;
import app.safecall.presenter.CallLogViewModel;
import app.safecall.presenter.CallLogObserver;
import app.safecall.presenter.SafeCallPendingObserver;
import app.safecall.presenter.NumberInfoObserver;
import app.safecall.presenter.SafeCallViewModel;
import app.ui.BaseFragment;
import app.util.Logger;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.safecall.LogDto;
import com.evdeto.vas.model.remote.dto.safecall.NumberInfoDto;

import java.util.List;

// call logs 페이지
public class CallLogListFragment extends BaseFragment<CallLogViewModel>
        implements CallLogAdapter.ActionListener {

    private FragmentSafeCallLogSettingBinding binding;

    private CallLogAdapter adapter;

    private SafeCallViewModel viewModel2;

    /**
     * Null when there are no arguments, in which case reloadNumberList and updateNumberRecord
     * return early.
     */
    private MutableLiveData<NumberInfoDto> selectedNumber = new MutableLiveData<>();

    /**
     * Observes a LiveData owned by the activity, which is why onDestroyView removes it.
     */
    private Observer<List<NumberInfoDto>> numberObserver =
            new SafeCallPendingObserver(this);

    public static void showLogsCallback(CallLogListFragment fragment, List<LogDto> logs) {
        fragment.showLogs(logs);
    }

    public static void updateNumberRecordCallback(CallLogListFragment fragment, List<NumberInfoDto> numbers) {
        fragment.updateNumberRecord(numbers);
    }

    public static void refreshNumberCallback(CallLogListFragment fragment, NumberInfoDto number) {
        fragment.refreshNumber(number);
    }

    /**
     * The argument is ignored, and the reload always uses selectedNumber.
     */
    private void refreshNumber(NumberInfoDto number) {
        reloadNumberList();
    }

    private void showLogs(List<LogDto> logs) {
        adapter.setLogs(logs);
        binding.emptyLayout.setVisibility(logs.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns when no number is selected or an equal entry is still in the list. Otherwise the
     * entry with the same index replaces selectedNumber, unless that entry's number is null.
     * Example: selected index 2, edited to a new number, is swapped in.
     */
    private void updateNumberRecord(List<NumberInfoDto> numbers) {
        if (selectedNumber.getValue() == null || selectedNumber.getValue().number == null) {
            return;
        }

        if (numbers.contains(selectedNumber.getValue())) {
            return;
        }

        // 여기까지 오면 전화번호 목록을 새로고침 해야함
        for (NumberInfoDto number : numbers) {
            if (number.index == selectedNumber.getValue().index) {
                if (number.number == null) {
                    return;
                }
                Logger.logDebug(logTag, "번호 수정 됨 통화기록 업데이트 필요!");
                selectedNumber.setValue(number);
                return;
            }
        }
    }

    private void reloadNumberList() {
        if (selectedNumber.getValue() == null || selectedNumber.getValue().number == null) {
            return;
        }

        Logger.logDebug(logTag, "loadListView : 통화기록 업데이트!");

        viewModel.resetPaging();
        viewModel.loadPage(selectedNumber.getValue().number);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because it is registered with the activity as owner, the observer would otherwise keep
        // delivering to this fragment after its view is gone.
        viewModel2.numberInfoLiveData.removeObserver(numberObserver);
    }

    @Override
    public void onDeleteLog(LogDto log) {
        Analytics.getInstance().trackEvent("view_item",
                "item_name",
                String.format("%s_팝업메뉴_삭제", AlveNixTextUtils.removeWhitespace(requireActivity().getTitle().toString())));
        viewModel.deleteLog(log);
    }

    @Override
    public void onModifyRequested() {
        // Runs whenever the adapter binds its last row, and selectedNumber must hold a value.
        viewModel.loadPage(selectedNumber.getValue().number);
    }

    @Override
    public void onDetailsRequested(LogDto log) {
        viewModel.searchLogs(log.number, log.calling, log.called);
    }

    @Override
    public void onPlayRecord(Context context, LogDto log) {
        // A null or empty recordUrl shows a retry toast. Otherwise the URL is passed to the
        // preview dialog as its text.
        String url = log.recordUrl;

        if (url == null || url.length() == 0) {
            showToast(getString(R.string.service_error_retry), Toast.LENGTH_SHORT);
            return;
        }

        new TtsPreviewDialogFragment.Builder(getFragmentManager())
                .setText(log.recordUrl)
                .show();
    }

    @Override
    protected CallLogViewModel createViewModel() {
        return ViewModelProviders.of(this, androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(CallLogViewModel.class);
    }

    /**
     * Runs from initViews, after onCreate has set viewModel2 and onCreateView the binding.
     */
    protected void observeViewModel() {
        selectedNumber.observe(this, new NumberInfoObserver(this));
        // The activity is the owner here to match viewModel2's scope, while the other two
        // observers follow this fragment.
        viewModel2.numberInfoLiveData.observe(requireActivity(), numberObserver);
        viewModel.logs.observe(this, new CallLogObserver(this));
    }

    @Override
    protected void initViews() {
        observeViewModel();
    }

    /**
     * Runs once the binding exists. The adapter gets selectedNumber's value as it is now, and
     * later changes reach it only through another setNumberInfo call. Change animations are off so
     * that rows redrawn by notifyItemChanged, such as a toggled sub-layout, do not cross-fade.
     */
    @Override
    protected void initData() {
        adapter = new CallLogAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setNumberInfo(selectedNumber.getValue());
        adapter.setListener(this);
        adapter.setTitle(requireActivity().getTitle().toString());
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            final NumberInfoDto number = getArguments().getParcelable("numberInfo");
            selectedNumber.setValue(number);
        }

        // The same activity-scoped instance SafeCallFragment obtains, so both read one number
        // list.
        viewModel2 = ViewModelProviders.of(requireActivity(), androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(SafeCallViewModel.class);

        // Sets the status bar colour for the whole activity window, not just this fragment.
        requireActivity().getWindow().setStatusBarColor(
                ContextCompat.getColor(requireContext(), android.R.color.transparent));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSafeCallLogSettingBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }
}
