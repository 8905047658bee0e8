/*
 * Collects a registration code, checks it, and asks AuthorizationPresenter to authorize the
 * device's phone number. For individuals the code is a six-character yyMMdd date; for corporations
 * it is 10 or 13 characters. newInstance packs the SMS index, token, SMS auth key and channel type
 * into arguments, which onCreate reads back. When no token is available, the one saved in
 * AccountPreferences for the phone number is used instead. The static on* bridge methods forward
 * to private handlers. The presenter reports back through AuthorizationView: start disables the
 * form, failure re-enables it or offers sign-up, and success saves the applicant type and tells
 * the host's SuccessListener.
 */
package com.evdeto.vas.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import analytics.Analytics;
import app.authlistener.CancelClickListener;
import app.authlistener.InputActionListener;
import app.authlistener.RegistrationTypeListener;
import app.authlistener.RequestClickListener;
import app.authlistener.SignUpClickListener;
import app.certtype.ApplicantType;
import app.certtype.AuthActionType;
import app.mvp.BaseFragment;
import app.prefs.AccountPreferences;
import app.util.DateUtil;
import app.util.DeviceInfo;
import app.util.Logger;
import app.util.PhoneUtils;
import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.SmsAuthDto;

public class AuthorizationFragment extends BaseFragment<AuthorizationPresenter> implements AuthorizationView {

    /**
     * The host must implement this, or attachListener throws; onAuthSuccess runs only after the
     * chosen applicant type has been saved.
     */
    public interface SuccessListener {
        void onAuthSuccess();
    }

    /**
     * Optional for the host; without it, declining the sign-up dialog just re-enables the form.
     */
    public interface CancelListener {
        void onCancel();
    }

    /**
     * Phone number read in onCreate; it is the key for looking up the saved SmsAuthDto, and stays
     * empty until onCreate runs.
     */
    public String deviceId = "";
    private int smsIndex;
    /**
     * Token from the arguments, or from the saved SmsAuthDto when reading arguments fails or the
     * value is null or empty at send time.
     */
    private String pToken;
    /**
     * Taken from the arguments; replaced by the saved key only inside sendAuthorizationRequest,
     * and only while it is still null.
     */
    private String smsAuthKey;
    private SuccessListener successListener;
    private CancelListener cancelListener;
    /**
     * Chooses which validation rule and error text apply; starts from the stored type and follows
     * the radio selection.
     */
    private ApplicantType registrationType;
    /**
     * Set from the arguments, and switched to SIGN_UP once the user accepts the sign-up offer.
     */
    private AuthActionType channelType;
    private View rootView;
    private EditText inputField;
    private TextView inputGuideView;
    private RadioGroup radioGroup;
    private TextView errorView;
    /**
     * Last submitted text, kept so the sign-up path can resend it without reading the field again.
     */
    private String registrationCode;

    /**
     * The bundle keys here must match the ones onCreate reads; channelType travels as a
     * Serializable.
     */
    public static AuthorizationFragment newInstance(int smsIndex, String ptoken, String smsAuthKey, AuthActionType channelType) {
        AuthorizationFragment dialog = new AuthorizationFragment();

        Bundle args = new Bundle();
        args.putInt("SmsIndex", smsIndex);
        args.putString("pToken", ptoken);
        args.putString("smsAuthKey", smsAuthKey);
        args.putSerializable("ChannelType", channelType);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected AuthorizationPresenter createPresenter() {
        return new AuthorizationPresenter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Analytics.getInstance().setScreen("본인인증확인");
        Analytics.getInstance().logEvent(getActivity(), "본인인증확인");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // On API 23 and above this returns early, leaving binding to onAttach(Context); on older
        // versions the listeners may be bound twice, which only reassigns the same fields.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            return;
        }

        attachListener(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        attachListener(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs a fragment built by newInstance; the arguments are read without a null check.
        Bundle arguments = getArguments();
        smsIndex = arguments.getInt("SmsIndex");

        // Read before the try so the fallback in the catch has a key for the saved lookup.
        deviceId = PhoneUtils.getPhoneNumber(getContext());
        try {
            pToken = arguments.getString("pToken");
            smsAuthKey = arguments.getString("smsAuthKey");
            Logger.logDebug("AuthorizationFragment", "[dev][" + "AuthorizationFragment" + "] ... onCreate() 파라미터 mpToken 사용  >> mpToken = " + (pToken != null ? "****" : null));
        } catch (Exception e) {
            Logger.logDebug("AuthorizationFragment", "[dev][" + "AuthorizationFragment" + "] error #1 ... onCreate() >> mpToken = " + (pToken != null ? "****" : null));
            // Reached only when reading the arguments throws; a plain null token from the
            // arguments does not get here and is handled in sendAuthorizationRequest.
            try {
                SmsAuthDto smsAuthDto = AccountPreferences.getSymKey(deviceId);
                if(smsAuthDto != null) {
                    pToken = smsAuthDto.pToken;
                    Logger.logDebug("AuthorizationFragment", "[dev][" + "AuthorizationFragment" + "] ... onCreate() 저장된 mpToken 사용  >> mpToken = " + (pToken != null ? "****" : null));
                }
            } catch (Exception e2) {
                Logger.logDebug("AuthorizationFragment", "[dev][" + "AuthorizationFragment" + "] error #1 ...  onCreate() >> mpToken = " + (pToken != null ? "****" : null));
            }
        }

        channelType = (AuthActionType)arguments.getSerializable("ChannelType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.logDebug("AuthorizationFragment", ">> onCreateView");
        // attachToRoot is false because the fragment returns the view itself.
        rootView = inflater.inflate(R.layout.dialog_fragment_authorization, container, false);
        // setupToolbar and bindViews both depend on rootView, so the inflate must run first.
        setupToolbar();
        bindViews();
        return rootView;
    }

    /**
     * Throws RuntimeException when the context is not a SuccessListener; CancelListener is taken
     * only when present.
     */
    private void attachListener(Context context) {
        if (!(context instanceof SuccessListener)) {
            throw new RuntimeException(context.getClass().getSimpleName() + " must implement AuthorizationFragment.Listener");
        }

        successListener = (SuccessListener) context;

        if (context instanceof CancelListener) {
            cancelListener = (CancelListener) context;
        }
    }

    private void setupToolbar() {
        // With an action bar present, the dialog's own toolbar is hidden and the activity title is used instead
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if(activity.getSupportActionBar() != null) {
            rootView.findViewById(R.id.dialog_toolbar).setVisibility(View.GONE);
            getActivity().setTitle(R.string.auth_title);
        }
    }

    private void bindViews() {
        inputField = (EditText) rootView.findViewById(R.id.input);
        inputField.setOnEditorActionListener(new InputActionListener(this));
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the current error; this is also triggered when code calls
                // setText.
                showError("");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        inputGuideView = (TextView) rootView.findViewById(R.id.input_guide);
        errorView = (TextView) rootView.findViewById(R.id.error);
        radioGroup = (RadioGroup) rootView.findViewById(R.id.rg);
        // Registered before the check call below, so a change of selection there runs
        // updateRegistrationType and sets the hint, length filter and guide text.
        radioGroup.setOnCheckedChangeListener(new RegistrationTypeListener(this));
        registrationType = AccountPreferences.getAuthType();
        // Any stored type other than CORPORATION, including null, selects the individual button.
        radioGroup.check(ApplicantType.CORPORATION.equals(registrationType) ? R.id.radio_corporation : R.id.radio_individual);

        rootView.findViewById(R.id.button).setOnClickListener(new RequestClickListener(this));
    }

    public static boolean onInputEditorAction(AuthorizationFragment authorizationFragment, TextView view, int actionId, KeyEvent event) {
        return authorizationFragment.handleEditorAction(view, actionId, event);
    }

    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only action ids accepted by DeviceInfo.isSubmitAction start a request. Other ids
        // return false, so default editor handling continues.
        if (DeviceInfo.isSubmitAction(actionId)) {
            // The keyboard is hidden before validation; the button path skips this step.
            hideSoftKeyboard();
            requestAuthorization2();
            return true;
        }
        return false;
    }

    /**
     * Shared by the editor action and the button: clears the error, validates against the current
     * type, then sends or shows the type-specific error.
     */
    private void requestAuthorization2() {
        showError(null);

        registrationCode = inputField.getText().toString();

        if (isValidRegistrationCode(registrationType, registrationCode)) {
            Logger.logDebug("AuthorizationFragment", "[dev][" + "AuthorizationFragment" + "] requestAuthorization() >> doRequestAuthorization() 호출 ");
            sendAuthorizationRequest();
        } else {
            showInputError(registrationType);
        }


    }

    /**
     * A null type or empty code gives false. Individual "900101" passes the length check, then
     * DateUtil.isValidDate with yyMMdd decides. For corporations, any 10- or 13-character string
     * passes: "1234567890" is true, while a 12-character code is false.
     */
    private boolean isValidRegistrationCode(ApplicantType registrationType, String registrationCode) {
        boolean result = false;
        if (registrationType != null && !TextUtils.isEmpty(registrationCode)) {
            if (ApplicantType.INDIVIDUAL == registrationType) {
                if (registrationCode.length() != 6) {
                    result = false;
                } else {
                    result = DateUtil.isValidDate("yyMMdd", registrationCode);
                }
            } else {
                // Only the length is checked for corporations, not the characters.
                if (registrationCode.length() != 10 && registrationCode.length() != 13) {
                    result = false;
                } else {
                    result = true;
                }
            }
        }
        return result;
    }

    private void showError(CharSequence msg) {
        errorView.setText(msg);
    }

    private void showInputError(ApplicantType registrationType) {
        // A null type gets the individual message.
        String errorMessage = getString(ApplicantType.CORPORATION == registrationType ? R.string.auth_input_error_corporation : R.string.auth_input_error_individual);
        showError(errorMessage);
        inputField.requestFocus();
    }

    /**
     * Also called straight from the sign-up path, which skips validation.
     */
    private void sendAuthorizationRequest() {
        Logger.logDebug("AuthorizationFragment", "[dev][" + "AuthorizationFragment" + "] doRequestAuthorization() >> mRegistrationType = " + registrationType);
        Logger.logDebug("AuthorizationFragment", "[dev][" + "AuthorizationFragment" + "] doRequestAuthorization() >> mRegistrationCode = " + registrationCode);
        Logger.logDebug("AuthorizationFragment", "[dev][" + "AuthorizationFragment" + "] doRequestAuthorization() >> mChannelType = " + channelType);
        Logger.logDebug("AuthorizationFragment", "[dev][" + "AuthorizationFragment" + "] doRequestAuthorization() >> mSmsIndex = " + smsIndex);
        Logger.logDebug("AuthorizationFragment", "[dev][" + "AuthorizationFragment" + "] doRequestAuthorization() >> mpToken = " + (pToken != null ? "****" : null));

        // Fall back to the stored token when none was passed in
        if (pToken == null || pToken.length() < 1) {
            try {
                SmsAuthDto smsAuthDto = AccountPreferences.getSymKey(deviceId);
                if(smsAuthDto != null) {
                    pToken = smsAuthDto.pToken;
                    // A key passed in takes priority over the saved one.
                    if(smsAuthKey == null) {
                        smsAuthKey = smsAuthDto.smsAuthKey;
                    }
                    Logger.logDebug("AuthorizationFragment", "[dev][" + "AuthorizationFragment" + "] ... doRequestAuthorization() 저장된 mpToken 사용  >> mpToken = " + (pToken != null ? "****" : null));
                }
            } catch (Exception e2) {
                Logger.logDebug("AuthorizationFragment", "[dev][" + "AuthorizationFragment" + "] error #1 ...  doRequestAuthorization() >> mpToken = " + (pToken != null ? "****" : null));
            }
        }

        Logger.logDebug("AuthorizationFragment", "[dev][" + "AuthorizationFragment" + "] doRequestAuthorization() >> mPresenter.authorization() call");
        // The phone number is read again here instead of reusing deviceId.
        presenter.authorize(PhoneUtils.getPhoneNumber(getContext()), registrationType, registrationCode, channelType, smsIndex, smsAuthKey, pToken);
    }

    @Override
    public void onAuthorizationSucceeded() {
        // successListener is normally set, since attachListener throws otherwise; if it were null,
        // even the type would not be saved.
        if (successListener != null) {
            Logger.logDebug("AuthorizationFragment", "[dev][" + "AuthorizationFragment" + "] onSuccess() >> 개인 인증 성공 --> 개인인증 성공 ");
            // Saving the type lets bindViews preselect it the next time.
            AccountPreferences.setAuthType(registrationType);
            successListener.onAuthSuccess();
        }
    }

    @Override
    public void onAuthorizationFailed(String errorCode, String errorMessage) {
        Logger.logDebug("AuthorizationFragment", "[dev][" + "AuthorizationFragment" + "] Override() >> 개인 인증 실패 :  code =  " + errorCode + ", reason = " + errorMessage);
        switch (errorCode) {
            // For this code, a yes/no dialog replaces the inline error. Yes resends as SIGN_UP; no
            // goes to onCancelConfirmed. The form stays disabled meanwhile.
            case "AU714":
                // Offer sign-up instead of showing the input error
                showResTwoButtonDialog(errorMessage, R.string.dialog_btn_yes, new SignUpClickListener(this), R.string.dialog_btn_no, new CancelClickListener(this));
                break;
            default:
                // Undoes onAuthorizationStarted: clears the input, shows the message, and
                // re-enables every control.
                radioGroup.setVisibility(View.VISIBLE);
                inputField.requestFocus();
                inputField.setText("");
                // This must follow setText(""), because the text watcher clears the error on that
                // change.
                showError(errorMessage);

                radioGroup.setEnabled(true);
                inputField.setEnabled(true);
                rootView.findViewById(R.id.button).setEnabled(true);
                break;
        }
    }

    @Override
    public void onAuthorizationStarted() {
        // The controls are disabled so the same code cannot be resubmitted while the request runs.
        clearScreen();

        radioGroup.setEnabled(false);
        inputField.setEnabled(false);
        rootView.findViewById(R.id.button).setEnabled(false);
    }

    @Override
    public void onAuthorizationClosed() {
        hideLoadingOverlay();
    }

    @Override
    public String toString() {
        return "고유번호인증";
    }

    public static void onRegistrationTypeChecked(AuthorizationFragment authorizationFragment, RadioGroup radioGroup, int i) {
        authorizationFragment.updateRegistrationType(radioGroup, i);
    }

    private void updateRegistrationType(RadioGroup group, int checkedId) {
        // The old code is cleared first, since its length rule may not fit the new type; the
        // watcher also clears the error.
        inputField.setText("");

        if (checkedId == R.id.radio_individual) {
            registrationType = ApplicantType.INDIVIDUAL;
            inputField.setHint(R.string.auth_hint_individual);
            // getRegistrationCodeLength reads the group's checked id, which already equals
            // checkedId, so this gives 6 here and 13 for corporations.
            inputField.setFilters(createLengthFilters(getRegistrationCodeLength()));
            inputGuideView.setText(R.string.auth_alert_individual);
            // Ids matching neither button leave the type, hint and filter as they were; only the
            // text is cleared.
            rootView.findViewById(R.id.corporation_input_guide).setVisibility(View.GONE);
        } else if (checkedId == R.id.radio_corporation) {
            registrationType = ApplicantType.CORPORATION;
            inputField.setHint(R.string.auth_hint_corporation);
            inputField.setFilters(createLengthFilters(getRegistrationCodeLength()));
            inputGuideView.setText(R.string.auth_alert_corporation);
            rootView.findViewById(R.id.corporation_input_guide).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns 6 when the individual button is checked; any other state, including no selection,
     * gives 13.
     */
    private int getRegistrationCodeLength() {
        int lengthFilter = 6;
        if (radioGroup.getCheckedRadioButtonId() == R.id.radio_individual) {
            return lengthFilter;
        }
        return 13;
    }

    /**
     * The returned array replaces all existing filters on the field. LengthFilter truncates longer
     * input, so 13 also lets a 10-character corporate code through.
     */
    private InputFilter[] createLengthFilters(int maxLength) {
        InputFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
        return new InputFilter[]{lengthFilter};
    }

    public static void onCancelClick(AuthorizationFragment authorizationFragment, DialogInterface dialogInterface, int i) {
        authorizationFragment.onCancelConfirmed(dialogInterface, i);
    }

    /**
     * A host that does not implement CancelListener gets the form back, enabled.
     */
    private void onCancelConfirmed(DialogInterface dialog, int which) {
        // The controls were disabled by onAuthorizationStarted; this branch turns them back on.
        if (cancelListener != null) {
            cancelListener.onCancel();
        } else {
            radioGroup.setEnabled(true);
            inputField.setEnabled(true);
            rootView.findViewById(R.id.button).setEnabled(true);
        }
    }

    public static void onSignUpClick(AuthorizationFragment authorizationFragment, DialogInterface dialogInterface, int i) {
        authorizationFragment.onSignUpConfirmed(dialogInterface, i);
    }

    /**
     * The switch to SIGN_UP persists for later submits from this fragment, and the last
     * registrationCode is resent unvalidated.
     */
    private void onSignUpConfirmed(DialogInterface dialog, int which) {
        channelType = AuthActionType.SIGN_UP;
        sendAuthorizationRequest();
    }

    public static void onRequestClick(AuthorizationFragment authorizationFragment, View view) {
        authorizationFragment.onRequestButtonClick(view);
    }

    /**
     * Same path as the editor submit, but the keyboard is not hidden.
     */
    private void onRequestButtonClick(View v) {

        requestAuthorization2();
    }
}
