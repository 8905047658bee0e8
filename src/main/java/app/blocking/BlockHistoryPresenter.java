/*
 * Presenter for the block history list and its delete action. loadHistory remembers the keyword
 * and requests the history. The success result goes to the view, where buildHistoryItems turns it
 * into day headers and entries. deleteHistoryEntry sends a delete; on success it reloads with the
 * remembered keyword and shows a success message. On failure it logs the message and shows a
 * failure message. The public static notify* methods let the separate callback classes reach these
 * private steps.
 */
package app.blocking;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.selectreceive.DeleteBlockHistory;
import com.evdeto.vas.model.remote.api.selectreceive.GetBlockHistoryList;
import com.evdeto.vas.model.remote.api.selectreceive.SelectReceiveRequests;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.BlockNumberHistoryListDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.view.ListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.mvp.BasePresenter;
import app.util.DateUtil;
import app.util.Logger;
import calllog.adapter.HeaderItem;
import calllog.adapter.MainItem;

public class BlockHistoryPresenter extends BasePresenter<BlockHistoryView> {
    /**
     * Last keyword given to loadHistory; null until the first load. A reload after a successful
     * delete reuses it, so the list keeps its current filter.
     */
    private String keyword;

    public static void notifyFailure(BlockHistoryPresenter blockHistoryPresenter, BaseDto baseDto) {
        blockHistoryPresenter.onFailure(baseDto);
    }

    /**
     * Used for delete failures: the server message is logged, then ShowFailureConsumer makes the
     * view show R.string.message_fail.
     */
    private void onFailure(BaseDto baseDto) {
        Logger.logWarning(baseDto.message);
        invokeView(ShowFailureConsumer.INSTANCE);
    }

    private static void showSuccess(BlockHistoryView blockHistoryView) {
        blockHistoryView.showMessageRes3(R.string.message_success);
    }

    /**
     * Reloads before showing the success message; both go through the presenter, and the view is
     * not touched directly.
     */
    private void reloadAfterSuccess(BaseDto baseDto) {
        loadHistory(keyword);
        invokeView(ShowSuccessConsumer.INSTANCE);
    }

    private void showHistory(CommonResultDto commonResultDto, BlockHistoryView blockHistoryView) {
        blockHistoryView.showBlockHistory(buildHistoryItems((BlockNumberHistoryListDto) commonResultDto.data));
    }

    private void handleHistoryResult(CommonResultDto commonResultDto) {
        invokeView(new CommonResultWithDtoConsumer(this, commonResultDto));
    }

    // Oldest first, with a header item whenever the day changes.
    private List<ListItem> buildHistoryItems(BlockNumberHistoryListDto blockNumberHistoryListDto) {
        // A missing DTO or list yields null, which showHistory passes to the view unchanged.
        if (blockNumberHistoryListDto == null || blockNumberHistoryListDto.blockHistoryList == null) {
            return null;
        }
        List<ListItem> arrayList = new ArrayList<>();
        // Start of the day of the previous entry; it starts at 0, so the first entry always gets a
        // header.
        long j = 0;
        // Reverses the DTO's own list in place before walking it, so the DTO's received order is
        // changed too.
        Collections.reverse(blockNumberHistoryListDto.blockHistoryList);
        for (BlockNumberHistoryListDto.BlockedNumberDto blockedNumberDto : blockNumberHistoryListDto.blockHistoryList) {
            long startOfDay = DateUtil.startOfDay(blockedNumberDto.createDate.getTime());
            // Entries at 09:00 and 18:00 on one day and 08:00 the next give header, entry, entry,
            // header, entry.
            if (startOfDay != j) {
                arrayList.add(new HeaderItem(ListItem.ItemType.HEADER, startOfDay));
                j = startOfDay;
            }
            MainItem mainItem = new MainItem(ListItem.ItemType.MAIN);
            mainItem.contentIndex = blockedNumberDto.index;
            mainItem.phoneNumber = blockedNumberDto.phoneNumber;
            mainItem.time = blockedNumberDto.createDate.getTime();
            // If the entry is neither a voice nor an SMS block, callType keeps MainItem's default.
            if (blockedNumberDto.isVoiceBlock()) {
                mainItem.callType = MainItem.CallType.CALL;
            } else if (blockedNumberDto.isSMSBlock()) {
                mainItem.callType = MainItem.CallType.SMS;
            }
            arrayList.add(mainItem);
        }
        return arrayList;
    }

    public void deleteHistoryEntry(int i, String str) {
        ((DeleteBlockHistory) ((DeleteBlockHistory) SelectReceiveRequests.newDeleteBlockHistory(i, str).withAccessTokenErrorListener(this)).setSuccessHandler(new BaseDtoSuccessConsumer(this))).setFailureHandler(new BaseDtoFailureConsumer(this)).execute();
    }

    private static void showFailure(BlockHistoryView blockHistoryView) {
        blockHistoryView.showMessageRes3(R.string.message_fail);
    }

    public void loadHistory(String keyword) {
        this.keyword = keyword;
        ((GetBlockHistoryList) ((GetBlockHistoryList) SelectReceiveRequests.newGetBlockHistoryList(1, 100, keyword).withAccessTokenErrorListener(this))
                .setSuccessHandler(new HistoryResultConsumer(this))).setFailureHandler(CommonResultStaticConsumer.INSTANCE).execute();
    }

   public static void notifySuccessView(BlockHistoryView blockHistoryView) {
        showSuccess(blockHistoryView);
    }

    private static void logResultMessage(CommonResultDto commonResultDto) {
        Logger.logWarning(commonResultDto.message);
    }

    public static void notifyResultMessage(CommonResultDto commonResultDto) {
        logResultMessage(commonResultDto);
    }

    public static void notifyHistoryResult(BlockHistoryPresenter blockHistoryPresenter, CommonResultDto commonResultDto) {
        blockHistoryPresenter.handleHistoryResult(commonResultDto);
    }

    public static void notifyHistoryView(BlockHistoryPresenter blockHistoryPresenter, CommonResultDto commonResultDto, BlockHistoryView blockHistoryView) {
        blockHistoryPresenter.showHistory(commonResultDto, blockHistoryView);
    }

    public static void notifySuccess(BlockHistoryPresenter blockHistoryPresenter, BaseDto baseDto) {
        blockHistoryPresenter.reloadAfterSuccess(baseDto);
    }

    public static void notifyFailureView(BlockHistoryView blockHistoryView) {
        showFailure(blockHistoryView);
    }
}
