/*
 * Screen that runs SMS verification: the user asks for a code, types it or receives it, and
 * submits it, while SmsAuthPresenter makes the network calls and answers through SmsAuthView. The
 * first press of the send button checks that the SIM is ready and calls requestPhoneAuth. A passed
 * check comes back as onResendRequested, which resets the input, starts a 60-second countdown and
 * asks for the SMS. The reply to that request stores its index in smsIndex, and later presses
 * resend directly. Submitting sends smsIndex, the typed code and the phone number, and on success
 * the token and code go to the host through OnSmsCertifiedListener.
 */
package com.evdeto.vas.ui.auth;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import analytics.Analytics;
import app.certtype.AuthActionType;
import app.certtype.CertValidityType;
import app.mvp.BaseFragment;
import app.prefs.AccountPreferences;
import app.util.DeviceInfo;
import app.util.Logger;
import app.util.PhoneUtils;
import app.util.WeakCallbackHandler;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.SmsAuthDto;
import com.evdeto.vas.model.remote.dto.SmsResultDto;

import java.util.Locale;

public class SmsAuthDialog extends BaseFragment<SmsAuthPresenter> implements SmsAuthView {

    private static final String CHANNEL_TYPE = "ChannelType";
    private static final String SMS_CERT_TYPE = "SmsCertType";

    /**
     * Both start empty. authKey is captured from the input on each submit, and pToken is filled
     * only by a successful verification, so the listener can receive an empty token.
     */
    private String pToken = "", authKey = "";

    /**
     * Read in onCreate and refreshed before each SMS request; onSmsAuthSuccess uses it as the key
     * when storing the symmetric key.
     */
    public String phoneNumber = "";

    private View rootView;

    private TextView guideText;
    //인증번호 입력 칸
    private EditText certInput;
    //에러메시지 출력.
    private TextView errorText;

    // SMS 요청 응답으로 받은 index, -1 이면 아직 요청 전
    private int smsIndex = -1;
    /**
     * Read from the fragment arguments in onCreate; channelType is handed back unchanged to the
     * listener.
     */
    private AuthActionType channelType;
    /**
     * Sent with every SMS request.
     */
    private CertValidityType certType;

    private Button confirmButton;
    private Button retryButton;

    /**
     * Host activity bound in attachListener; onSmsAuthSuccess skips the callback while this is
     * null.
     */
    private OnSmsCertifiedListener listener;

    // 인증번호 입력 남은 시간(초)
    private int remainingSeconds;
    /**
     * Routes handler messages to onTimerMessage, which acts only on message 0.
     */
    private final Handler.Callback timerCallback = this::onTimerMessage;

    // 메시지 0 으로 1초마다 타이머를 갱신
    private final WeakCallbackHandler timerHandler = new WeakCallbackHandler(timerCallback);
    /**
     * Fills the code field from a broadcast carrying the code extra, but never overwrites text
     * already in the field. Setting the text fires the text watcher, which enables confirm if the
     * countdown is running and the code has six characters.
     */
    private final BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String authKey = intent.getStringExtra("vas_sms_cert");
            if (authKey == null || !TextUtils.isEmpty(certInput.getText())) {
                return;
            }

            certInput.setText(authKey);
            hideSoftKeyboard();
        }
    };

    /**
     * Default factory, using TIME_LIMIT_CERT as the certificate type.
     */
    public static SmsAuthDialog newInstance(final AuthActionType channelType) {
        return createWithCertType(channelType, CertValidityType.TIME_LIMIT_CERT);
    }

    /**
     * Both values travel in the arguments bundle, so they survive fragment re-creation and are
     * read back in onCreate; a fragment built with the plain constructor has no such bundle.
     */
    public static SmsAuthDialog createWithCertType(final AuthActionType channelType,
                                                   final CertValidityType smsCertType) {
        SmsAuthDialog fragment = new SmsAuthDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CHANNEL_TYPE, channelType);
        bundle.putSerializable(SMS_CERT_TYPE, smsCertType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public String toString() {
        return "SMS인증";
    }

    /**
     * The cast requires getActivity() to give an AppCompatActivity. The in-layout toolbar is hidden only
     * when a support action bar exists.
     */
    private void setupToolbar() {
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            rootView.findViewById(R.id.dialog_toolbar).setVisibility(View.GONE);
        }

        // The activity title is set whichever toolbar ends up visible.
        getActivity().setTitle(R.string.sms_cert_title);
    }

    /**
     * Must run after rootView is inflated, because it binds every view the other methods touch and
     * attaches the input handlers.
     */
    private void initViews() {
        certInput = (EditText) rootView.findViewById(R.id.cert_input);

        //인증번호 텍스트가 변경되었을 때.
        certInput.addTextChangedListener(new TextWatcher() {
            //textWatcher의 override되었던 함수들
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            //SMS 번호가 변경되었을 때.
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // remainingSeconds is 0 before the first countdown and after it expires, so a
                // six-character code enables confirm only while a countdown runs; any edit also
                // clears the previous error.
                boolean correct = (SmsAuthDialog.this.remainingSeconds != 0) && s.length() == 6;
                SmsAuthDialog.this.setConfirmEnabled(correct);
                SmsAuthDialog.this.setErrorText("");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        certInput.setOnEditorActionListener(this::handleEditorAction);
        confirmButton = (Button) rootView.findViewById(R.id.button);
        confirmButton.setOnClickListener(this::onConfirmClicked);
        retryButton = (Button) rootView.findViewById(R.id.cert_retry_btn);
        retryButton.setOnClickListener(this::onSendClicked);
        guideText = (TextView) rootView.findViewById(R.id.cert_input_guide);
        errorText = (TextView) rootView.findViewById(R.id.cert_error_msg);
    }

    /**
     * Splits the seconds into minutes and seconds, each padded to two digits, so 59 gives 00:59
     * and 125 gives 02:05; Locale.US keeps the digits ASCII.
     */
    private String formatTimerGuide(int remainingSeconds) {
        int minutes = remainingSeconds / 60;

        return getString(R.string.sms_cert_input_guide_with_timer, String.format(Locale.US, "%02d:%02d", minutes, remainingSeconds % 60));
    }

    /**
     * Returns true for every message, so each one counts as handled; only what == 0 advances the
     * countdown.
     */
    private boolean onTimerMessage(final Message message) {
        if (message.what == 0) {
            tickTimer();
        }
        return true;
    }

    private void onConfirmClicked(final View view) {
        verifySmsAuth();
    }

    /**
     * Decrements before displaying, so a countdown started at 60 first shows 00:59, and the 60th
     * tick shows 00:00 and expires. Each tick that is not the last schedules the next one a second
     * later.
     */
    private void tickTimer() {
        --remainingSeconds;
        guideText.setText(formatTimerGuide(remainingSeconds));

        if (remainingSeconds > 0) {
            timerHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            // Stop timer
            onTimerExpired();
        }

    }

    /**
     * Clears and locks the code field and re-enables sending, so a new code must be requested;
     * clearing the text also disables confirm through the text watcher, since remainingSeconds is
     * now 0.
     */
    private void onTimerExpired() {
        //인증 종료
        certInput.setText("");
        certInput.setEnabled(false);
        retryButton.setEnabled(true);
        enableSendButton();
        errorText.setText(R.string.sms_cert_end_time);

    }

    /**
     * smsIndex stays -1 until the first SMS reply arrives, so until then a press goes through the
     * SIM and subscriber check; after that it resends directly.
     */
    private void onSendClicked(final View view) {
        if (smsIndex > -1) {
            this.resendCertRequest();
        } else {
            this.startCertRequest();
        }
    }

    /**
     * Without a ready SIM only a message is shown and nothing is sent.
     */
    private void startCertRequest() {
        if (!PhoneUtils.isSimReady(getContext())) {
            showMessage(getString(R.string.dialog_msg_auth_error));
            return;
        }
        // The label switches to retry and both buttons are disabled while requestPhoneAuth runs;
        // onAuthFailed or a later countdown expiry re-enables sending.
        this.retryButton.setText(R.string.sms_cert_retry);
        this.disableSendButton();
        this.setConfirmEnabled(false);
        presenter.requestPhoneAuth();
    }
    private void resendCertRequest() {
        this.sendSmsRequest();
    }


    /**
     * Consumes the editor action only when isDetached() is false and the action id passes
     * DeviceInfo.isSubmitAction. Otherwise default handling runs.
     */
    private boolean handleEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        if (!isDetached()) {
            if (DeviceInfo.isSubmitAction(actionId)) {
                // confirmButton's enabled state decides the outcome, so a submit key pressed with
                // an incomplete code or after expiry shows the input error instead of verifying.
                if (confirmButton.isEnabled()) {
                    this.verifySmsAuth();
                    this.hideSoftKeyboard();
                } else {
                    this.setErrorText(getString(R.string.sms_auth_input_error));
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                   final Bundle savedInstanceState) {


        Logger.logDebug("SMSAuthDialog", ">> onCreateView");

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.dialog_fragment_sms_auth, container,
                false);

        // Both calls read rootView, so they must follow the inflate.
        setupToolbar();
        initViews();

        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();

        Logger.logDebug("SMSAuthDialog", ">> onDestroyView");

        // Drops any pending tick, so the countdown never updates views after they are destroyed.
        timerHandler.removeMessages(0);
    }

    @Override public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Analytics
        Analytics.getInstance().setScreenName("SMS인증");
        Analytics.getInstance().setCurrentScreen(this.getActivity(), "SMS인증");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, and only broadcasts from senders holding the given
        // permission are delivered. onPause unregisters it, and the two calls must stay paired,
        // because unregistering a receiver that is not registered throws.
        getActivity().registerReceiver(smsReceiver, new IntentFilter("com.galtanor.vas.SMS_CERT_RECEIVED"),
                "com.galtanor.vas.permission.SMS_RECEIVED", null);
    }

    @Override
    public void onPause() {
        getActivity().unregisterReceiver(smsReceiver);

        super.onPause();
    }

    @Override public void onAttach(final Context context) {
        super.onAttach(context);

        // Throws if the host does not implement OnSmsCertifiedListener.
        attachListener(context);
    }

    @Override public void onAttach(final Activity activity) {
        super.onAttach(activity);

        // On API 23 and above this overload returns early and the Context overload binds the
        // listener; on API 22 and below it binds here as well.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            return;
        }

        attachListener(activity);
    }

    private void attachListener(final Context context) {
        if (context instanceof OnSmsCertifiedListener) {
            listener = (OnSmsCertifiedListener) context;
        } else {
            throw new RuntimeException(context.getClass()
                    .getSimpleName() + " must implement " + "OnSMSCertifiedListener");
        }
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Relies on the bundle written by createWithCertType.
        channelType = (AuthActionType) args.getSerializable(CHANNEL_TYPE);
        certType = (CertValidityType) args.getSerializable(SMS_CERT_TYPE);

        // 번호를 가져온다.
        phoneNumber = PhoneUtils.getPhoneNumber(getContext());
    }

    private void setConfirmEnabled(final boolean b) {
        // Finds the confirm button by id through rootView rather than using confirmButton, so it
        // works only after onCreateView.
        rootView.findViewById(R.id.button)
                .setEnabled(b);
    }

    private void disableSendButton() {
        retryButton.setEnabled(false);
    }

    private void enableSendButton() {
        retryButton.setEnabled(true);
    }

    private void setErrorText(final CharSequence text) {
        this.errorText.setText(text);
    }


    @Override protected SmsAuthPresenter createPresenter() {
        return new SmsAuthPresenter();
    }

    /**
     * 인증을 받는다.
     */
    private void verifySmsAuth() {
        // Both buttons stay disabled until the presenter answers, which blocks a second
        // submission; showSmsMessage re-enables confirm when the code is rejected.
        this.setConfirmEnabled(false);
        this.disableSendButton();
        this.setErrorText("");

        // The typed code is kept because onSmsAuthSuccess needs it later for storage and for the
        // listener.
        authKey = certInput.getText()
                .toString();
        Logger.logDebug("SMSAuthDialog", "[xyz][SMSAuthDialog] requestSMSAuth() " +
                ">> SMS 인증요청 확인 : " +
                "mSMSIndex=" + smsIndex + ", " +
                "인증번호(authKey)=****, " +
                "전화번호(min)" + PhoneUtils.getPhoneNumber(getContext()));
        // Sends the smsIndex held at submit time, together with the code and a freshly read phone
        // number.
        presenter.requestSmsAuth(smsIndex, authKey, PhoneUtils.getPhoneNumber(getContext()));
    }

    /**
     * Resets the input for a new code and keeps sending disabled while the countdown runs.
     */
    private void sendSmsRequest() {
        certInput.setText("");
        setErrorText("");
        certInput.setEnabled(true);
        certInput.requestFocus();

        disableSendButton();

        this.remainingSeconds = 60;
        // sendEmptyMessage delivers without delay, so 00:59 shows at once rather than after a
        // second.
        this.timerHandler.sendEmptyMessage(0);

        Logger.logDebug("SMSAuthDialog", "[xyz][SMSAuthDialog] requestSMS() " +
                ">> SMS 인증요청 : " +
                "mSmsCertType=" + certType + ", " +
                "전화번호(min)" + PhoneUtils.getPhoneNumber(getContext()));

        // Refreshed here, so the number the SMS goes to is the one later used to store the key.
        phoneNumber = PhoneUtils.getPhoneNumber(getContext());
        presenter.requestSmsWithServiceCheck(PhoneUtils.getPhoneNumber(getContext()), certType);
    }

    @Override
    public void onSmsIndexReceived(SmsResultDto response) {
        // From now on the send button resends without the subscriber check, and verification sends
        // this index.
        smsIndex = response.index;

        Logger.logDebug("SMSAuthDialog", "[xyz][SMSAuthDialog] requestSMS() " +
                ">> SMS 인증요청 음답 결과 : " +
                "index (SMSIndex) =" + smsIndex);
    }

    @Override
    public void onSmsAuthSuccess(SmsAuthDto response) {

        // pToken 을 받아옴
        try {
            Logger.logDebug("SMSAuthDialog", "[xyz][SMSAuthDialog] onSuccessSMSAuth() " +
                    ">> SMS 인증 성공 --> 개인인증 이동 dto : " +
                    response.toString());

            // With no pToken nothing is stored and pToken keeps its earlier value. When a symKey
            // is present too, the entered code is attached to the response before saving, and
            // pToken is then read back from the stored account data for this phone number rather
            // than taken from the response.
            if (response.pToken != null) {
                pToken = response.pToken;
                if (response.symKey != null) {
                    // 문자인증키를 가져옴
                    response.smsAuthKey = authKey;
                    AccountPreferences.saveSymKey(response, phoneNumber);
                    pToken = AccountPreferences.getPToken(phoneNumber);
                }
            }

        } catch (Exception e) {
            // A failure while reading or saving is only printed, so the listener below is still
            // called.
            e.printStackTrace();
        }

        // An IllegalStateException from the host is reported and shown as a generic error message
        // instead of propagating.
        if (listener != null) {
            try {
                listener.onSmsCertified(smsIndex, pToken, authKey, channelType);
            } catch (IllegalStateException e) {
                Logger.reportError(e);
                showMessageRes(R.string.unknown_error_message);
            }
        }

    }

    @Override
    public void onAuthFailed() {
        // Re-enables sending so the user can run the subscriber check again.
        enableSendButton();
        showMessage(getString(R.string.dialog_msg_auth_error));
    }

    @Override
    public void onSmsRequestFailed(String message) {
        // Locks the whole form. A null or empty message falls back to the default request-failure
        // text.
        setConfirmEnabled(false);
        disableSendButton();
        certInput.setEnabled(false);
        setErrorText(TextUtils.isEmpty(message) ? getText(R.string.toast_sms_cert_req_fail)
                .toString() : message);
    }

    @Override
    public void showSmsMessage(String message) {
        // Called when the server rejects a code. Confirm comes back on so the user can correct the
        // code and resubmit, while sending stays disabled from the submit.
        setConfirmEnabled(true);
        setErrorText(message);
    }

    @Override
    public void onResendRequested() {
        // Reached after a passed subscriber check; this is the only path to the first SMS request.
        sendSmsRequest();
    }

    public interface OnSmsCertifiedListener {

        /**
         * smsResponse receives smsIndex, and channelType is the value given to the factory.
         */
        void onSmsCertified(int smsResponse, String pToken, String authKey, AuthActionType channelType);
    }


}
