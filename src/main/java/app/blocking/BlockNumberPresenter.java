/*
 * Presenter for the blocked-number list. loadBlockNumbers requests the list;
 * BlockNumberResultConsumer and BlockNumberListUpdateConsumer carry the result to the view's
 * showBlockNumbers. A load failure is only logged, through LogErrorConsumer. deleteBlockNumber
 * sends a delete. On success, SuccessViewConsumer calls the view's onSuccess. On failure, the
 * message is logged and FailViewConsumer shows R.string.message_fail. The static notify* methods
 * are the entry points these callback classes use.
 */
package app.blocking;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.selectreceive.DeleteBlockNumber;
import com.evdeto.vas.model.remote.api.selectreceive.GetBlockNumberList;
import com.evdeto.vas.model.remote.api.selectreceive.SelectReceiveRequests;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.SelectReceiveBlockNumberListDto;

import app.mvp.BasePresenter;
import app.util.Logger;

public class BlockNumberPresenter extends BasePresenter<BlockNumberView> {
    /**
     * No reload happens here; the fragment's onSuccess calls loadBlockNumbers itself.
     */
    private void onDeleteSuccess(BaseDto baseDto) {
        invokeView(SuccessViewConsumer.INSTANCE);
    }

    private void onFailure(BaseDto baseDto) {
        Logger.logWarning(baseDto.message);
        invokeView(FailViewConsumer.INSTANCE);
    }

    private static void showSuccess(BlockNumberView blockNumberView) {
        blockNumberView.onSuccess();
    }

    private static void showFailure(BlockNumberView blockNumberView) {
        blockNumberView.showMessageRes2(R.string.message_fail);
    }

    private static void showBlockNumbers(CommonResultDto commonResultDto, BlockNumberView blockNumberView) {
        // Assumes the result's data is a SelectReceiveBlockNumberListDto; any other type fails
        // with a ClassCastException.
        blockNumberView.showBlockNumbers((SelectReceiveBlockNumberListDto) commonResultDto.data);
    }

    private void handleBlockNumbersResult(CommonResultDto commonResultDto) {
        invokeView(new BlockNumberListUpdateConsumer(commonResultDto));
    }

    private static void logResultMessage(CommonResultDto commonResultDto) {
        Logger.logWarning(commonResultDto.message);
    }

    /**
     * The index comes from the adapter's delete click through the fragment's onDeleteBlockNumber.
     */
    public void deleteBlockNumber(int i) {
        ((DeleteBlockNumber) ((DeleteBlockNumber) SelectReceiveRequests.newDeleteBlockNumber(i).withAccessTokenErrorListener(this)).setSuccessHandler(new BlockNumberRefreshConsumer(this))).setFailureHandler(new BlockNumberErrorConsumer(this)).execute();
    }

    public void loadBlockNumbers() {
        ((GetBlockNumberList) ((GetBlockNumberList) SelectReceiveRequests.newGetBlockNumberList(1, 100).withAccessTokenErrorListener(this)).setSuccessHandler(new BlockNumberResultConsumer(this))).setFailureHandler(LogErrorConsumer.INSTANCE).execute();
    }

   public static void notifyFailure(BlockNumberPresenter blockNumberPresenter, BaseDto baseDto) {
        blockNumberPresenter.onFailure(baseDto);
    }

    public static void notifyBlockNumbers(CommonResultDto commonResultDto, BlockNumberView blockNumberView) {
        showBlockNumbers(commonResultDto, blockNumberView);
    }

    public static void notifyResultMessage(CommonResultDto commonResultDto) {
        logResultMessage(commonResultDto);
    }

    public static void notifyBlockNumbersResult(BlockNumberPresenter blockNumberPresenter, CommonResultDto commonResultDto) {
        blockNumberPresenter.handleBlockNumbersResult(commonResultDto);
    }

    public static void notifyDeleteSuccess(BlockNumberPresenter blockNumberPresenter, BaseDto baseDto) {
        blockNumberPresenter.onDeleteSuccess(baseDto);
    }

    public static void notifySuccess(BlockNumberView blockNumberView) {
        showSuccess(blockNumberView);
    }

    public static void notifyFailureView(BlockNumberView blockNumberView) {
        showFailure(blockNumberView);
    }
}
