/*
 * Loads the auto connection setting and the call volume together and shows them on the view in one
 * step. loadSettings first clears the screen through the view, then starts both remote requests,
 * each wrapped in its own PublishSubject, and zips the two streams into a Pair. The public static
 * methods take the presenter or view as an explicit argument and forward to private methods, so
 * outside listener and consumer objects can reach them. Successful payloads are handled through
 * invokeView with a consumer that feeds the subject. Errors fail the subject directly, and that
 * fails the zip.
 */
package com.evdeto.vas.ui.service.autoconnection;

import android.util.Pair;

import app.autoconnection.AutoConnectionErrorListener;
import app.autoconnection.AutoConnectionMapper;
import app.autoconnection.AutoConnectionPairListener;
import app.autoconnection.AutoConnectionResultListener;
import app.autoconnection.AutoConnectionResultListenerB;
import app.autoconnection.AutoConnectionResultListenerC;
import app.autoconnection.AutoConnectionResultListenerD;
import app.mvp.BasePresenter;
import app.prefs.AccountPreferences;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import app.util.Logger;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.autoconnection.AutoConnectionApiFactory;
import com.evdeto.vas.model.remote.api.autoconnection.AutoConnectionConfigRequest;
import com.evdeto.vas.model.remote.api.member.CallVolumeCall;
import com.evdeto.vas.model.remote.api.member.MemberRequestFactory;
import com.evdeto.vas.model.remote.dto.AutoConnectionDto;
import com.evdeto.vas.model.remote.dto.CallVolumeDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public class AutoConnectionPresenter extends BasePresenter<AutoConnectionView> {
    /**
     * Like the other static handlers, this forwards to a private dispatch method, with the
     * presenter passed as the first argument.
     */
    public static void handleSettingResult(AutoConnectionPresenter presenter, PublishSubject session, CommonResultDto dto) {
        presenter.dispatchSettingResult(session, dto);
    }

    public static void handleSettingError(AutoConnectionPresenter presenter, PublishSubject session, CommonResultDto dto) {
        presenter.dispatchSettingError(session, dto);
    }

    public static void handleVolumeError(AutoConnectionPresenter presenter, PublishSubject session, CommonResultDto dto) {
        presenter.dispatchVolumeError(session, dto);
    }

    /**
     * dispatchPair declares Exception, so a failure is rethrown unchecked with its original type
     * instead of being wrapped.
     */
    public static void handleCombinedResult(AutoConnectionPresenter presenter, Pair pair) {
        try {
            presenter.dispatchPair(pair);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Used by LoadingConsumer; clearing the screen is the loading state of this view.
     */
    public static void showLoading(AutoConnectionView view) {
        displayLoading(view);
    }

    /**
     * The pair is read by applyCombined: first is the setting and second the call volume, and the
     * casts there rely on this order.
     */
    public static Pair zipResults(AutoConnectionDto autoConnectionDto, CallVolumeDto callVolumeDto) {
        try {
            return toPair(autoConnectionDto, callVolumeDto);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public static void showCombined(Pair pair, AutoConnectionView view) {
        applyCombined(pair, view);
    }

    public static void handleVolumeResult(AutoConnectionPresenter presenter, PublishSubject session, CommonResultDto dto) {
        presenter.dispatchVolumeResult(session, dto);
    }

    public static void applyAutoConnectionResult(CommonResultDto dto, PublishSubject session, AutoConnectionView view) {
        handleAutoConnectionResult(dto, session, view);
    }

    /**
     * handleError declares Exception, so rethrow lets it propagate unchecked from this static
     * entry point.
     */
    public static void onLoadError(AutoConnectionPresenter presenter, Throwable th) {
        try {
            presenter.handleError(th);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public static void applyCallVolumeResult(CommonResultDto dto, PublishSubject session, AutoConnectionView view) {
        handleCallVolumeResult(dto, session, view);
    }

    private void handleError(Throwable th) throws Exception {
        // Records in AccountPreferences that services should be updated, then hands the error to
        // the base presenter's onServiceError2.
        AccountPreferences.setWillUpdateServices(true);
        onServiceError2(th);
    }

    private static void handleAutoConnectionResult(CommonResultDto dto, PublishSubject session, AutoConnectionView view) {
        Object data = dto.data;
        // A missing payload shows the failure toast and returns without emitting or completing the
        // subject, so zip produces no pair for this load.
        if (data == null) {
            view.showToast(R.string.service_setting_failed);
            return;
        }
        // The cast assumes this response carries an AutoConnectionDto. Completing right after the
        // single item ends this stream for zip.
        session.onNext((AutoConnectionDto) data);
        session.onComplete();
    }

    private static void handleCallVolumeResult(CommonResultDto dto, PublishSubject session, AutoConnectionView view) {
        Object data = dto.data;
        if (data == null) {
            view.showToast(R.string.service_setting_failed);
            return;
        }
        // This path follows the same contract as handleAutoConnectionResult, but the payload here
        // is a CallVolumeDto.
        session.onNext((CallVolumeDto) data);
        session.onComplete();
    }

    private static void displayLoading(AutoConnectionView view) {
        view.clearScreen();
    }

    private static Pair toPair(AutoConnectionDto autoConnectionDto, CallVolumeDto callVolumeDto) throws Exception {
        return new Pair<>(autoConnectionDto, callVolumeDto);
    }

    // Shows both results once they have arrived, or a failure message if either is missing.
    private static void applyCombined(Pair pair, AutoConnectionView view) {
        // The overlay is hidden before the null check, so it goes away on both the success and the
        // failure path.
        view.hideLoadingOverlay();
        Object first = pair.first;
        if (first != null && pair.second != null) {
            view.showAutoConnection((AutoConnectionDto) first);
            // Only the callVolumeList of the volume DTO reaches the view.
            view.showVolume(((CallVolumeDto) pair.second).callVolumeList);
            return;
        }
        view.showToast(R.string.service_setting_failed);
    }

    private void dispatchPair(Pair pair) throws Exception {
        // The pair is captured in a consumer so that display happens through invokeView with the
        // current view.
        invokeView(new PairResultConsumer(pair));
    }

    private void dispatchSettingResult(PublishSubject accountSession, CommonResultDto commonResultDto) {
        invokeView(new SettingResultConsumer(commonResultDto, accountSession));
    }

    private void dispatchSettingError(PublishSubject accountSession, CommonResultDto commonResultDto) {
        // Errors do not touch the view. The message is logged, and the subject fails with it,
        // which makes the zip in loadSettings end with this error.
        Logger.logWarning(TAG, commonResultDto.message);
        accountSession.onError(new Throwable(commonResultDto.message));
        accountSession.onComplete();
    }

    private void dispatchVolumeResult(PublishSubject accountSession, CommonResultDto commonResultDto) {
        invokeView(new VolumeResultConsumer(commonResultDto, accountSession));
    }

    private void dispatchVolumeError(PublishSubject accountSession, CommonResultDto commonResultDto) {
        Logger.logWarning(TAG, commonResultDto.message);
        accountSession.onError(new Throwable(commonResultDto.message));
        accountSession.onComplete();
    }

    private Observable<AutoConnectionDto> fetchAutoConnection() {
        // The request handlers receive both the presenter and this subject, so they can emit into
        // it or fail it. The presenter is also registered as the access token error listener.
        PublishSubject session = PublishSubject.create();
        ((AutoConnectionConfigRequest) ((AutoConnectionConfigRequest) AutoConnectionApiFactory.createAutoConnectionConfigRequest().withAccessTokenErrorListener(this)).setSuccessHandler(new AutoConnectionResultListenerB(this, session))).setFailureHandler(new AutoConnectionResultListenerC(this, session)).execute();
        return session;
    }

    private Observable<CallVolumeDto> fetchCallVolume() {
        PublishSubject session = PublishSubject.create();
        ((CallVolumeCall) ((CallVolumeCall) MemberRequestFactory.createCallVolume().withAccessTokenErrorListener(this)).setSuccessHandler(new AutoConnectionResultListener(this, session))).setFailureHandler(new AutoConnectionResultListenerD(this, session)).execute();
        return session;
    }

    public void loadSettings() {
        invokeView(LoadingConsumer.INSTANCE);
        // zip pairs the first item of each stream, so a result arrives only after both requests
        // have emitted. An error in either stream ends the zip with that error.
        Observable.zip(fetchAutoConnection(), fetchCallVolume(), AutoConnectionMapper.instance).subscribe(new AutoConnectionPairListener(this), new AutoConnectionErrorListener(this));
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so "throw rethrow(e)" compiles without
        // declaring the checked type. The method never returns normally.
        throw (T) thrown;
    }
}
