/*
 * Loads the forwarding configuration and the usage allowances in parallel and hands both to the
 * view at once. A PublishSubject turns each request's callback handlers into an Observable.
 * Success is routed through invokeView so the view can report missing data, and failure becomes an
 * error on the subject. Observable.zip pairs the two results, the pair goes back to the view, and
 * errors reach handleCombineError. The public static methods are entry points for the handler and
 * consumer classes, and sneakyThrow lets methods that declare Exception be called without a
 * checked catch.
 */
package com.evdeto.vas.ui.service.callForward;

import android.util.Pair;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.callforward.CallForwardApiFactory;
import com.evdeto.vas.model.remote.api.member.MemberRequestFactory;
import com.evdeto.vas.model.remote.dto.CallForwardDto;
import com.evdeto.vas.model.remote.dto.CallVolumeDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import callforward.CombineResultsFunction;
import callforward.CombinedErrorConsumer;
import callforward.CombinedResultConsumer;
import callforward.ForwardFailureHandler;
import callforward.ForwardSuccessHandler;
import callforward.VolumeFailureHandler;
import callforward.VolumeSuccessHandler;
import app.mvp.BasePresenter;
import app.prefs.AccountPreferences;
import app.util.Logger;
import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class CallForwardPresenter extends BasePresenter<CallForwardView> {

    /**
     * Despite its name this only calls clearScreen on the view; loadCallForwardData runs it before
     * each fetch.
     */
    private static void hideProgressView(CallForwardView view) {
        view.clearScreen();
    }

    private Observable<CallForwardDto> requestForwardInfo() {
        // The subject is returned to zip while the request runs. The success and failure handlers
        // hold the subject and later signal the data or an error on it.
        final PublishSubject subject = PublishSubject.create();
        CallForwardApiFactory.createCallForwardConfigRequest().withAccessTokenErrorListener(this).setSuccessHandler(new ForwardSuccessHandler(this, subject)).setFailureHandler(new ForwardFailureHandler(this, subject)).execute();
        return subject;
    }

    private void onForwardResult(PublishSubject subject, CommonResultDto dto) {
        this.invokeView(new ForwardResultConsumer(dto, subject));
    }

    /**
     * With data, the subject emits it and completes, which is what zip waits for. With null data,
     * only an error message is shown and the subject gets no signal here.
     */
    private static void applyForwardData(CommonResultDto dto, PublishSubject subject, CallForwardView uiApi) {
        Object forward = dto.data;
        if (forward == null) {
            uiApi.showError(R.string.service_setting_failed);
        } else {
            subject.onNext((CallForwardDto) forward);
            subject.onComplete();
        }

    }

    /**
     * Logs the server message and fails the subject, which makes the zipped stream fail. The
     * onComplete after onError has no effect on a terminated PublishSubject.
     */
    private void handleForwardFailure(PublishSubject subject, CommonResultDto dto) {
        Logger.logWarning(this.TAG, dto.message);
        subject.onError(new Throwable(dto.message));
        subject.onComplete();
    }

    private Observable<CallVolumeDto> requestVolumeInfo() {
        final PublishSubject subject = PublishSubject.create();
        MemberRequestFactory.createCallVolume().withAccessTokenErrorListener(this).setSuccessHandler(new VolumeSuccessHandler(this, subject)).setFailureHandler(new VolumeFailureHandler(this, subject)).execute();
        return subject;
    }

    private void onVolumeResult(PublishSubject subject, CommonResultDto dto) {
        this.invokeView(new VolumeResultConsumer(dto, subject));
    }

    /**
     * Follows the same contract as applyForwardData, for the usage response.
     */
    private static void applyVolumeData(CommonResultDto dto, PublishSubject subject, CallForwardView uiApi) {
        Object volume = dto.data;
        if (volume == null) {
            uiApi.showError(R.string.service_setting_failed);
        } else {
            subject.onNext((CallVolumeDto) volume);
            subject.onComplete();
        }

    }

    private void handleVolumeFailure(PublishSubject subject, CommonResultDto dto) {
        Logger.logWarning(this.TAG, dto.message);
        subject.onError(new Throwable(dto.message));
        subject.onComplete();
    }

    /**
     * The view is reset first. zip then waits for one item from each request, so neither result is
     * shown alone, and an error from either side goes to CombinedErrorConsumer.
     */
    void loadCallForwardData() {
        this.invokeView(ResetViewConsumer.instance);
        Observable.zip(this.requestForwardInfo(), this.requestVolumeInfo(), CombineResultsFunction.instance).subscribe(new CombinedResultConsumer(this), new CombinedErrorConsumer(this));
    }

    private static Pair combineResults(CallForwardDto forward, CallVolumeDto volume) throws Exception {
        return new Pair(forward, volume);
    }

    private void onCombinedResult(Pair pair) throws Exception {
        this.invokeView(new CallForwardPairConsumer(pair));
    }

    private static void applyCombinedResult(Pair pair, CallForwardView result) {
        // The overlay is hidden before the branch, so it is removed in both cases. Both elements
        // must be non-null for the data to be shown.
        result.hideLoadingOverlay();
        if (pair.first != null && pair.second != null) {
            result.showCallForward((CallForwardDto) pair.first);
            result.showCallVolume(((CallVolumeDto) pair.second).callVolumeList);
        } else {
            result.showError(R.string.service_setting_failed);
        }

    }

    private void handleCombineError(Throwable e) throws Exception {
        // The flag is set before onServiceError2 handles the throwable.
        AccountPreferences.setWillUpdateServices(true);
        this.onServiceError2(e);
    }

    public static void resetView(CallForwardView view) {
        hideProgressView(view);
    }

    public static void applyCombinedAction(Pair pair, CallForwardView result) {
        applyCombinedResult(pair, result);
    }

    public static void onVolumeResultAction(CallForwardPresenter presenter, PublishSubject subject, CommonResultDto dto) {
        presenter.onVolumeResult(subject, dto);
    }

    /**
     * Lets combineResults be called without handling its declared Exception; any throwable is
     * rethrown unchanged.
     */
    public static Pair combineAction(CallForwardDto forward, CallVolumeDto volume) {
        try {
            return combineResults(forward, volume);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onForwardResultAction(CallForwardPresenter presenter, PublishSubject subject, CommonResultDto dto) {
        presenter.onForwardResult(subject, dto);
    }

    public static void onVolumeFailureAction(CallForwardPresenter presenter, PublishSubject subject, CommonResultDto dto) {
        presenter.handleVolumeFailure(subject, dto);
    }

    public static void onCombineErrorAction(CallForwardPresenter presenter, Throwable e) {
        try {
            presenter.handleCombineError(e);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onCombinedAction(CallForwardPresenter presenter, Pair pair) {
        try {
            presenter.onCombinedResult(pair);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void handleForwardFailureAction(CallForwardPresenter presenter, PublishSubject subject, CommonResultDto dto) {
        presenter.handleForwardFailure(subject, dto);
    }

    public static void handleVolumeSuccess(CommonResultDto dto, PublishSubject subject, CallForwardView uiApi) {
        applyVolumeData(dto, subject, uiApi);
    }

    public static void handleForwardSuccess(CommonResultDto dto, PublishSubject subject, CallForwardView uiApi) {
        applyForwardData(dto, subject, uiApi);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to the type variable is unchecked after erasure, so t propagates as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), so the compiler
        // treats the call as ending the method.
        throw (T) t;
    }
}
