/*
 * Keeps a paged call log for one target number in LiveData. loadPage asks the API for the next
 * page and advances a page counter, and the loaded page either replaces the list (page 1) or is
 * appended to it (later pages). Deleting an entry resets paging and reloads from page 1.
 * loadingState is set true when each request starts and false in every result method below.
 */
package app.safecall.presenter;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.safecall.CallLogDto;
import com.evdeto.vas.model.remote.dto.safecall.LogDto;

import androidx.lifecycle.MutableLiveData;
import app.api.PageRequest;
import app.api.SafeCallApi;
import app.ui.BaseViewModel;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class CallLogViewModel extends BaseViewModel {

    public MutableLiveData<List<LogDto>> logs = new MutableLiveData<>();
    /**
     * Next page to request, starting at 1; loadPage advances it as each request is sent, before
     * any result arrives.
     */
    private int currentPage = 1;
    /**
     * Changed only from a loaded page's totalPages; starting at 1 lets the first loadPage call
     * through.
     */
    private int totalPages = 1;

    /**
     * Paging is reset so the reload fetches page 1, which replaces the list instead of appending
     * to it.
     */
    private void onLogDeleted(LogDto target, CommonResultDto<Void> dto) { //목록 삭제
        loadingState.setValue(false);
        resetPaging();
        loadPage(target.number);
    }

    private void onDeleteError(CommonResultDto<Void> dto) { //목록 삭제
        loadingState.setValue(false);
        getStringMessage().setValue(dto.message);
    }

    private void onPageLoaded(CommonResultDto<CallLogDto> dto) { // 페이지 로드 성공
        loadingState.setValue(false);
        totalPages = dto.data.totalPages;
        List<LogDto> list = new ArrayList<>();

        // Page 1 starts a fresh list, while a later page keeps the rows already shown. Example: 20
        // rows shown plus a page 2 of 20 rows gives 40.
        if(dto.data.pageNo > 1) {
            list.addAll(logs.getValue());
        }

        // A page with a null logList still posts the list, so the earlier rows stay.
        if(dto.data.logList != null) {
            list.addAll(dto.data.logList);
        }

        logs.setValue(list);
    }

    private void onLoadFailed(CommonResultDto dto) { // 페이지 로드 실패
        loadingState.setValue(false);
        stringMessage.setValue(dto.message);
        // On failure the shown list is emptied instead of kept.
        logs.setValue(new ArrayList<>());
    }

    private void onRequestFinished(CommonResultDto<Void> dto) {
        loadingState.setValue(false);
    }

    private void onRequestError(CommonResultDto<Void> dto) {
        loadingState.setValue(false);
        stringMessage.setValue(dto.message);
    }

    public void loadPage(String target) {
        // Example: after resetPaging both are 1, so page 1 is sent and currentPage becomes 2. If
        // that page reports totalPages 2, one more call loads page 2 and the call after that
        // returns here.
        if(currentPage > totalPages) {
            Logger.logDebug("End of Page");
            return;
        }

        loadingState.setValue(true);

        Logger.logDebug("Load page : " + currentPage);
        PageRequest request = new PageRequest(currentPage++);

        SafeCallApi.fetchCallLogs(target, request)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new SafeCallHistoryClearCallback(this))
                .setFailureHandler(new SafeCallHistoryDetailCallback(this))
                .execute();
    }

    /**
     * Leaves currentPage and totalPages untouched; results go to the handler objects built with
     * this view model.
     */
    public void searchLogs(String target, String startDate, String endDate) { //검색
        loadingState.setValue(true);

        SafeCallApi.searchCallLogs(target, startDate, endDate)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new SafeCallHistoryDeleteCallback(this))
                .setFailureHandler(new SafeCallHistoryExportCallback(this))
                .execute();
    }

    public void deleteLog(LogDto target) { // 목록 삭제
        loadingState.setValue(true);

        // The API takes a list of ids, but only this entry's id is sent; target.number is reused
        // by onLogDeleted to reload that number's log.
        List list = new ArrayList<>();
        list.add(target.id);

        SafeCallApi.deleteCallLogs(target.number, list)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler((body) -> onLogDeleted(target, (CommonResultDto<Void>)body))
                .setFailureHandler(new SafeCallHistoryListCallback(this))
                .execute();
    }

    /**
     * Call before loading from the top again; otherwise loadPage continues from the current
     * counter and returns at once if the last page was already requested.
     */
    public void resetPaging() {
        currentPage = 1;
        totalPages = 1;
    }

    // Static entry points for the SafeCallHistory*Callback handler classes.
    public static void forwardPageLoaded(CallLogViewModel viewModel, CommonResultDto dto) {
        viewModel.onPageLoaded(dto);
    }

    public static void forwardLoadFailed(CallLogViewModel viewModel, CommonResultDto dto) {
        viewModel.onLoadFailed(dto);
    }

    public static void forwardRequestFinished(CallLogViewModel viewModel, CommonResultDto dto) {
        viewModel.onRequestFinished(dto);
    }

    public static void forwardRequestError(CallLogViewModel viewModel, CommonResultDto dto) {
        viewModel.onRequestError(dto);
    }

    public static void forwardDeleteError(CallLogViewModel viewModel, CommonResultDto dto) {
        viewModel.onDeleteError(dto);
    }
}
