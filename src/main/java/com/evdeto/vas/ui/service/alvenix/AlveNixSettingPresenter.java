/*
 * Fetches the AlveNix status and the reply list as two parallel requests, each given a fresh
 * PublishSubject that is handed to its success and failure handlers. The static result methods
 * below end such a subject in one of two ways: onNext with result.data and then onComplete, or
 * onError carrying result.message. Observable.zip joins the two values into a Pair for showStatus.
 * saveStatus sends the new state and ends in onStatusSaved(requestedActive) or onStatusSaveFailed.
 */
package com.evdeto.vas.ui.service.alvenix;

import android.util.Pair;

import com.evdeto.vas.model.remote.api.alvenix.AlveNixRequests;
import com.evdeto.vas.model.remote.dto.AlveNixListDto;
import com.evdeto.vas.model.remote.dto.AlveNixStatusDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.alvenix.callback.AlveNixCountConsumer;
import app.alvenix.callback.AlveNixDeleteConsumer;
import app.alvenix.callback.AlveNixErrorConsumer;
import app.alvenix.callback.AlveNixLoadConsumer;
import app.alvenix.callback.AlveNixPairConsumer;
import app.alvenix.callback.AlveNixRemoveConsumer;
import app.alvenix.callback.AlveNixStatusCombiner;
import app.alvenix.callback.AlveNixStatusConsumer;
import app.alvenix.callback.AlveNixUpdateConsumer;
import app.mvp.BasePresenter;
import app.util.Logger;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Loads the AlveNix status (GET /alvenix/v1/status) together with the reply list
 * (GET /alvenix/v1/ment/list), and saves the on/off status (PUT /alvenix/v1/status).
 */
public class AlveNixSettingPresenter extends BasePresenter<AlveNixSettingView> {

    /** The status sent by the last saveStatus, reported to the view when the save succeeds. */
    private boolean requestedActive;

    public void loadData() {
        // zip emits only once both subjects have produced a value; if either one errors, the pair
        // is never built and the error consumer gets the failure instead.
        Observable.zip(fetchStatus(), fetchReplies(), AlveNixStatusCombiner.INSTANCE)
                .subscribe(new AlveNixPairConsumer(this), new AlveNixErrorConsumer(this));
    }

    private Observable<AlveNixStatusDto> fetchStatus() {
        PublishSubject subject = PublishSubject.create();
        AlveNixRequests.newAlveNixStatus()
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new AlveNixUpdateConsumer(this, subject))
                .setFailureHandler(new AlveNixDeleteConsumer(this, subject))
                .execute();
        return subject;
    }

    private Observable<AlveNixListDto> fetchReplies() {
        PublishSubject subject = PublishSubject.create();
        AlveNixRequests.newAlveNixList()
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new AlveNixLoadConsumer(subject))
                .setFailureHandler(new AlveNixRemoveConsumer(subject))
                .execute();
        return subject;
    }

    public void saveStatus(boolean active) {
        // Kept here because the success path reports this value rather than reading it from the
        // response. The fragment disables its switch until an answer comes, so that screen has
        // only one save in flight at a time.
        requestedActive = active;
        AlveNixRequests.newAlveNixStatusUpdate(active)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new AlveNixStatusConsumer(this))
                .setFailureHandler(new AlveNixCountConsumer(this))
                .execute();
    }

    /**
     * Combiner for the zip: puts both results side by side in a Pair, with the status first.
     */
    public static Pair<AlveNixStatusDto, AlveNixListDto> combineAlveNixStatus(AlveNixStatusDto status, AlveNixListDto replies) {
        return new Pair<>(status, replies);
    }

    public static void onAlveNixUpdateResult(AlveNixSettingPresenter presenter, PublishSubject session, CommonResultDto result) {
        // Completing right after the single value lets zip finish once both sides are done.
        session.onNext(result.data);
        session.onComplete();
    }

    public static void onAlveNixDeleteResult(AlveNixSettingPresenter presenter, PublishSubject session, CommonResultDto result) {
        // Logs the server message, then fails the subject with it so that the zipped load errors
        // out.
        Logger.logWarning(presenter.TAG, result.message);
        session.onError(new Throwable(result.message));
    }

    public static void onAlveNixLoadResult(PublishSubject session, CommonResultDto result) {
        session.onNext(result.data);
        session.onComplete();
    }

    public static void onAlveNixRemoveResult(PublishSubject session, CommonResultDto result) {
        session.onError(new Throwable(result.message));
    }

    public static void onAlveNixStatusLoaded(AlveNixSettingPresenter presenter, Pair pair) {
        // The Pair arrives untyped, so both halves are cast back: first is the status and second
        // the reply list, as combineAlveNixStatus builds it.
        presenter.invokeView(view -> view.showStatus((AlveNixStatusDto) pair.first, (AlveNixListDto) pair.second));
    }

    public static void onAlveNixStatusError(AlveNixSettingPresenter presenter, Throwable error) {
        // Hands the failure to showErrorWithMessage; showStatus is not called, so the screen keeps
        // its previous state.
        presenter.invokeView(view -> showErrorWithMessage(error, view));
    }

    public static void onAlveNixStatusResult(AlveNixSettingPresenter presenter, CommonResultDto result) {
        // The response body is not read; a success confirms the state that was requested.
        presenter.invokeView(view -> view.onStatusSaved(presenter.requestedActive));
    }

    public static void onAlveNixCountResult(AlveNixSettingPresenter presenter, CommonResultDto result) {
        // The fragment answers by restoring its last confirmed state.
        presenter.invokeView(AlveNixSettingView::onStatusSaveFailed);
    }
}
