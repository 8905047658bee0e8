/*
 * Drives a select-receive screen by issuing remote requests and turning their results into
 * SelectReceiveView calls. requestSelectReceiveStatus fetches the config and shows it. Unless the
 * status reports inactive, it then chains requestBlockNumberList, whose result is published to the
 * view. Private handlers run on the presenter and reach the view through invokeView with small
 * consumer objects. The public static methods are entry points that those consumers call, either
 * back into a presenter or directly onto a view they are given.
 */
package app.blocklist.ui;

import app.mvp.BasePresenter;
import app.util.Logger;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.selectreceive.PutSelectReceiveConfig;
import com.evdeto.vas.model.remote.api.selectreceive.SelectReceiveRequests;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.SelectReceiveBlockNumberListDto;
import com.evdeto.vas.model.remote.dto.SelectReceiveStatusDto;

public class SelectReceivePresenter extends BasePresenter<SelectReceiveView> {

    /**
     * Success path of the status request: the result goes to the view first, and only a status
     * that is not inactive leads on to the block-list request. resultDto.data must be non-null,
     * because isInActive is called on it.
     */
    private void onSelectReceiveStatus(CommonResultDto<SelectReceiveStatusDto> resultDto) {
        invokeView(new ResultViewConsumer(resultDto));
        SelectReceiveStatusDto status = resultDto.data;
        if (status.isInActive()) {
            return;
        }
        this.requestBlockNumberList();
    }

    public void requestSelectReceiveStatus() {
        // Success is routed through SelectReceiveStatusConsumer to onSelectReceiveStatus, and
        // failure through ColoringInfoErrorConsumer to onColoringInfoError.
        // PresenterRefreshRunnable and ChoiceCallRefreshTask are added as the before and after
        // handlers.
        SelectReceiveRequests.newGetSelectReceiveConfig()
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new SelectReceiveStatusConsumer(this))
                .setFailureHandler(new ColoringInfoErrorConsumer(this))
                .addBeforeHandler(new PresenterRefreshRunnable(this))
                .addAfterHandler(new ChoiceCallRefreshTask(this))
                .execute();
    }

    /**
     * Failure path of the status request. Its log text is the same as in onColoringInfoFailed and
     * onReceiveFailure, so only the view action, PresenterConsumerE here, tells these cases apart.
     */
    private void onColoringInfoError(CommonResultDto<BaseDto> resultDto) {
        Logger.logWarning(TAG, "getColoringInfo failed");
        invokeView(PresenterConsumerE.instance);
    }

    public void requestBlockNumberList() {
        // Results reach publishBlockList through BlockListResultConsumer, and failures reach
        // onColoringInfoFailed through ColoringFailureConsumer. Unlike the status request, no
        // before or after handlers are set.
        SelectReceiveRequests.newGetBlockNumberList(1, 100)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new BlockListResultConsumer(this))
                .setFailureHandler(new ColoringFailureConsumer(this))
                .execute();
    }

    private void publishBlockList(CommonResultDto<SelectReceiveBlockNumberListDto> resultDto) {
        invokeView(new ResultViewConsumerB(resultDto));
    }

    public void requestNumberInfo(String phone) {
        // The phone string goes into the request and is also captured by both the success and the
        // failure handler.
        PutSelectReceiveConfig request = SelectReceiveRequests.newPutSelectReceiveConfig(phone);
        request.withAccessTokenErrorListener(this)
                .setSuccessHandler(new PresenterKeyResponseHandler(this, phone))
                .setFailureHandler(new PresenterKeyResponseHandlerB(this, phone))
                .execute();
    }

    /**
     * Failure path of the block-list request: it logs the same text as the status failure but
     * sends PresenterConsumerC to the view.
     */
    private void onColoringInfoFailed(CommonResultDto<BaseDto> resultDto) {
        Logger.logWarning(TAG, "getColoringInfo failed");
        invokeView(PresenterConsumerC.instance);
    }

    /**
     * Shows the key itself as a message through MessageConsumer, then logs.
     */
    private void onReceiveFailure(String key, BaseDto baseDto) {
        invokeView(new MessageConsumer(key));
        Logger.logWarning(TAG, "getColoringInfo failed");
    }

    /**
     * The key reaches the view first. The check below calls equals on the constant, so a null key
     * also reloads; for example, BWLTC01 or null reloads, and BWLTC02 does not.
     */
    private void onBlackWhiteListChanged(String key, BaseDto baseDto) {
        invokeView(new KeyViewConsumer(key));
        // The block list is reloaded for every list code except BWLTC02
        if (!"BWLTC02".equals(key)) {
            requestBlockNumberList();
        }
    }

    private void sendIdleEvent() {
        invokeView(PresenterConsumerD.instance);
    }

    private void refreshBlockList() {
        invokeView(PresenterBlockConsumer.instance);
    }

    /**
     * Reads blackWhiteListCode from the status data and sets it on the view; it is reached through
     * the public applyListCode.
     */
    private static void applyBlackWhiteListCode(CommonResultDto<SelectReceiveStatusDto> dto, SelectReceiveView view) {
        SelectReceiveStatusDto status = dto.data;
        view.setBlackWhiteListCode(status.blackWhiteListCode);
    }

    private static void showInvalidAgencyError(SelectReceiveView view) {
        view.showErrorMessage(R.string.global_menu_invalid_agency_id);
    }

    public static void displayNotice(String content, SelectReceiveView view) {
        displayNoticeText(content, view);
    }

    private static void displayMessage(String message, SelectReceiveView view) {
        view.showMessage(message);
    }

    private static void displayEmptyList(SelectReceiveView view) {
        view.clearScreen();
    }

    private static void displayNoticeText(String content, SelectReceiveView view) {
        view.showNotice(content);
    }

    private static void showLoadingState(SelectReceiveView view) {
        view.hideLoadingOverlay();
    }

    /**
     * Unwraps data and passes the list DTO to the view, so the view receives null when data is
     * null.
     */
    private static void showBlockNumberList(CommonResultDto<SelectReceiveBlockNumberListDto> dto, SelectReceiveView view) {
        SelectReceiveBlockNumberListDto list = dto.data;
        view.showBlockNumberList(list);
    }

    private static void hideProgress(SelectReceiveView view) {
        view.hideProgress();
    }

    /**
     * Entry point used by MessageConsumer; it shows the key through displayMessage and
     * showMessage.
     */
    public static void notifyMessage(String key, SelectReceiveView view) {
        displayMessage(key, view);
    }

    public static void handleBlockListResult(SelectReceivePresenter presenter, CommonResultDto<SelectReceiveBlockNumberListDto> commonResultDto) {
        presenter.publishBlockList(commonResultDto);
    }

    public static void showEmptyList(SelectReceiveView view) {
        displayEmptyList(view);
    }

    public static void forwardBlockNumberList(CommonResultDto<SelectReceiveBlockNumberListDto> dto, SelectReceiveView view) {
        showBlockNumberList(dto, view);
    }

    public static void requestHideProgress(SelectReceiveView view) {
        hideProgress(view);
    }

    public static void handleSelectReceiveStatus(SelectReceivePresenter presenter, CommonResultDto<SelectReceiveStatusDto> resultDto) {
        presenter.onSelectReceiveStatus(resultDto);
    }

    public static void handleColoringFailure(SelectReceivePresenter presenter, CommonResultDto<BaseDto> resultDto) {
        presenter.onColoringInfoFailed(resultDto);
    }

    public static void applyListCode(CommonResultDto<SelectReceiveStatusDto> resultDto, SelectReceiveView view) {
        applyBlackWhiteListCode(resultDto, view);
    }

    public static void handleColoringInfoError(SelectReceivePresenter presenter, CommonResultDto<BaseDto> resultDto) {
        presenter.onColoringInfoError(resultDto);
    }

    /**
     * Static route into onBlackWhiteListChanged, so whether a reload follows depends on the key.
     */
    public static void handleListChange(SelectReceivePresenter presenter, String key, BaseDto baseDto) {
        presenter.onBlackWhiteListChanged(key, baseDto);
    }

    public static void reportReceiveFailure(SelectReceivePresenter presenter, String key, BaseDto baseDto) {
        presenter.onReceiveFailure(key, baseDto);
    }

    public static void handleIdleEvent(SelectReceivePresenter presenter) {
        presenter.sendIdleEvent();
    }

    public static void forwardInvalidAgencyError(SelectReceiveView view) {
        showInvalidAgencyError(view);
    }

    /**
     * Static route that makes the view run PresenterBlockConsumer.instance via refreshBlockList.
     */
    public static void forwardRefresh(SelectReceivePresenter presenter) {
        presenter.refreshBlockList();
    }

    /**
     * Reaches the view through showLoadingState, which calls hideLoadingOverlay.
     */
    public static void forwardShowLoading(SelectReceiveView view) {
        showLoadingState(view);
    }
}
