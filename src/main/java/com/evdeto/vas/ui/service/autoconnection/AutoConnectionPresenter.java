package com.evdeto.vas.ui.service.autoconnection;

import android.util.Pair;

import app.autoconnection.AutoConnectionErrorListener;
import app.autoconnection.AutoConnectionFailureListener;
import app.autoconnection.AutoConnectionMapper;
import app.autoconnection.AutoConnectionPairListener;
import app.autoconnection.AutoConnectionSuccessListener;
import app.autoconnection.CallVolumeFailureListener;
import app.autoconnection.CallVolumeSuccessListener;
import app.mvp.BasePresenter;
import app.prefs.AccountPreferences;
import app.rx.ClickObservable;
import app.session.AccountSession;
import app.util.Logger;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.autoconnection.AutoConnectionApiFactory;
import com.evdeto.vas.model.remote.api.autoconnection.AutoConnectionConfigRequest;
import com.evdeto.vas.model.remote.api.member.CallVolumeCall;
import com.evdeto.vas.model.remote.api.member.MemberRequestFactory;
import com.evdeto.vas.model.remote.dto.AutoConnectionDto;
import com.evdeto.vas.model.remote.dto.CallVolumeDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

/**
 * Loads the auto connection setting and the call volume together, and shows them once both have
 * arrived.
 */
public class AutoConnectionPresenter extends BasePresenter<AutoConnectionView> {
    public static void onAutoConnectionSuccess(AutoConnectionPresenter presenter, AccountSession session, CommonResultDto dto) {
        presenter.dispatchSettingResult(session, dto);
    }

    public static void onAutoConnectionFailure(AutoConnectionPresenter presenter, AccountSession session, CommonResultDto dto) {
        presenter.dispatchSettingError(session, dto);
    }

    public static void onCallVolumeFailure(AutoConnectionPresenter presenter, AccountSession session, CommonResultDto dto) {
        presenter.dispatchVolumeError(session, dto);
    }

    /**
     * Checked exceptions are rethrown unchecked, so this static bridge needs no throws clause.
     */
    public static void onPairLoaded(AutoConnectionPresenter presenter, Pair pair) {
        try {
            presenter.dispatchPair(pair);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public static void showLoading(AutoConnectionView view) {
        displayLoading(view);
    }

    public static Pair combine(AutoConnectionDto autoConnectionDto, CallVolumeDto callVolumeDto) {
        try {
            return toPair(autoConnectionDto, callVolumeDto);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public static void showCombined(Pair pair, AutoConnectionView view) {
        applyCombined(pair, view);
    }

    public static void onCallVolumeSuccess(AutoConnectionPresenter presenter, AccountSession session, CommonResultDto dto) {
        presenter.dispatchVolumeResult(session, dto);
    }

    public static void applyAutoConnectionResult(CommonResultDto dto, AccountSession session, AutoConnectionView view) {
        handleAutoConnectionResult(dto, session, view);
    }

    public static void onLoadError(AutoConnectionPresenter presenter, Throwable th) {
        try {
            presenter.handleError(th);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public static void applyCallVolumeResult(CommonResultDto dto, AccountSession session, AutoConnectionView view) {
        handleCallVolumeResult(dto, session, view);
    }

    /**
     * Services are marked for update before the error is reported.
     */
    private void handleError(Throwable th) throws Exception {
        AccountPreferences.setWillUpdateServices(true);
        onServiceError(th);
    }

    /**
     * A response without data shows a failure toast and neither emits to nor completes the
     * session.
     */
    private static void handleAutoConnectionResult(CommonResultDto dto, AccountSession session, AutoConnectionView view) {
        Object data = dto.data;
        if (data == null) {
            view.showToast(R.string.service_setting_failed);
            return;
        }
        // The value is emitted before the session is completed.
        session.onNext((AutoConnectionDto) data);
        session.complete();
    }

    private static void handleCallVolumeResult(CommonResultDto dto, AccountSession session, AutoConnectionView view) {
        Object data = dto.data;
        if (data == null) {
            view.showToast(R.string.service_setting_failed);
            return;
        }
        session.onNext((CallVolumeDto) data);
        session.complete();
    }

    private static void displayLoading(AutoConnectionView view) {
        view.showLoading();
    }

    private static Pair toPair(AutoConnectionDto autoConnectionDto, CallVolumeDto callVolumeDto) throws Exception {
        return new Pair<>(autoConnectionDto, callVolumeDto);
    }

    // Shows both results once they have arrived, or a failure message if either is missing.
    private static void applyCombined(Pair pair, AutoConnectionView view) {
        // Loading is hidden on every outcome, before either branch runs.
        view.hideLoading();
        Object first = pair.first;
        if (first != null && pair.second != null) {
            view.showAutoConnection((AutoConnectionDto) first);
            view.showVolume(((CallVolumeDto) pair.second).callVolumeList);
            return;
        }
        view.showToast(R.string.service_setting_failed);
    }

    private void dispatchPair(Pair pair) throws Exception {
        invokeView(new PairResultConsumer(pair));
    }

    private void dispatchSettingResult(AccountSession accountSession, CommonResultDto commonResultDto) {
        invokeView(new SettingResultConsumer(commonResultDto, accountSession));
    }

    /**
     * The error goes to the session without touching the view. The same message is logged and
     * carried in the error.
     */
    private void dispatchSettingError(AccountSession accountSession, CommonResultDto commonResultDto) {
        Logger.logWarning(TAG, commonResultDto.message);
        accountSession.onError(new Throwable(commonResultDto.message));
        accountSession.complete();
    }

    private void dispatchVolumeResult(AccountSession accountSession, CommonResultDto commonResultDto) {
        invokeView(new VolumeResultConsumer(commonResultDto, accountSession));
    }

    private void dispatchVolumeError(AccountSession accountSession, CommonResultDto commonResultDto) {
        Logger.logWarning(TAG, commonResultDto.message);
        accountSession.onError(new Throwable(commonResultDto.message));
        accountSession.complete();
    }

    /**
     * The request is sent as soon as this method runs. The returned session is later fed by the
     * success or failure handler.
     */
    private ClickObservable<AutoConnectionDto> fetchAutoConnection() {
        AccountSession session = AccountSession.create();
        ((AutoConnectionConfigRequest) ((AutoConnectionConfigRequest) AutoConnectionApiFactory.createAutoConnectionConfigRequest().withAccessTokenErrorListener(this)).setSuccessHandler(new AutoConnectionSuccessListener(this, session))).setFailureHandler(new AutoConnectionFailureListener(this, session)).execute();
        return session;
    }

    private ClickObservable<CallVolumeDto> fetchCallVolume() {
        AccountSession session = AccountSession.create();
        ((CallVolumeCall) ((CallVolumeCall) MemberRequestFactory.createCallVolume().withAccessTokenErrorListener(this)).setSuccessHandler(new CallVolumeSuccessListener(this, session))).setFailureHandler(new CallVolumeFailureListener(this, session)).execute();
        return session;
    }

    /**
     * Loading is shown first. The auto connection request starts before the volume request, and
     * zip pairs the two results into one value.
     */
    public void loadSettings() {
        invokeView(LoadingConsumer.INSTANCE);
        ClickObservable.zip(fetchAutoConnection(), fetchCallVolume(), AutoConnectionMapper.instance).subscribe(new AutoConnectionPairListener(this), new AutoConnectionErrorListener(this));
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
