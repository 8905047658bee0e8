/*
 * Runs a two-step flow, authorization and then login, and reports each stage to an
 * AuthorizationView. authorize builds an AuthorizationApi through AuthRequestFactory, with start,
 * end, success and failure handlers that each hold this presenter. View updates go to invokeView
 * as ValueConsumer objects (FailureNotifier, SuccessConsumer, LoadingStartConsumer,
 * CloseViewConsumer); these cast the view and call the static notify* methods. When authorization
 * succeeds, the returned token is written into the saved SmsAuthDto, and login runs with the SMS
 * auth key and member number. When login succeeds, the OAuth info is stored and success is
 * reported.
 */
package com.evdeto.vas.ui.auth;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.MemberNumberDto;
import com.evdeto.vas.model.remote.dto.OAuthDto;
import com.evdeto.vas.model.remote.dto.SmsAuthDto;
import app.authlistener.AuthorizationEndHandler;
import app.authlistener.AuthorizationFailureHandler;
import app.authlistener.AuthorizationStartHandler;
import app.authlistener.AuthorizationSuccessHandler;
import app.authlistener.LoginSuccessHandler;
import app.certtype.ApplicantType;
import app.certtype.AuthActionType;
import app.mvp.BasePresenter;
import app.prefs.AccountPreferences;
import app.util.Logger;
import com.evdeto.vas.model.remote.api.auth.AuthRequestFactory;
import com.evdeto.vas.model.remote.api.auth.AuthorizationApi;
import com.evdeto.vas.model.remote.api.auth.LoginApi;

public class AuthorizationPresenter extends BasePresenter<AuthorizationView> {
    /**
     * The dto's code and message map to the view's errorCode and errorMessage arguments.
     */
    private static void dispatchFailure(CommonResultDto dto, AuthorizationView view) {
        view.onAuthorizationFailed(dto.code, dto.message);
    }

    private static void dispatchSuccess(AuthorizationView view) {
        view.onAuthorizationSucceeded();
    }

    private static void dispatchLoadingStarted(AuthorizationView view) {
        view.onAuthorizationStarted();
    }

    private static void dispatchClosed(AuthorizationView view) {
        view.onAuthorizationClosed();
    }

    public static void notifyFailure(CommonResultDto dto, AuthorizationView view) {
        dispatchFailure(dto, view);
    }

    public static void notifySuccess(AuthorizationView view) {
        dispatchSuccess(view);
    }

    /**
     * Wraps the dto in a FailureNotifier and hands it to invokeView, rather than calling the view
     * directly.
     */
    private void handleFailure(CommonResultDto dto) {
        invokeView(new FailureNotifier(dto));
    }

    private void handleLoginSuccess(OAuthDto dto) {
        Logger.logDebug(TAG, "[dev][AuthorizationPresenter][login] AuthApi.login.onDataReceived() : Start");
        // Both preference writes happen before the view hears of success, so its success path can
        // rely on the stored OAuth info.
        AccountPreferences.setWillUpdateServices(true);
        AccountPreferences.setOAuthInfo(dto);
        Logger.logDebug(TAG, "[dev][AuthorizationPresenter][login] onDataReceived : dto = " + dto.toString());
        invokeView(SuccessConsumer.INSTANCE);
    }

    private void enqueueStartLoading() {
        invokeView(LoadingStartConsumer.INSTANCE);
    }

    private void closeView() {
        invokeView(CloseViewConsumer.INSTANCE);
    }

    public static void postFailure(AuthorizationPresenter authorizationPresenter, CommonResultDto dto) {
        authorizationPresenter.handleFailure(dto);
    }

    public static void postLoginSuccess(AuthorizationPresenter authorizationPresenter, OAuthDto dto) {
        authorizationPresenter.handleLoginSuccess(dto);
    }

    public static void notifyClosed(AuthorizationView view) {
        dispatchClosed(view);
    }

    public static void postStartLoading(AuthorizationPresenter authorizationPresenter) {
        authorizationPresenter.enqueueStartLoading();
    }

    public static void notifyLoadingStarted(AuthorizationView authorizationView) {
        dispatchLoadingStarted(authorizationView);
    }

    public static void postCloseView(AuthorizationPresenter authorizationPresenter) {
        authorizationPresenter.closeView();
    }

    /**
     * The casts are needed because the builder calls return a supertype. smsIndex, smsAuthKey and
     * mdn are given to the success handler, so they are at hand when login follows authorization.
     */
    public void authorize(String mdn, ApplicantType registrationType, String registrationCode, AuthActionType channelType, int smsIndex, String smsAuthKey, String pToken) {
        Logger.logDebug(TAG, "[dev][AuthorizationPresenter] >> authorization 요청 (mdn=" + mdn + ", authType=" + registrationType + ", channelType=" + channelType + ", smsIndex=" + smsIndex + ", smsAuthKey=" + (smsAuthKey != null ? "****" : null) + ", pToken=" + (pToken != null ? "****" : null) + ")");

        ((AuthorizationApi) ((AuthorizationApi) ((AuthorizationApi) AuthRequestFactory.createAuthorization(mdn, registrationType, registrationCode, channelType, smsIndex, smsAuthKey, pToken)
                .setListeners(this)
                .addBeforeHandler(new AuthorizationStartHandler(this))
                .addAfterHandler(new AuthorizationEndHandler(this)))
                .setSuccessHandler(new AuthorizationSuccessHandler(this, smsIndex, smsAuthKey, mdn)))
                .setFailureHandler(new AuthorizationFailureHandler(this)))
                .execute();
    }

    public static void postAuthSuccess(AuthorizationPresenter authorizationPresenter, int smsAuthIndex, String smsAuthKey, String mdn, CommonResultDto dto) {
        authorizationPresenter.handleAuthSuccess(smsAuthIndex, smsAuthKey, mdn, dto);
    }

    private void handleAuthSuccess(int smsAuthIndex, String smsAuthkey, String phoneNo, CommonResultDto dto) {
        Logger.logDebug(TAG, "[dev][AuthorizationPresenter] onSuccess() >> 개인인증 성공 dto: " + dto.toString());
        // A response without data counts as a failure, with the response's own code and message,
        // and no login is attempted.
        if(dto.data != null) {
            Logger.logDebug(TAG, "[dev][AuthorizationPresenter] onSuccess() >> 개인인증 성공 ptoken : " + (((MemberNumberDto)dto.data).ptoken != null ? "****" : null));
        } else {
            handleFailure(dto);
            return;
        }

        // data must be a MemberNumberDto, or the cast throws ClassCastException.
        requestLogin(smsAuthIndex,((MemberNumberDto)dto.data).memberNo, ((MemberNumberDto)dto.data).ptoken, smsAuthkey, phoneNo);
    }

    private void requestLogin(int smsAuthIndex, int memberNo, String pToken, String smsAuthKey, String phoneNo) {

        // Store the new token in the saved SMS auth info before logging in
        if (pToken != null && pToken.length() > 0) {
            SmsAuthDto smsAuthDto = AccountPreferences.getSymKey(phoneNo);
            if(smsAuthDto != null) {
                smsAuthDto.pToken = pToken;
                AccountPreferences.saveSymKey(smsAuthDto, phoneNo);
                Logger.logDebug(TAG, "[dev][AuthorizationPresenter] >> login() 호출전에  pToken 정보 업데이트 함 :  smsAuthDto = " + smsAuthDto);
                Logger.logDebug(TAG, "[dev][AuthorizationPresenter] >> login() 호출전에  pToken 정보 업데이트 함 :  pToken = ****");
            }
            else {
                Logger.logDebug(TAG, "[dev][AuthorizationPresenter] >> 개인인증 성공 onSuccess .... 저장된  pToken 없어 저장 안함");
            }
        } else {
            Logger.logDebug(TAG, "[dev][AuthorizationPresenter] >> login() 호출전에  pToken 정보 없어서 업데이트 암함");
        }

        Logger.logDebug(TAG, "[dev][AuthorizationPresenter] >> login 요청 시작");


        ((LoginApi) AuthRequestFactory.createLogin(smsAuthKey, memberNo).setListeners(this)).setResponseHandler(new LoginSuccessHandler(this)).execute();
    }
}
