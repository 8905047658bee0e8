/*
 * Runs the Solrito screen's network work and turns the results into view actions. loadData clears
 * the view, starts the config request and the monthly-list request, each feeding its own
 * PublishSubject, and zips the two into one emission handled by SolritoPairCallback or, on error,
 * SolritoErrorCallback. The config from a successful load is kept in the config field, and
 * saveConfig sends nothing until it is set. The public static dispatch and invoke methods give the
 * listener and action classes access to the private handlers, and view changes are passed to
 * invokeView as ValueConsumer actions.
 */
package com.evdeto.vas.ui.service.solrito;

import android.util.Pair;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.tmemoring.GetSolritoConfigRequest;
import com.evdeto.vas.model.remote.api.tmemoring.GetSolritoDefaultListRequest;
import com.evdeto.vas.model.remote.api.tmemoring.PutSolritoConfigRequest;
import com.evdeto.vas.model.remote.api.tmemoring.TSolritoRequestFactory;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.SolritoConfigDto;
import com.evdeto.vas.model.remote.dto.SolritoContent;
import com.evdeto.vas.model.remote.dto.SolritoDefaultListDto;
import com.evdeto.vas.model.remote.dto.SolritoDefaultListListDto;

import app.solrito.listeners.SolritoConfigCallback;
import app.solrito.listeners.SolritoConfigCombiner;
import app.solrito.listeners.SolritoContentPage;
import app.solrito.listeners.SolritoDataCallback;
import app.solrito.listeners.SolritoErrorCallback;
import app.solrito.listeners.SolritoPairCallback;
import app.solrito.listeners.SolritoResultCallback;
import app.solrito.listeners.SolritoStateCallback;
import app.solrito.listeners.SolritoStateCompletionCallback;
import app.solrito.listeners.SolritoStateResultCallback;
import app.mvp.BasePresenter;
import app.prefs.AccountPreferences;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.Logger;

/**
 * Loads the Solrito config and the monthly contents, and saves config changes. Every view update
 * goes through invokeView with one of the action classes.
 */
public class SolritoPresenter extends BasePresenter<SolritoView> {
    /**
     * Set only by handleConfigResponse; saveConfig checks it but does not update it after a save.
     */
    private SolritoConfigDto config;

    // Loads the config and the monthly contents together and shows them once both arrive
    public void loadData() {
        invokeView(ShowLoadingAction.INSTANCE);

        // Zip pairs the first item of each source, so nothing reaches the view until both requests
        // have answered, and an error from either source goes to the error callback.
        Observable.zip(fetchConfig(), fetchMonthlyContents(), SolritoConfigCombiner.INSTANCE)
                .subscribe(
                        new SolritoPairCallback(this),
                        new SolritoErrorCallback(this)
                );
    }

    /**
     * The request is started here and both of its result handlers are given the subject, which is
     * returned so loadData can zip it.
     */
    private Observable<SolritoConfigDto> fetchConfig() {
        PublishSubject subject = PublishSubject.create();

        GetSolritoConfigRequest request = TSolritoRequestFactory.newGetConfigRequest();
        request
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new SolritoStateCallback(this, subject))
                .setFailureHandler(new SolritoStateResultCallback(this, subject))
                .execute();

        return subject;
    }

    /**
     * Same shape as fetchConfig, but only the success handler receives the subject.
     */
    private Observable<Map<Integer, List<SolritoContentPage>>> fetchMonthlyContents() {
        PublishSubject subject = PublishSubject.create();

        GetSolritoDefaultListRequest request = TSolritoRequestFactory.newGetDefaultListRequest();
        request
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new SolritoStateCompletionCallback(subject))
                .setFailureHandler(new SolritoResultCallback(this))
                .execute();

        return subject;
    }

    /**
     * Caches the config for saveConfig's guard before emitting it, and completes the subject since
     * the zip needs just one item.
     */
    private void handleConfigResponse(PublishSubject subject, CommonResultDto result) {
        this.config = (SolritoConfigDto)result.data;

        subject.onNext(this.config);
        subject.onComplete();
    }

    private void handleConfigError(PublishSubject subject, CommonResultDto result) {
        Logger.logWarning(TAG, result.message);
        // After onError the subject is terminated, so the onComplete that follows has no effect;
        // the zip fails and its error callback runs.
        subject.onError(new Throwable(result.message));
        subject.onComplete();
    }

    /**
     * Turns the response list into a month-keyed map, e.g. an entry for month 3 with two contents
     * gives key 3 mapped to two pages, each content stamped with month 3; a later entry with the
     * same month replaces the earlier list.
     */
    private static void parseMonthlyContents(PublishSubject subject, CommonResultDto result) {
        List<SolritoDefaultListDto> monthlyContentList = ((SolritoDefaultListListDto) result.data).monthlyContentList;

        Map<Integer, List<SolritoContentPage>> monthlyContentsMap = new HashMap<>();

        for (SolritoDefaultListDto item : monthlyContentList) {

            List<SolritoContentPage> contentList = new ArrayList<>();
            for (final SolritoContent content : item.contentList) {
                SolritoContentPage contentPage = new SolritoContentPage(content);
                // The adapter reads this month back to build the row's date.
                contentPage.content.month = item.month;
                contentList.add(contentPage);
            }

            monthlyContentsMap.put(item.month, contentList);
        }

        subject.onNext(monthlyContentsMap);
        subject.onComplete();
    }

    private static void showSettingFailedView(SolritoView view) {
        view.showToastRes(R.string.service_setting_failed, 0);
    }

    private void handleSettingFailed(CommonResultDto result) {
        Logger.logWarning(TAG, result.message);
        invokeView(ShowSettingFailedAction.INSTANCE);
    }

    /**
     * Calls only clearScreen; loadData runs it before the requests start.
     */
    private static void showLoading(SolritoView view) {
        view.clearScreen();
    }

    private static Pair createPair(SolritoConfigDto config, Map<Integer, List<SolritoContentPage>> contents) throws Exception {
        return new Pair(config, contents);
    }

    /**
     * Applies the config before the contents and hides the overlay last; the casts rely on the
     * pair holding the config first and the month map second.
     */
    private static void showLoadedData(Pair loadedData, SolritoView view) {
        SolritoConfigDto config = (SolritoConfigDto) loadedData.first;
        Map<Integer, List<SolritoContentPage>> contentMap = (Map<Integer, List<SolritoContentPage>>) loadedData.second;
        view.onConfigLoaded(config);
        view.showMonthlyContents(contentMap);
        view.hideLoadingOverlay();
    }

    private void handleLoadedPair(Pair loadedData) throws Exception {
        invokeView(new PairDispatchAction(loadedData));
    }

    private void handleError(Throwable error) throws Exception {
        // Sets the account preference flag for updating services before handing the error to
        // onServiceError2.
        AccountPreferences.setWillUpdateServices(true);
        onServiceError2(error);
    }

    private static void notifySaveFailed(SolritoView view) {
        view.onSaveFailed();
    }

    private void handleSaveError(CommonResultDto result) {
        invokeView(SaveFailedAction.INSTANCE);

        Logger.logWarning(TAG, result.message);
    }

    private static void showSettingFailed(SolritoView view) {
        view.showToastRes(R.string.service_setting_failed, 0);
    }

    /**
     * A message id of -1 skips the toast, e.g. when a switch is turned off; the view is told about
     * the saved config either way.
     */
    private static void notifyConfigSaved(int messageResId, SolritoConfigDto config, SolritoView view) {
        if (messageResId != -1) {
            view.showError(messageResId);
        }

        view.onConfigSaved(config);
    }

    /**
     * The response body is not read; the view gets back the config that was sent.
     */
    private void handleConfigSaveResponse(int messageResId, SolritoConfigDto config, CommonResultDto result) {
        invokeView(new ConfigSaveResultAction(messageResId, config));
    }

    /**
     * The guard reads the presenter's loaded config, not the argument, so a save before a
     * successful load shows the setting-failed toast and sends nothing.
     */
    public void saveConfig(SolritoConfigDto config, int messageResId) {
        if (this.config == null) {
            invokeView(ShowNoConfigFailedAction.INSTANCE);
            return;
        }

        // Only these five fields of the argument go into the request.
        PutSolritoConfigRequest request = TSolritoRequestFactory.newPutConfigRequest(config.dailyCount, config.isActive, config.notiBell, config.isDefaultDayUse, config.specialDayListenLimit);
        request
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new SolritoConfigCallback(this, messageResId, config))
                .setFailureHandler(new SolritoDataCallback(this))
                .execute();
    }

    /**
     * handleError declares Exception, so this wrapper rethrows whatever it throws unchecked, for
     * callers that cannot declare it.
     */
    public static void dispatchError(SolritoPresenter presenter, Throwable error) {
        try {
            presenter.handleError(error);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void invokeSaveFailed(SolritoView view) {
        notifySaveFailed(view);
    }

    public static void dispatchConfigFetchError(SolritoPresenter presenter, PublishSubject subject, CommonResultDto result) {
        presenter.handleConfigError(subject, result);
    }

    public static void dispatchSaveError(SolritoPresenter presenter, CommonResultDto result) {
        presenter.handleSaveError(result);
    }

    public static void invokeShowLoading(SolritoView view) {
        showLoading(view);
    }

    public static void dispatchConfigResponse(SolritoPresenter presenter, PublishSubject subject, CommonResultDto result) {
        presenter.handleConfigResponse(subject, result);
    }

    public static void dispatchSettingFailed(SolritoPresenter presenter, CommonResultDto result) {
        presenter.handleSettingFailed(result);
    }

    public static void invokeApplyLoaded(Pair loadedData, SolritoView view) {
        showLoadedData(loadedData, view);
    }

    public static void dispatchConfigSaveResponse(SolritoPresenter presenter, int messageResId, SolritoConfigDto config, CommonResultDto result) {
        presenter.handleConfigSaveResponse(messageResId, config, result);
    }

    public static void dispatchShowFailed(SolritoView view) {
        showSettingFailed(view);
    }

    public static void invokeSettingFailed(SolritoView view) {
        showSettingFailedView(view);
    }

    public static void dispatchMonthlyContents(PublishSubject subject, CommonResultDto result) {
        parseMonthlyContents(subject, result);
    }

    public static void dispatchConfigSaved(int messageResId, SolritoConfigDto config, SolritoView view) {
        notifyConfigSaved(messageResId, config, view);
    }

    /**
     * Builds the pair that showLoadedData reads: config first, month map second.
     */
    public static Pair combinePair(SolritoConfigDto config, Map<Integer, List<SolritoContentPage>> contents) {
        try {
            return createPair(config, contents);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void dispatchLoadedPair(SolritoPresenter presenter, Pair loadedData) {
        try {
            presenter.handleLoadedPair(loadedData);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the erased cast is never
        // checked, so the original throwable propagates unchanged; the return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
