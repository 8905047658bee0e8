/*
 * Holds the state for SpamArsFragment and runs its four remote calls: block-number list, block
 * history, number change and history delete. Each request is built through SpamArsApiFactory with
 * handler objects that call the static notify/on... methods here, which forward to private
 * handlers. Results land in blockNumberLiveData and historyLiveData. The inherited loadingState,
 * primaryResId and stringMessage carry progress and messages to the fragment. Only the history
 * path clears loadingState after loadAll.
 */
package spam.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.spamars.ChangeSpamNumberApi;
import com.evdeto.vas.model.remote.api.spamars.DeleteSpamHistoryApi;
import com.evdeto.vas.model.remote.api.spamars.GetSpamHistoryApi;
import com.evdeto.vas.model.remote.api.spamars.GetSpamNumberApi;
import com.evdeto.vas.model.remote.api.spamars.SpamArsApiFactory;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.GetSpamBlockNumDto;
import com.evdeto.vas.model.remote.dto.GetSpamHistoryDto;
import com.evdeto.vas.ui.service.view.ListItem;

import calllog.adapter.HeaderItem;
import calllog.adapter.MainItem;
import app.util.Logger;
import app.ui.BaseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpamArsViewModel extends BaseViewModel {

    /**
     * Log tag for Logger warnings, taken from this instance's toString().
     */
    protected final String tag = toString();

    /**
     * Stays null until a block-number load returns data; the fragment's checkReady depends on
     * that.
     */
    private MutableLiveData<GetSpamBlockNumDto> blockNumberLiveData = new MutableLiveData<>();
    /**
     * Header and main rows; stays null until a history answer with data arrives, and is an empty
     * list when that data holds no entries.
     */
    private MutableLiveData<List<ListItem>> historyLiveData = new MutableLiveData<>();
    /**
     * Codes published by the fragment's saveRules.
     */
    private MutableLiveData<List<String>> ruleLiveData = new MutableLiveData<>();

    /**
     * Reached from DeleteResultObserver, the failure handler of the change request in updateRules.
     */
    public static void notifyDeleted(SpamArsViewModel spamARSSettingViewModel, BaseDto baseDto) {
        spamARSSettingViewModel.onDeleteFailed(baseDto);
    }

    /**
     * Reached from UpdateResultObserver, the success handler of loadHistory.
     */
    public static void notifyUpdated(SpamArsViewModel spamARSSettingViewModel, CommonResultDto commonResultDto) {
        spamARSSettingViewModel.handleHistoryResult(commonResultDto);
    }

    public static void onResponseThree(SpamArsViewModel spamARSSettingViewModel, BaseDto baseDto) {
        spamARSSettingViewModel.onUpdateFailed(baseDto);
    }

    /**
     * Reached from ChangeResultObserver, the failure handler of loadHistory.
     */
    public static void notifyChangeFailed(SpamArsViewModel spamARSSettingViewModel, CommonResultDto commonResultDto) {
        spamARSSettingViewModel.onChangeFailed(commonResultDto);
    }

    /**
     * Reached from ListResultObserver, the failure handler of loadBlockNumbers.
     */
    public static void notifyListFailed(SpamArsViewModel spamARSSettingViewModel, CommonResultDto commonResultDto) {
        spamARSSettingViewModel.onListFailed(commonResultDto);
    }

    public static void onHistoryListChanged(SpamArsViewModel spamARSSettingViewModel, List list) {
        spamARSSettingViewModel.updateRules(list);
    }

    /**
     * Reached from SetResultObserver, the success handler of loadBlockNumbers.
     */
    public static void notifySetResult(SpamArsViewModel spamARSSettingViewModel, CommonResultDto commonResultDto) {
        spamARSSettingViewModel.handleBlockNumbers(commonResultDto);
    }

    public static void onResponseOne(SpamArsViewModel spamARSSettingViewModel, BaseDto baseDto) {
        spamARSSettingViewModel.onChangeSuccess(baseDto);
    }

    public static int compareHistories(GetSpamHistoryDto.History history, GetSpamHistoryDto.History history2) {
    	return compareByCreateDate(history, history2);
	}

    // newest first
    private static int compareByCreateDate(GetSpamHistoryDto.History lhs, GetSpamHistoryDto.History rhs) {
        // The arguments are swapped so a larger createDate sorts first: lhs 5000 and rhs 3000 give
        // Long.compare(3000, 5000) = -1, which puts lhs first.
        return Long.compare(rhs.createDate, lhs.createDate);
    }

	public static void onResponseTwo(SpamArsViewModel spamARSSettingViewModel, BaseDto baseDto) {
    	spamARSSettingViewModel.onBlockChangeSuccess(baseDto);
	}

    /**
     * Sorts the caller's list in place with HistoryComparator.INSTANCE. A header goes before the
     * first row and before each row at least one full day from the date of the last header.
     */
    private void buildHistoryItems(List<GetSpamHistoryDto.History> list) {

        List<ListItem> items = new ArrayList<>();

        // Null or empty input still publishes an empty list and clears loading.
        if (list != null && list.size() > 0) {

            Collections.sort(list, HistoryComparator.INSTANCE);

            items.add(new HeaderItem(ListItem.ItemType.HEADER, list.get(0).createDate));

            long lastDate = list.get(0).createDate;

            for (GetSpamHistoryDto.History history : list) {

                // Whole days by integer division of milliseconds, not calendar dates. A row 20
                // hours from lastDate gives 0 and shares the header even across midnight; a row 25
                // hours away gives 1 and starts a new one.
                long diff = Math.abs((lastDate - history.createDate) / (24 * 60 * 60 * 1000));

                // The first row has a difference of 0 from itself, so it gets no second header.
                if (!(diff == 0)) {
                    items.add(new HeaderItem(ListItem.ItemType.HEADER, history.createDate));
                    lastDate = history.createDate;
                }

                MainItem mainItem = new MainItem(ListItem.ItemType.MAIN);

                // The server idx is kept on the row as contentIndex.
                mainItem.contentIndex = history.idx;
                mainItem.phoneNumber = history.mdn;
                mainItem.time = history.createDate;

                items.add(mainItem);
            }
        }

        // Loading is cleared before the rows are published.
        loadingState.setValue(false);
        historyLiveData.setValue(items);
    }

    /**
     * Up to three retries. On success handleBlockNumbers publishes the data; on failure
     * onListFailed shows the message. Neither path clears loadingState.
     */
    private void loadBlockNumbers() {
        ((GetSpamNumberApi) ((GetSpamNumberApi) SpamArsApiFactory.getSpamNumber().withAccessTokenErrorListener(this).setRetry(3)).setSuccessHandler(new SetResultObserver(this))).setFailureHandler(new ListResultObserver(this)).execute();
    }

    /**
     * Same retry count. On success handleHistoryResult builds the rows; on failure onChangeFailed
     * clears loading and shows the message.
     */
    private void loadHistory() {
        ((GetSpamHistoryApi) ((GetSpamHistoryApi) SpamArsApiFactory.getSpamHistory().withAccessTokenErrorListener(this).setRetry(3)).setSuccessHandler(new UpdateResultObserver(this))).setFailureHandler(new ChangeResultObserver(this)).execute();
    }

    /**
     * A null result or null data posts the generic failure string and leaves loadingState as it
     * is; otherwise the data is cast to GetSpamBlockNumDto.
     */
    private void handleBlockNumbers(CommonResultDto commonResultDto) {
        if (commonResultDto == null || commonResultDto.data == null) {
            primaryResId.setValue(R.string.service_setting_failed);
        } else {
            blockNumberLiveData.setValue((GetSpamBlockNumDto) commonResultDto.data);
        }
    }

    /**
     * Expects a non-null result; its message goes both to the log and to stringMessage.
     */
    private void onListFailed(CommonResultDto commonResultDto) {
        Logger.logWarning(tag, commonResultDto.message);
        stringMessage.setValue(commonResultDto.message);
    }

    /**
     * Loading is cleared on both paths: here on failure, and in buildHistoryItems on success.
     */
    private void handleHistoryResult(CommonResultDto commonResultDto) {
        if (commonResultDto == null || commonResultDto.data == null) {
            loadingState.setValue(false);
            primaryResId.setValue(R.string.service_setting_failed);
        } else {
            buildHistoryItems(((GetSpamHistoryDto) commonResultDto.data).blockNumberHistoryList);
        }
    }

    private void onChangeFailed(CommonResultDto commonResultDto) {
        loadingState.setValue(false);
        Logger.logWarning(tag, commonResultDto.message);
        stringMessage.setValue(commonResultDto.message);
    }

    /**
     * Reached through onResponseOne. It clears loading and posts the change-complete string.
     */
    private void onChangeSuccess(BaseDto baseDto) {
        loadingState.setValue(false);
        primaryResId.setValue(R.string.service_spamarsp_change_complete);
    }

    /**
     * Reached on change-request failure through DeleteResultObserver.
     */
    private void onDeleteFailed(BaseDto baseDto) {
        Logger.logWarning(tag, baseDto.message);
        loadingState.setValue(false);
        primaryResId.setValue(R.string.service_setting_failed);
    }

    /**
     * Raises loading and sends the code list to the change API, with ResponseHandlerOne on success
     * and DeleteResultObserver on failure. Unlike the two loads, no retry count is set.
     */
    private void updateRules(List list) {
        Logger.logDebug("onUpdateSpamInfo " + list);
        loadingState.setValue(true);
        ((ChangeSpamNumberApi) ((ChangeSpamNumberApi) SpamArsApiFactory.changeSpamNumber(list).withAccessTokenErrorListener(this)).setSuccessHandler(new ResponseHandlerOne(this))).setFailureHandler(new DeleteResultObserver(this)).execute();
    }

    /**
     * Reached through onResponseTwo. loadHistory doesn't raise loading itself, so the current
     * state holds until the history answer clears it.
     */
    private void onBlockChangeSuccess(BaseDto baseDto) {
        loadHistory();
        primaryResId.setValue(R.string.message_success);
    }

    /**
     * Reached through onResponseThree.
     */
    private void onUpdateFailed(BaseDto baseDto) {
        loadingState.setValue(false);
        Logger.logWarning(tag, baseDto.message);
        primaryResId.setValue(R.string.service_setting_failed);
    }

    public MutableLiveData<GetSpamBlockNumDto> getBlockNumberLiveData() {
        return blockNumberLiveData;
    }

    public MutableLiveData<List<ListItem>> getHistoryLiveData() {
        return historyLiveData;
    }

	/**
	 * Each call returns a new HistoryListObserver, so every registration gets its own instance.
	 */
	public Observer<List<String>> getRuleObserver() {
		return new HistoryListObserver(this);
	}

    public MutableLiveData<List<String>> getRuleLiveData() {
        return ruleLiveData;
    }

    /**
     * Raises loading once for both requests; only the history path lowers it.
     */
    public void loadAll() {
        loadingState.setValue(true);
        loadBlockNumbers();
        loadHistory();
    }

	/**
	 * idx goes to the delete API unchanged, with ResponseHandlerTwo on success and
	 * ResponseHandlerThree on failure, and no retries set.
	 */
	public void deleteBlockHistory(int idx) {
        loadingState.setValue(true);
        Logger.logDebug("onDeleteBlockHistory " + idx);
        ((DeleteSpamHistoryApi) ((DeleteSpamHistoryApi) SpamArsApiFactory.deleteSpamHistory(idx).withAccessTokenErrorListener(this)).setSuccessHandler(new ResponseHandlerTwo(this))).setFailureHandler(new ResponseHandlerThree(this)).execute();
    }
}
