/*
 * Runs the network steps of SMS verification and reports each outcome to SmsAuthView. A result
 * never reaches the view directly: each callback wraps its data in a ValueConsumer and hands it to
 * invokeView. The consumer then calls a public static dispatch method, which calls a private
 * method on the view. The order is a subscriber check, then an SMS request that returns an index,
 * then a check of the entered code against that index.
 */
package com.evdeto.vas.ui.auth;

import android.content.Context;

import app.certtype.CertValidityType;
import app.mvp.BasePresenter;
import app.util.Logger;
import app.util.PhoneUtils;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.evdeto.vas.model.remote.api.auth.AuthRequestFactory;
import com.evdeto.vas.model.remote.api.auth.CheckSmsApi;
import com.evdeto.vas.model.remote.api.auth.RequestSmsApi;
import com.evdeto.vas.model.remote.api.auth.SktUserCheckApi;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.SmsAuthDto;
import com.evdeto.vas.model.remote.dto.SmsResultDto;

public class SmsAuthPresenter extends BasePresenter<SmsAuthView> {

    /**
     * The check result is ignored; success only tells the view to start the SMS request.
     */
    private void postResendEvent(BaseDto dto) {
        invokeView(ResendSmsConsumer.INSTANCE);
    }

    private static void notifyAuthError(SmsAuthView view) {
        view.onAuthFailed();
    }

    private void postAuthErrorEvent(BaseDto result) {
        invokeView(AuthFailedConsumer.INSTANCE);
    }

    private static void notifyResend(SmsAuthView view) {
        view.onResendRequested();
    }

    /**
     * Shows the server's own message, used when a code check fails.
     */
    private static void applySmsMessage(BaseDto result, SmsAuthView view) {
        view.showSmsMessage(result.message);
    }

    private static void notifySmsAuthSuccess(SmsAuthDto authDto, SmsAuthView view) {
        view.onSmsAuthSuccess(authDto);
    }

    /**
     * The response data must be an SmsResultDto, or this cast throws.
     */
    private static void notifySmsIndex(CommonResultDto result, SmsAuthView view) {
        view.onSmsIndexReceived((SmsResultDto) result.data);
    }

    private void postSmsIndex(CommonResultDto result) {
        invokeView(new SmsIndexConsumer(result));
    }

    private static void notifySmsRequestFailed(CommonResultDto result, SmsAuthView view) {
        view.onSmsRequestFailed(result.message);
    }

    private void postSmsRequestFailed(CommonResultDto commonResultDto) {
        invokeView(new SmsRequestFailedConsumer(commonResultDto));
    }

    /**
     * on success auth.
     * post to view.
     *
     * @param commonResultDto CommonResultDto type. has the data.
     */
    private void postSmsAuthResult(CommonResultDto commonResultDto) {
        // The success data is cast to SmsAuthDto.
        postSmsAuthSuccess((SmsAuthDto) commonResultDto.data);
    }

    private void handleAuthFailure(CommonResultDto commonResultDto) {
        postAuthFailure(commonResultDto);
    }

    /**
     * The outcome of the retriever task is ignored; the SMS is requested either way.
     */
    private void onRequestSmsTask(String phoneNumber, CertValidityType certType, Task<Void> task) {
        //성공을 하든, 실패를 하든.. 문자 전송 api를 호출
        requestSmsCode(phoneNumber, certType);
    }

    /**
     * A failed code check does not call onAuthFailed. It goes to showSmsMessage with the server's
     * message, which leaves the user able to resubmit.
     */
    private void postAuthFailure(BaseDto result) {
        Logger.logDebug(TAG, "[xyz] !! SMS Auth failed: " + result.code);
        invokeView(new SmsMessageConsumer(result));
    }

    private void postSmsAuthSuccess(SmsAuthDto authDto) {
        invokeView(new SmsAuthConsumer(authDto));
    }

    private void requestSmsCode(final String phoneNumber, final CertValidityType certType) {
        Logger.logDebug(TAG, "[xyz] >> requestSMS");
        RequestSmsApi sktSmsCertRequest = AuthRequestFactory.createRequestSms(phoneNumber, certType).attach(this);

        // Success yields the index the view stores for verification, and failure hands the
        // server's message to onSmsRequestFailed.
        sktSmsCertRequest.onSuccess(result -> postSmsIndex((CommonResultDto) result))
                .onFailure(result -> postSmsRequestFailed((CommonResultDto) result))
                .execute();
    }

    /**
     * Public static entry points for the consumer classes, which cannot reach the private methods
     * they call.
     */
    public static void dispatchRequestFailed(CommonResultDto commonResultDto, SmsAuthView smsAuthView) {
        notifySmsRequestFailed(commonResultDto, smsAuthView);
    }

    public static void dispatchSmsIndexView(CommonResultDto commonResultDto, SmsAuthView smsAuthView) {
        notifySmsIndex(commonResultDto, smsAuthView);
    }

    public static void dispatchSmsMessage(BaseDto baseDto, SmsAuthView smsAuthView) {
        applySmsMessage(baseDto, smsAuthView);
    }

    public static void dispatchResendView(SmsAuthView smsAuthView) {
        notifyResend(smsAuthView);
    }

    public static void dispatchSmsAuthView(SmsAuthDto smsAuthDto, SmsAuthView smsAuthView) {
        notifySmsAuthSuccess(smsAuthDto, smsAuthView);
    }

    public static void dispatchAuthError(SmsAuthView smsAuthView) {
        notifyAuthError(smsAuthView);
    }

    private boolean isPlayServicesAvailable() {
        // Only ConnectionResult.SUCCESS counts as available; any other status takes the direct SMS
        // path.
        return GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(getContext()) == ConnectionResult.SUCCESS;
    }

    public void requestPhoneAuth() {
        Context context = getContext();
        // With no context nothing is requested and the view gets no callback, so its buttons stay
        // as they were.
        if (context == null) {
            return;
        }

        String phoneNumber = PhoneUtils.getPhoneNumber(context);
        SktUserCheckApi sktUserCheckPickupRequest = AuthRequestFactory.createSktUserCheck(phoneNumber).attach(this);
        sktUserCheckPickupRequest.onSuccess(result -> postResendEvent((BaseDto) result))
                .onFailure(result -> postAuthErrorEvent((BaseDto) result))
                .execute();
    }

    /**
     * 1. 인증을 받는다.
     */
    public void requestSmsAuth(final int smsIndex, final String smsAuthKey, final String phoneNumber) {
        Logger.logDebug(TAG, "[xyz] >> requestSMSAuth");
        CheckSmsApi skCheckSmsCertRequest = AuthRequestFactory.createCheckSms(smsIndex, smsAuthKey, phoneNumber).attach(this);

        // Success reaches the view as onSmsAuthSuccess, and failure as showSmsMessage.
        skCheckSmsCertRequest.onSuccess(result -> postSmsAuthResult((CommonResultDto) result))
                .onFailure(result -> handleAuthFailure((CommonResultDto) result))
                .execute();
    }

    public void requestSmsWithServiceCheck(String phoneNumber, CertValidityType certType) {
        // When Play Services is available, SMS retrieval is started first and the SMS is requested
        // only after that start completes, whether or not it succeeded.
        if (isPlayServicesAvailable()) {
            Logger.logDebug(TAG, "[xyz] 구글플레이 서비스 버전 10.2 이상");

            //성공을 하든 실패를 하든 문자발송 요청을 한다
            SmsRetriever.getClient(getContext()).startSmsRetriever()
                    .addOnCompleteListener(task -> onRequestSmsTask(phoneNumber, certType, task));
        } else {
            Logger.logDebug(TAG, "[xyz] 구글플레이 서비스 버전 10.2 미만");

            //문자발송을 요청한다.
            requestSmsCode(phoneNumber, certType);
        }
    }
}
