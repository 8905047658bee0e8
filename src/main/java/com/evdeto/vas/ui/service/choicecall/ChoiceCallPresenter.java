/*
 * Drives both settings screens by sending server requests and passing the results to a
 * ChoiceCallView. Each load wraps a request in a PublishSubject that emits one value and
 * completes. The allow screen zips three of them through SelectReceiveFactory, while the block
 * screen reads the alarm code alone. Writes send a switch code or a text index, and replies come
 * back through static on* entries, each handing a consumer to invokeView so the step runs against
 * the view. Private steps that declare exceptions are wrapped with sneakyThrow.
 */
package com.evdeto.vas.ui.service.choicecall;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.selectreceive.SelectReceiveRequests;
import com.evdeto.vas.model.remote.dto.AlarmConfigDto;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.BlockedMesageIndexDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.MentListDto;

import app.blocklist.ui.ChoiceCallAlarmConsumer;
import app.blocklist.ui.ChoiceCallCallbackConsumer;
import app.blocklist.ui.ChoiceCallDetailConsumer;
import app.blocklist.ui.ChoiceCallErrorCallback;
import app.blocklist.ui.ChoiceCallErrorConsumer;
import app.blocklist.ui.ChoiceCallListConsumer;
import app.blocklist.ui.ChoiceCallRefreshConsumer;
import app.blocklist.ui.ChoiceCallSettingConsumer;
import app.blocklist.ui.ChoiceCallUpdateConsumer;
import app.blocklist.ui.SelectReceiveFactory;
import app.blocklist.ui.ViewListenerResponseHandler;
import app.blocklist.ui.ViewModeResponseHandlerA;
import app.blocklist.ui.ViewModeResponseHandlerB;
import app.blocklist.ui.ViewResponseHandlerA;
import app.blocklist.ui.ViewResponseHandlerB;
import app.mvp.BasePresenter;
import app.prefs.AccountPreferences;
import app.util.Logger;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class ChoiceCallPresenter extends BasePresenter<ChoiceCallView> {

    /**
     * Stands for a part the server answered without data, as the subjects carry no null; the
     * consumers hand it on as null, which each apply step answers with its own message.
     */
    public static final Object NO_DATA = new Object();

    /**
     * 가입상태 불러오는 로직
     */
    private Observable<AlarmConfigDto> requestAlarmConfig() {
        // The subject carries the reply: success emits the data and completes, and failure signals
        // an error. PublishSubject gives late subscribers nothing already emitted, so the caller
        // must subscribe before the callback fires.
        final PublishSubject activity = PublishSubject.create();

        SelectReceiveRequests.newGetBlockAlarmConfig()
            .withAccessTokenErrorListener(this)
            .onSuccess(new ChoiceCallCallbackConsumer(activity))
            .onFailure(new ChoiceCallDetailConsumer(this, activity))
            .execute();

        return activity;
    }


    /**
     * 수신 제한 정보 불러오는 로직
     */
    private Observable<BlockedMesageIndexDto> requestBlockedIndex() {
        final PublishSubject activity = PublishSubject.create();

        SelectReceiveRequests.newGetMessageConfig()
            .withAccessTokenErrorListener(this)
            .onSuccess(new ChoiceCallRefreshConsumer(activity))
            .onFailure(new ChoiceCallListConsumer(this, activity))
            .execute();

        return activity;
    }

    /**
     * Static entries let callback classes outside this one complete or fail a subject.
     */
    public static void onBlockedLoaded(PublishSubject activity, CommonResultDto alarmRequest) {
        completeBlockedLoad(activity, alarmRequest);
    }

    /**
     * Emits the payload, or NO_DATA when the server sent none; a payload of another type throws
     * ClassCastException where SelectReceiveFactory combines it.
     */
    private static void completeBlockedLoad(PublishSubject activity, CommonResultDto alarmRequest) {
        // Completing right after the single value tells zip that this source is finished.
        activity.onNext(alarmRequest.data != null ? alarmRequest.data : NO_DATA);
        activity.onComplete();
    }

    public static void onBlockedLoadError(ChoiceCallPresenter presenter, PublishSubject activity, CommonResultDto alarmRequest) {
        presenter.failBlockedLoad(activity, alarmRequest);
    }

    /**
     * Logs the server message and fails the subject with it. Under zip, this error ends the whole
     * load and goes to the subscribe error callback instead of the other parts.
     */
    private void failBlockedLoad(PublishSubject activity, CommonResultDto alarmRequest) {
        Logger.logWarning(TAG, alarmRequest.message);
        activity.onError(new Throwable(alarmRequest.message));
        activity.onComplete();
    }

    /**
     * 멘트 정보 불러오는 로직
     */
    private Observable<MentListDto> requestMentList() {
        final PublishSubject activity = PublishSubject.create();

        SelectReceiveRequests.newGetResponseMentList()
            .withAccessTokenErrorListener(this)
            .onSuccess(new ChoiceCallSettingConsumer(activity))
            .onFailure(new ViewListenerResponseHandler(this, activity))
            .execute();

        return activity;
    }

    public static void onMentLoaded(PublishSubject activity, CommonResultDto alarmRequest) {
        completeMentLoad(activity, alarmRequest);
    }

    private static void completeMentLoad(PublishSubject activity, CommonResultDto alarmRequest) {
        activity.onNext(alarmRequest.data != null ? alarmRequest.data : NO_DATA);
        activity.onComplete();
    }

    public static void onMentLoadError(ChoiceCallPresenter presenter, PublishSubject activity, CommonResultDto alarmRequest) {
        presenter.failMentLoad(activity, alarmRequest);
    }

    private void failMentLoad(PublishSubject activity, CommonResultDto alarmRequest) {
        Logger.logWarning(TAG, alarmRequest.message);
        activity.onError(new Throwable(alarmRequest.message));
        activity.onComplete();
    }

    public static void onAlarmLoaded(PublishSubject activity, CommonResultDto alarmRequest) {
        completeAlarmLoad(activity, alarmRequest);
    }

    private static void completeAlarmLoad(PublishSubject activity, CommonResultDto alarmRequest) {
        activity.onNext(alarmRequest.data != null ? alarmRequest.data : NO_DATA);
        activity.onComplete();
    }

    public static void onAlarmLoadError(ChoiceCallPresenter presenter, PublishSubject activity, CommonResultDto alarmRequest) {
        presenter.failAlarmLoad(activity, alarmRequest);
    }

    private void failAlarmLoad(PublishSubject activity, CommonResultDto alarmRequest) {
        Logger.logWarning(TAG, alarmRequest.message);
        activity.onError(new Throwable(alarmRequest.message));
        activity.onComplete();
    }

    /**
     * Sends the combined switch code. The success handler receives successMessageId to show, and
     * the failure handler only the presenter.
     */
    public void setServiceStatus(final String code, int successMessageId) {

        SelectReceiveRequests.newPutBlockAlarmConfig(code)
            .withAccessTokenErrorListener(this)
            .onSuccess(new ViewModeResponseHandlerB(this, successMessageId))
            .onFailure(new ViewResponseHandlerB(this))
            .execute();
    }

    /**
     * Sends the chosen index; the success handler receives the index so the view can later be told
     * which one is set.
     */
    public void setMentIndex(final int ment) {
        SelectReceiveRequests.newPutMessageConfig(ment)
            .withAccessTokenErrorListener(this)
            .onSuccess(new ViewModeResponseHandlerA(this, ment))
            .onFailure(new ViewResponseHandlerA(this))
            .execute();
    }

    /**
     * 모든 정보 불러오는 로직
     */
    public void loadAllowSettings() {
        // Runs clearScreen on the view before any request is sent.
        invokeView(ThemeOnlyConsumer.INSTANCE);

        // zip waits for one value from each of the three requests and combines them with
        // SelectReceiveFactory.instance. An error from any of them skips the success consumer and
        // goes to the error consumer.
        Observable.zip(requestAlarmConfig(), requestBlockedIndex(), requestMentList(),
            SelectReceiveFactory.instance)
            .subscribe(new ChoiceCallUpdateConsumer(this), new ChoiceCallErrorConsumer(this));
    }


    public void loadBlockSettings() {
        // Block screen load: clearScreen first, then the alarm request alone, without zip.
        invokeView(ThemeApplyConsumer.INSTANCE);

        requestAlarmConfig()
            .subscribe(new ChoiceCallAlarmConsumer(this), new ChoiceCallErrorCallback(this));
    }

    public static void onRestoreSwitch(int successMessageId, ChoiceCallView view) {
        restoreSwitchState(successMessageId, view);
    }

    public static void onIndexSet(ChoiceCallPresenter presenter, int successMessageId, BaseDto response) {
        presenter.showIndexSet(successMessageId, response);
    }

    public static void onIndexError(ChoiceCallPresenter presenter, int errorStringId, BaseDto response) {
        presenter.showIndexError(errorStringId, response);
    }

    private static void restoreSwitchState(int errorStringId, ChoiceCallView view) {
        view.showErrorAndRestore(errorStringId);
    }

    /**
     * The int passed on here is what SettingSuccessConsumer hands to showMentIndex after the
     * service_set toast, so it must be a text index.
     */
    private void showIndexSet(int successMessageId, BaseDto response) {
        invokeView(new SettingSuccessConsumer(successMessageId));
    }

    /**
     * The response is not used; the view only gets the message id and passes its switch listeners
     * back.
     */
    private void showIndexError(int errorStringId, BaseDto exception) {
        invokeView(new SwitchRestoreConsumer(errorStringId));
    }

    public static void onSettingFailed(ChoiceCallView view) {
        showSettingFailed(view);
    }

    private static void showSettingFailed(ChoiceCallView view) {
        view.showToast(R.string.service_setting_failed);
    }

    /**
     * Both theme steps only call clearScreen; the two loads reach it through different consumers.
     */
    public static void onApplyThemeOnly(ChoiceCallView view) {
        applyThemeOnly(view);
    }

    private static void applyThemeOnly(ChoiceCallView view) {
        view.clearScreen();
    }

    public static void onApplyTheme(ChoiceCallView view) {
        applyTheme(view);
    }

    private static void applyTheme(ChoiceCallView view) {
        view.clearScreen();
    }

    public static void onHideLoading(ChoiceCallView view) {
        hideLoading(view);
    }

    private static void hideLoading(ChoiceCallView view) {
        view.hideLoadingOverlay();
    }

    public static void onRefreshSwitches(ChoiceCallView view) {
        refreshSwitches(view);
    }

    private static void refreshSwitches(ChoiceCallView it) {
        it.showPrefsState();
    }

    public static void onSetSuccess(int mentIndex, ChoiceCallView view) {
        showSetSuccess(mentIndex, view);
    }

    private static void showSetSuccess(int successMessageId, ChoiceCallView view) {
        view.showToast(R.string.service_set);
        view.showMentIndex(successMessageId);
    }

    /**
     * A null config, as handed on for a part the server sent without data, shows the agency error,
     * which also passes the switch listeners back.
     */
    private void applyAlarmState(ChoiceCallView view, AlarmConfigDto alarmConfig) {
        if (alarmConfig == null) {
            view.showInvalidAgencyError();
            return;
        }

        view.showAlarmConfig(alarmConfig);
    }

    /**
     * A null index only shows a toast, and the view's stored index stays as it was.
     */
    private void applyBlockedIndex(ChoiceCallView view, BlockedMesageIndexDto alarmConfig) {
        if (alarmConfig == null) {
            view.showToast(R.string.global_menu_invalid_agency_id);
            return;
        }

        view.showMentIndex(alarmConfig.mentIndex);
    }

    /**
     * A null list shows the setting-failed toast and leaves the modify button without a listener.
     */
    private void applyMentList(ChoiceCallView view, MentListDto alarmConfig) {
        if (alarmConfig == null) {
            view.showToast(R.string.service_setting_failed);
            return;
        }

        view.showMentList(alarmConfig.mentList);
    }

    public static void onSetError(ChoiceCallPresenter errorHandler, Throwable exception) {
        try {
            errorHandler.handleSetError(exception);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Marks services for a later update in AccountPreferences, then leaves the rest to the base
     * class error handling.
     */
    private void handleSetError(Throwable exception) throws Exception {
        AccountPreferences.setWillUpdateServices(true);
        onServiceError2(exception);
    }

    public static void onSetMessageError(ChoiceCallPresenter presenter, BaseDto response) {
        presenter.showSetMessageError(response);
    }

    /**
     * Logs the message, then resets the view's switches from saved preferences through
     * showPrefsState.
     */
    private void showSetMessageError(BaseDto exception) {
        Logger.logWarning(TAG, exception.message);
        invokeView(PrefsRefreshConsumer.INSTANCE);
    }

    public static void onSetFailure(ChoiceCallPresenter presenter, BaseDto response) {
        presenter.showSetFailure(response);
    }

    /**
     * Shows the setting-failed toast before logging the server message.
     */
    private void showSetFailure(BaseDto alarmRequest) {
        invokeView(SettingFailedConsumer.INSTANCE);

        Logger.logWarning(TAG, alarmRequest.message);
    }

    public static void onAlarmConfigApplied(ChoiceCallPresenter presenter, AlarmConfigDto alarmConfig, ChoiceCallView view) {
        presenter.applyAlarmConfig(alarmConfig, view);
    }

    /**
     * Block screen path: the config is applied first and the overlay hidden after.
     */
    private void applyAlarmConfig(AlarmConfigDto alarmConfig, ChoiceCallView view) {
        applyAlarmState(view, alarmConfig);
        view.hideLoadingOverlay();
    }

    /**
     * The config is held in AlarmConfigLoadedConsumer until invokeView runs it against the view.
     */
    private void loadAlarmConfig(AlarmConfigDto alarmConfig) throws Exception {
        invokeView(new AlarmConfigLoadedConsumer(this, alarmConfig));
    }

    /**
     * Static wrappers catch what the private steps declare and rethrow it through sneakyThrow, so
     * their callers need no throws clause.
     */
    public static void onLoadAlarmConfig(ChoiceCallPresenter choiceCallPresenter, AlarmConfigDto alarmConfig) {
        try {
            choiceCallPresenter.loadAlarmConfig(alarmConfig);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onLoadAllSettings(ChoiceCallPresenter presenter, SettingsBundle allSettings) {
        try {
            presenter.loadAllSettings(allSettings);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same handoff as loadAlarmConfig, with the whole bundle kept in ChoiceLoadedConsumer.
     */
    private void loadAllSettings(SettingsBundle allSettings) throws Exception {
        invokeView(new ChoiceLoadedConsumer(this, allSettings));
    }

    /**
     * Allow screen path: the overlay is hidden first. The order of the three steps matters to
     * AllowSettingActivity. The index arrives before the list, is stored there, and is drawn once
     * showMentList runs.
     */
    private void applyAllSettings(SettingsBundle allSettings, ChoiceCallView view) {
        view.hideLoadingOverlay();

        applyAlarmState(view, (AlarmConfigDto) allSettings.first);
        applyBlockedIndex(view, (BlockedMesageIndexDto) allSettings.second);
        applyMentList(view, (MentListDto) allSettings.third);
    }

    public static void onAllSettingsLoaded(ChoiceCallPresenter presenter, SettingsBundle allSettings, ChoiceCallView view) {
        presenter.applyAllSettings(allSettings, view);
    }

    public static void onLoadError(ChoiceCallPresenter presenter, Throwable exception) {
        try {
            presenter.handleLoadError(exception);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A failed load hides the loading overlay and logs the exception; no message is shown to the
     * user.
     */
    private void handleLoadError(Throwable exception) throws Exception {
        invokeView(HideLoadingConsumer.INSTANCE);
        Logger.logException(exception);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
