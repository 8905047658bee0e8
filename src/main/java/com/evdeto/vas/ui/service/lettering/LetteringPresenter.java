/*
 * Drives the lettering screen. It fetches saved contents and ready-made categories, adds contents,
 * and saves or deletes configs, each through a call from LetteringRequestFactory that gets this
 * presenter as access-token error listener and handlers built around it before execute(). Results
 * come back through public static methods that forward to private instance methods. Every view
 * change goes out as a ValueConsumer<LetteringView> action handed to the inherited invokeView.
 * Many small static helpers each end in one view method: clearScreen, showError or showMessage.
 * Saving a setting can branch by server error code into content lookups, a config delete or adding
 * content.
 */
package com.evdeto.vas.ui.service.lettering;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.LetteringContentDto;
import com.evdeto.vas.model.remote.dto.ReadyMadeContentDto;

import app.lettering.ContentSuccessCallback;
import app.lettering.ContentValidator;
import app.lettering.LetteringErrorHandler;
import app.lettering.LetteringRequest;
import app.lettering.LetteringResultHandler;
import app.lettering.LetteringResultListener;
import app.lettering.LetteringReloadRunnable;
import app.lettering.LetteringNoContentsRunnable;
import app.lettering.PresenterBaseCallback;
import app.lettering.PresenterBaseSaveCallback;
import app.lettering.PresenterBaseUpdateCallback;
import app.lettering.PresenterCommonResultCallback;
import app.lettering.PresenterCreateCallback;
import app.lettering.PresenterDeleteCallback;
import app.lettering.PresenterListCallback;
import app.lettering.PresenterLoadRunnable;
import app.lettering.PresenterReplyCallback;
import app.lettering.PresenterRequestCallback;
import app.lettering.PresenterSaveCallback;
import app.lettering.PresenterSubmitCallback;
import app.lettering.PresenterUpdateCallback;
import app.mvp.BasePresenter;
import app.util.Logger;
import app.util.PhoneNumbers;
import com.evdeto.vas.model.remote.api.lettering.AddLetteringContentCall;
import com.evdeto.vas.model.remote.api.lettering.DeleteLetteringConfigCall;
import com.evdeto.vas.model.remote.api.lettering.GetLetteringContentCall;
import com.evdeto.vas.model.remote.api.lettering.GetReadyMadeContentCall;
import com.evdeto.vas.model.remote.api.lettering.LetteringRequestFactory;
import com.evdeto.vas.model.remote.api.lettering.SetLetteringConfigCall;
import io.reactivex.Observable;

public class LetteringPresenter extends BasePresenter<LetteringView> {


    /**
     * Sends ClearLoadingAction, which ends in view.clearScreen.
     */
    private void reloadContents() {
        invokeView(ClearLoadingAction.INSTANCE);
    }

    public static void onReadyMadeSuccess(LetteringPresenter presenter, CommonResultDto resultDto) {
        presenter.onReadyMadeResponse(resultDto);
    }

    public static void reloadStatic(LetteringPresenter presenter) {
        presenter.reloadContents();
    }

    /**
     * Sends StopLoadingAction, which also ends in view.clearScreen.
     */
    private void requestLetteringSettings() {
        invokeView(StopLoadingAction.INSTANCE);
    }

    /**
     * Looks for the content whose contentName equals request.sender; sender must be non-null,
     * since equals is called on it.
     */
    private void onContentMatched(LetteringRequest request, CommonResultDto dto) {
        if (dto == null) {
            return;
        }

        final LetteringContentDto response = (LetteringContentDto) dto.data;

        if ((response == null) || response.contentList == null) {
            return;
        }

        // The first match wins: its contentCode is written into request.name, the request goes to
        // setLetteringSetting, and the loop stops. Example: sender "A" checked against contents
        // named "B" then "A" takes the second content's code.
        for (LetteringContentDto.Content one : response.contentList) {
            if (request.sender.equals(one.contentName)) {
                request.name = one.contentCode;
                setLetteringSetting(request);
                return;
            }
        }

        // Reached only when no name matched: the view shows the invalid-word message, and an error
        // naming the sender is reported.
        invokeView(ShowNoContentAction.INSTANCE);

        Logger.reportError(new RuntimeException("이모지 설정 or 최근설정 리스트에 내용 없음[" + request.sender + "]"));
    }

    public static void requestLetteringSettingsStatic(LetteringPresenter presenter) {
        presenter.requestLetteringSettings();
    }

    public static void onLetteringErrorStatic(LetteringPresenter presenter, Throwable throwable) {
        presenter.onLetteringError(throwable);
    }

    /**
     * The Throwable is not passed on; the view only gets ShowSettingErrorAction, which shows the
     * max-content message.
     */
    private void onLetteringError(Throwable e) {
        invokeView(ShowSettingErrorAction.INSTANCE);
    }

    public static void handleSettingFailure(LetteringView view) {
        showSettingFailedMessage(view);
    }

    private static void showSettingFailedMessage(LetteringView view) {
        view.showMessage(R.string.service_setting_failed);
    }

    /**
     * Null items are logged and ignored. The request is changed in place: its message goes through
     * PhoneNumbers.removeDashes before the set-config call is built from it.
     */
    public void setLetteringSetting(LetteringRequest item) {
        if (item == null) {

            Logger.logDebug(TAG, "setLetteringSetting - item is null");

            return;
        }

        if (item.message != null) {
            item.message = PhoneNumbers.removeDashes(item.message);
        }

        SetLetteringConfigCall setLetteringConfigCall = LetteringRequestFactory.createSetLetteringConfig(item);

        setLetteringConfigCall.withAccessTokenErrorListener(this);
        // PresenterLoadRunnable runs as a before handler; success goes to PresenterBaseCallback
        // and failure to PresenterBaseUpdateCallback.
        setLetteringConfigCall.addBeforeHandler(new PresenterLoadRunnable(this));
        setLetteringConfigCall.setSuccessHandler(new PresenterBaseCallback(this));
        setLetteringConfigCall.setFailureHandler(new PresenterBaseUpdateCallback(this));
        setLetteringConfigCall.execute();
    }

    public static void onContentResult(LetteringPresenter presenter, BaseDto baseDto) {
        presenter.handleBaseResult(baseDto);
    }

    private void handleBaseResult(BaseDto dto) {

        Logger.logWarning(dto.message);

        invokeView(new ShowBaseErrorAction(dto));
    }

    public static void onContentSettingFinished(LetteringPresenter presenter, LetteringRequest request, CommonResultDto dto) {
        presenter.onContentMatched(request, dto);
    }

    public static void onMessageResult(LetteringPresenter presenter, CommonResultDto commonResultDto) {
        presenter.handleContentResult(commonResultDto);
    }

    public static void onSettingResult(LetteringPresenter presenter, LetteringRequest request, BaseDto baseDto) {
        presenter.onSettingError(request, baseDto);
    }

    /**
     * Picks the follow-up from dto.code: LT707 goes to showMaxSaveLimitToast, LT711 to
     * requestSettingWithAction, and any other code, null included, to PersonalBinder with the dto.
     * Calling equals on the literal keeps a null code from throwing.
     */
    private void onSettingError(LetteringRequest request, BaseDto dto) {
        Logger.logWarning(dto.message);

        if  ("LT707".equals(dto.code)){  // 설정최대 저장가능 수 넘음
            showMaxSaveLimitToast(request);
        } else if ("LT711".equals(dto.code)) {
            requestSettingWithAction(request);
        } else {
            invokeView(new PersonalBinder(dto));
        }
    }

    /**
     * Shows nothing itself: it logs, then fetches the content list with a LetteringReloadRunnable
     * before handler and a LetteringResultListener that carries the request.
     */
    private void showMaxSaveLimitToast(LetteringRequest item) {
        Logger.logDebug("최근 설정 최대 저장 가능 수 넘음!!");

        final GetLetteringContentCall getLetteringContentCall =
                LetteringRequestFactory.createGetLetteringContent();

        getLetteringContentCall.withAccessTokenErrorListener(this);
        getLetteringContentCall.addBeforeHandler(new LetteringReloadRunnable(this));
        getLetteringContentCall.setSuccessHandler(new LetteringResultListener(this, item));
        getLetteringContentCall.setFailureHandler(new PresenterListCallback(this));
        getLetteringContentCall.execute();
    }


    public static void handleContentListStatic(LetteringPresenter presenter, LetteringRequest request, CommonResultDto dto) {
        presenter.handleContentList(request, dto);
    }

    /**
     * A null dto, data or list returns silently. The first content passing
     * ContentValidator.instance goes to ContentSuccessCallback; stream errors go to
     * LetteringErrorHandler.
     */
    private void handleContentList(final LetteringRequest request, final CommonResultDto commonResultDto) {

        LetteringContentDto data;
        // The cast to LetteringContentDto already happens inside this check, so data of another
        // type throws ClassCastException here.
        if (commonResultDto == null || commonResultDto.data == null ||
                ((LetteringContentDto) commonResultDto.data).contentList == null) {
            return;
        }
        data = (LetteringContentDto) commonResultDto.data ;

        Observable<LetteringContentDto.Content> observable = Observable.fromIterable(data.contentList);

        // take(1) stops at the first content that passes the filter; if none passes,
        // ContentSuccessCallback is never called and the stream just completes.
        observable.filter(ContentValidator.instance)
                .take(1)
                .subscribe(new ContentSuccessCallback(this, request), new LetteringErrorHandler(this));
    }

    public static void applyContent(LetteringPresenter presenter, LetteringRequest request, LetteringContentDto.Content one) {
        presenter.applyContentCode(request, one);
    }

    /**
     * Changes the request in place: request.name becomes the chosen contentCode, which
     * requestSetLettering then uses as the key of its delete call.
     */
    private void applyContentCode(LetteringRequest request, LetteringContentDto.Content one) {
        request.name = one.contentCode;
        requestSetLettering(request);
    }

    /**
     * Sends a delete-config call keyed by item.name, not a set call; PresenterReplyCallback is
     * given the request, and failures go to PresenterBaseSaveCallback.
     */
    public void requestSetLettering(LetteringRequest item) {

        final DeleteLetteringConfigCall deleteLetteringConfigCall =
                LetteringRequestFactory.createDeleteLetteringConfig(item.name);

        deleteLetteringConfigCall.withAccessTokenErrorListener(this);
        deleteLetteringConfigCall.setSuccessHandler(new PresenterReplyCallback(this, item));
        deleteLetteringConfigCall.setFailureHandler(new PresenterBaseSaveCallback(this));
        deleteLetteringConfigCall.execute();
    }

    public static void onBaseResultHandle(LetteringPresenter presenter, LetteringRequest request, BaseDto resultDto) {
        presenter.retrySetLettering(request, resultDto);
    }

    /**
     * Starts requestSettingWithAction again for the same request.
     */
    private void retrySetLettering(LetteringRequest item, BaseDto dto) {
        requestSettingWithAction(item);
    }

    /**
     * Fetches the content list with a LetteringResultHandler that carries the request; also
     * reached directly for error code LT711.
     */
    private void requestSettingWithAction(LetteringRequest item) {
        GetLetteringContentCall getLetteringContentCall = LetteringRequestFactory.createGetLetteringContent();

        getLetteringContentCall.withAccessTokenErrorListener(this);
        getLetteringContentCall.setSuccessHandler(new LetteringResultHandler(this, item));
        getLetteringContentCall.setFailureHandler(new PresenterCreateCallback(this));
        getLetteringContentCall.execute();
    }

    /**
     * Adds the request's sender as content through requestContent; reached from onStatusChanged.
     */
    private void requestSettingFromContent(LetteringRequest item, BaseDto result) {
        requestContent(item);
    }

    /**
     * Fetches ready-made contents; PresenterSaveCallback handles success and
     * PresenterCommonResultCallback handles failure.
     */
    public void requestLetteringCategory() {

        final GetReadyMadeContentCall getReadyMadeContentCall =
                LetteringRequestFactory.createGetReadyMadeContent();

        getReadyMadeContentCall.withAccessTokenErrorListener(this);
        getReadyMadeContentCall.setSuccessHandler(new PresenterSaveCallback(this));
        getReadyMadeContentCall.setFailureHandler(new PresenterCommonResultCallback(this));
        getReadyMadeContentCall.execute();
    }

    private void onCategoryResult(BaseDto baseDto) {
        Logger.logWarning(baseDto.message);
        invokeView(new ShowBaseMessageAction(baseDto));
    }

    /**
     * Fetches saved contents with PresenterDeleteCallback on success and PresenterUpdateCallback
     * on failure, with no before handler.
     */
    public void requestPresetSettings() {

        final GetLetteringContentCall getLetteringContentCall =
                LetteringRequestFactory.createGetLetteringContent();

        getLetteringContentCall.withAccessTokenErrorListener(this);
        getLetteringContentCall.setSuccessHandler(new PresenterDeleteCallback(this));
        getLetteringContentCall.setFailureHandler(new PresenterUpdateCallback(this));
        getLetteringContentCall.execute();
    }

    public static void showReadyMade(CommonResultDto commonResultDto, LetteringView view) {
        showReadyMadeList(commonResultDto, view);
    }

    /**
     * Relies on onReadyMadeResponse's null checks; with unchecked input, a null dto or null data
     * throws, and data that is not a ReadyMadeContentDto fails the cast.
     */
    private static void showReadyMadeList(CommonResultDto commonResultDto, LetteringView view) {
        final ReadyMadeContentDto data = (ReadyMadeContentDto) commonResultDto.data;
        view.showReadyMadeContents(data.readyMadeContentList);
    }

    /**
     * Drops responses with a null dto, data or list, so the view never receives a null ready-made
     * list.
     */
    private void onReadyMadeResponse(CommonResultDto commonResultDto) {

        if (commonResultDto == null || commonResultDto.data == null ||
                ((ReadyMadeContentDto) commonResultDto.data).readyMadeContentList == null) {
            return;
        }

        invokeView(new ShowReadyMadeAction(commonResultDto));
    }

    public static void onSettingResultBase(LetteringPresenter presenter, BaseDto baseDto) {
        presenter.onCategoryResult(baseDto);
    }

    /**
     * dismissLoading, hideLoading and hideLoadingAgain all call view.clearScreen. Their public
     * entries stopLoading, hideLoadingStatic and hideAll are used by ClearLoadingAction,
     * HideLoadingAction and StopLoadingAction.
     */
    private static void dismissLoading(LetteringView view) {
        view.clearScreen();
    }

    public static void stopLoading(LetteringView view) {
        dismissLoading(view);
    }

    public static void onNoContents(LetteringPresenter presenter) {
        presenter.refreshCurrentList();
    }

    private void refreshCurrentList() {
        invokeView(HideLoadingAction.INSTANCE);
    }

    private static void hideLoading(LetteringView view) {
        view.clearScreen();
    }

    public static void hideLoadingStatic(LetteringView view) {
        hideLoading(view);
    }

    /**
     * True when content.isInUse is false; containsNotInUse is the public form, and it tests one
     * content, not a list.
     */
    private static boolean isContentNotInUse(LetteringContentDto.Content content) {
        return ! content.isInUse;
    }

    public static boolean containsNotInUse(LetteringContentDto.Content next) {
        return isContentNotInUse(next);
    }

    public static void refreshListWithFeedback(LetteringView view) {
        refreshListStatic(view);
    }

    private static void refreshListStatic(LetteringView view) {
        view.refreshList();
    }

    public static void showContentList(CommonResultDto commonResultDto, LetteringView view) {
        showContentListStatic(commonResultDto, view);
    }

    /**
     * Assumes data is a LetteringContentDto; onContentsResult checks only dto and data, so a null
     * contentList reaches the view as null.
     */
    private static void showContentListStatic(CommonResultDto commonResultDto, LetteringView view) {
        view.showContents(((LetteringContentDto) commonResultDto.data).contentList);
    }

    /**
     * Logs the message, then shows it through ShowErrorAction; onSaveResult and
     * onResultWithMessage follow the same pattern with their own action classes.
     */
    private void handleContentResult(CommonResultDto resultDto) {
        Logger.logWarning(resultDto.message);

        invokeView(new ShowErrorAction(resultDto));
    }

    public static void showCommonMessageStatic(CommonResultDto dto, LetteringView view) {
        showCommonMessage(dto, view);
    }

    /**
     * showCommonMessage, showCommonMessageAlt, showMessageStatic, showDtoMessage, showBaseMessage
     * and showBaseMessageStatic all pass dto.message to view.showError; they differ only in dto
     * type and caller.
     */
    private static void showCommonMessage(CommonResultDto dto, LetteringView view) {
        view.showError(dto.message);
    }

    public static void onStatusResult(LetteringPresenter presenter, CommonResultDto responseDto) {
        presenter.onContentsResult(responseDto);
    }

    /**
     * Checks only dto and data, unlike onReadyMadeResponse, which also checks the list.
     */
    private void onContentsResult(CommonResultDto responseDto) {

        if (responseDto == null || responseDto.data == null) {
            return;
        }

        invokeView(new ShowContentsAction(responseDto));
    }

    public static void onStatusChanged(LetteringPresenter presenter, LetteringRequest item, BaseDto result) {
        presenter.requestSettingFromContent(item, result);
    }

    public static void showErrorMessage(BaseDto dto, LetteringView view) {
        showBaseMessageStatic(dto, view);
    }

    public static void showMaxContent(LetteringView view) {
        showMaxContentMessage(view);
    }

    private static void showMaxContentMessage(LetteringView view) {
        view.showMessage(R.string.service_lettering_max_content);
    }

    public static void showBaseError(BaseDto dto, LetteringView view) {
        showDtoMessage(dto, view);
    }

    private static void showDtoMessage(BaseDto dto, LetteringView view) {
        view.showError(dto.message);
    }

    public static void showInvalidWord(LetteringView view) {
        showInvalidWordAlert(view);
    }

    private static void showInvalidWordAlert(LetteringView view) {
        view.showMessage(R.string.service_lettering_alert_not_valid_word);
    }

    public static void showMessageCommon(CommonResultDto resultDto, LetteringView view) {
        showCommonMessageAlt(resultDto, view);
    }

    private static void showCommonMessageAlt(CommonResultDto resultDto, LetteringView view) {
        view.showError(resultDto.message);
    }

    public static void hideAll(LetteringView view) {
        hideLoadingAgain(view);
    }

    private static void hideLoadingAgain(LetteringView view) {
        view.clearScreen();
    }

    public static void showResultMessage(CommonResultDto resultDto, LetteringView view) {
        showMessageStatic(resultDto, view);
    }

    private static void showMessageStatic(CommonResultDto resultDto, LetteringView view) {
        view.showError(resultDto.message);
    }

    public static void showBaseMessageFrom(BaseDto dto, LetteringView view) {
        showBaseMessage(dto, view);
    }

    private static void showBaseMessage(BaseDto dto, LetteringView view) {
        view.showError(dto.message);
    }

    private static void showBaseMessageStatic(BaseDto dto, LetteringView view) {
        view.showError(dto.message);
    }

    /**
     * Adds item.sender as new content, with LetteringNoContentsRunnable as before handler; both
     * the success and the failure handler are given the request.
     */
    public void requestContent(final LetteringRequest item) {

        final AddLetteringContentCall addLetteringContentCall =
                LetteringRequestFactory.createAddLetteringContent(item.sender);

        addLetteringContentCall.withAccessTokenErrorListener(this);
        addLetteringContentCall.addBeforeHandler(new LetteringNoContentsRunnable(this));
        addLetteringContentCall.setSuccessHandler(new PresenterRequestCallback(this, item));
        addLetteringContentCall.setFailureHandler(new PresenterSubmitCallback(this, item));
        addLetteringContentCall.execute();
    }

    public static void onReadyResultStatic(LetteringPresenter presenter, CommonResultDto resultDto) {
        presenter.onReadyResult(resultDto);
    }

    /**
     * resultDto.message is only logged; the view gets the generic setting-failed message through
     * SettingFailedAction.
     */
    private void onReadyResult(CommonResultDto resultDto) {
        Logger.logWarning(resultDto.message);
        invokeView(SettingFailedAction.INSTANCE);
    }

    public static void onCommonResult(LetteringPresenter presenter, CommonResultDto resultDto) {
        presenter.onSaveResult(resultDto);
    }

    private void onSaveResult(CommonResultDto resultDto) {

        Logger.logWarning(resultDto.message);

        invokeView(new ShowCommonMessageAction(resultDto));
    }

    public static void onBaseResultSetting(LetteringPresenter presenter, BaseDto resultDto) {
        presenter.onConfigResult(resultDto);
    }

    /**
     * Whatever the dto holds, sends RefreshListAction so the view's refreshList runs.
     */
    private void onConfigResult(BaseDto resultDto) {

        invokeView(RefreshListAction.INSTANCE);
    }

    public static void onRemoteResult(LetteringPresenter presenter, CommonResultDto resultDto) {
        presenter.onResultWithMessage(resultDto);
    }

    private void onResultWithMessage(CommonResultDto resultDto) {

        Logger.logWarning(resultDto.message);

        invokeView(new ShowResultAction(resultDto));
    }

}
