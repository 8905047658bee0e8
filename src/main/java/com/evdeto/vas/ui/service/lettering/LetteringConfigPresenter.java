/*
 * Loads and saves lettering configuration for a LetteringConfigView through remote calls made by
 * LetteringRequestFactory. Each call gets this presenter as access-token error listener and
 * handler objects built around it, then runs on execute(). Public static methods forward to
 * private instance methods or act directly on the view, which gives code outside the class a way
 * in. View updates go out as action objects handed to the inherited invokeView. After a successful
 * change, onSuccess fetches the config again before showing the toast.
 */
package com.evdeto.vas.ui.service.lettering;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.LetteringConfigDto;

import app.lettering.BaseDtoServiceCallback;
import app.lettering.CommonResultDeleteCallback;
import lettering.ConfigFailureLogger;
import app.lettering.LetteringRequest;
import app.lettering.LetteringRequestDefaultsRunnable;
import app.lettering.LetteringLoadContentsRunnable;
import app.lettering.LetteringSuccessHandler;
import app.mvp.BasePresenter;
import app.util.Logger;
import com.evdeto.vas.model.remote.api.lettering.GetLetteringConfigCall;
import com.evdeto.vas.model.remote.api.lettering.LetteringRequestFactory;
import com.evdeto.vas.model.remote.api.lettering.SetLetteringConfigCall;

public class LetteringConfigPresenter extends BasePresenter<LetteringConfigView> {

    /**
     * Starts a fresh fetchConfig so the stored config is requested again, then shows the
     * message_success toast.
     */
    private void onSuccess(LetteringConfigView view) {

        fetchConfig();

        view.showToastRes(R.string.message_success, 0);
    }

    /**
     * Casts dto.data to LetteringConfigDto, so data of another type throws ClassCastException and
     * null data reaches the view as null.
     */
    public static void showConfigResult(final CommonResultDto dto, LetteringConfigView view) {
        view.showLetteringConfig((LetteringConfigDto) dto.data);
    }

    private void onResult(final CommonResultDto dto) {

        invokeView(new CommonResultCallback(dto));
    }

    /**
     * Logs dto.message as a warning through logResultMessage; a null dto throws on the field
     * access.
     */
    public static void logMessage(final CommonResultDto dto) {
        logResultMessage(dto);
    }

    private static void logResultMessage(final CommonResultDto dto) {

        Logger.logWarning(dto.message);
    }

    public static void showFailure(LetteringConfigView view) {
        showFailureMessage(view);
    }

    /**
     * Forwards to hideLoading, which calls the view's clearScreen; hiding the loading overlay is
     * resetState's job.
     */
    public static void dismissLoading(LetteringConfigView view) {
        hideLoading(view);
    }

    private static void hideLoading(LetteringConfigView view) {
        view.clearScreen();
    }

    public static void onSuccessMessage(LetteringConfigPresenter presenter, LetteringConfigView letteringConfigView) {
        presenter.onSuccess(letteringConfigView);
    }

    private static void showFailureMessage(LetteringConfigView view) {
        view.showToastRes(R.string.message_fail, 0);
    }

    public static void requestDefaultsAction(LetteringConfigPresenter presenter) {
        presenter.requestDefaults();
    }

    /**
     * Hands TimeUpdateCallback.INSTANCE to invokeView; requestDefaultsAction is its static entry.
     */
    private void requestDefaults() {
        invokeView(TimeUpdateCallback.INSTANCE);
    }

    /**
     * Sends the given request as a set-config call, with BaseDtoServiceCallback on success and
     * LetteringSuccessHandler on failure; unlike fetchConfig, it adds no before or after handlers.
     */
    public void requestLettering(LetteringRequest request) {
        SetLetteringConfigCall letteringConfigCall = LetteringRequestFactory.createSetLetteringConfig(request);

        letteringConfigCall.withAccessTokenErrorListener(this);
        letteringConfigCall.setSuccessHandler(new BaseDtoServiceCallback(this));
        letteringConfigCall.setFailureHandler(new LetteringSuccessHandler(this));
        letteringConfigCall.execute();
    }

    public static void resetState(LetteringConfigView view) {
        clearState(view);
    }

    private static void clearState(LetteringConfigView view) {
        view.hideLoadingOverlay();
    }

    /**
     * Hands UnitUpdateCallback.INSTANCE to invokeView; loadContents is its static entry.
     */
    private void requestConfig() {
        invokeView(UnitUpdateCallback.INSTANCE);
    }

    public static void loadContents(LetteringConfigPresenter presenter) {
        presenter.requestConfig();
    }

    /**
     * Registers the token listener, the success and failure handlers,
     * LetteringLoadContentsRunnable as before handler and LetteringRequestDefaultsRunnable as
     * after handler, all ahead of execute(); failures go to the shared
     * ConfigFailureLogger.instance instead of an object tied to this presenter.
     */
    public void fetchConfig() {
        GetLetteringConfigCall configCall = LetteringRequestFactory.createGetLetteringConfig();

        configCall.withAccessTokenErrorListener(this);
        configCall.setSuccessHandler(new CommonResultDeleteCallback(this));
        configCall.setFailureHandler(ConfigFailureLogger.instance);
        configCall.addBeforeHandler(new LetteringLoadContentsRunnable(this));
        configCall.addAfterHandler(new LetteringRequestDefaultsRunnable(this));
        configCall.execute();
    }

    public static void handleSuccess(LetteringConfigPresenter presenter, CommonResultDto commonResultDto) {
        presenter.onResult(commonResultDto);
    }

    /**
     * The names cross over: handleBaseError reaches onBaseFailure, while onBaseResult reaches
     * onBaseError.
     */
    public static void handleBaseError(LetteringConfigPresenter presenter, BaseDto baseDto) {
        presenter.onBaseFailure(baseDto);
    }

    public static void onBaseResult(LetteringConfigPresenter presenter, BaseDto dto) {
        presenter.onBaseError(dto);
    }

    /**
     * Logs dto.message, then sends BaseBinder.INSTANCE, which carries no dto to the view.
     */
    private void onBaseError(BaseDto dto) {
        Logger.logWarning(dto.message);
        invokeView(BaseBinder.INSTANCE);
    }

    /**
     * Sends a PresenterRefreshCallback built around this presenter to invokeView, without logging
     * anything.
     */
    private void onBaseFailure(BaseDto baseDto) {
        invokeView(new PresenterRefreshCallback(this));
    }
}
