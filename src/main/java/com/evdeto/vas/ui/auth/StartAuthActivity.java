/*
 * Start screen for login and sign-up: its two buttons push SMS auth, terms or authorization
 * fragments into fragment_container, and each one is added to the back stack. pendingTerms records
 * whether the flow is a sign-up; when authorization succeeds, it decides between saving the agreed
 * terms and requesting member info. The presenter's callbacks then either show newly updated terms
 * or finish the screen, with a toast for the advertisement terms. Static dispatch methods let
 * listener classes in another package reach the private handlers.
 */
package com.evdeto.vas.ui.auth;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.certtype.AuthActionType;
import app.prefs.AccountPreferences;
import app.prefs.AppPreferences;
import app.terms.ui.ServiceTermsFragment;
import app.util.DateUtil;
import app.util.Logger;

import analytics.Analytics;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.InitialMemberInfoDto;
import com.evdeto.vas.model.remote.dto.TermsInfoDto;
import com.evdeto.vas.ui.BaseActivity;

import listener.BackStackListener;
import listener.LoginClickListener;
import listener.SignUpClickListener;
import listener.SignUpTermsListener;
import listener.TermsConfirmListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StartAuthActivity extends BaseActivity<TermsAgreementPresenter>
        implements SmsAuthDialog.OnSmsCertifiedListener, AuthorizationFragment.SuccessListener,
                AuthorizationFragment.CancelListener, TermsAgreementView {

    /**
     * Set only by showSignUpTerms and cleared by startLogin; non-null in onAuthSuccess means the
     * flow is a sign-up.
     */
    private List<Pair<String, Boolean>> pendingTerms;
    /**
     * The original title, captured once the toolbar is installed and restored whenever the back
     * stack becomes empty.
     */
    private CharSequence toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Logger.logDebug("xyz", "[XYZ][StartAuthActivity][onCreate] START");

        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the presenter is already attached; setContentView also
        // installs the toolbar.
        setContentView(R.layout.activity_start_auth);
        findViewById(R.id.btn_login).setOnClickListener(new LoginClickListener(StartAuthActivity.this));
        findViewById(R.id.btn_sign_up).setOnClickListener(new SignUpClickListener(StartAuthActivity.this));

        getSupportFragmentManager().addOnBackStackChangedListener(new BackStackListener(this));
        toolbarTitle = getTitle();

        // 초기 로그인/회원가입 화면 tracking
        Analytics.getInstance().trackScreen("로그인/회원가입");

        // 시작하기 화면 tracking
        Analytics.getInstance().setCurrentScreen(this, "시작하기");
    }

    @Override
    protected TermsAgreementPresenter createPresenter() {
        return new TermsAgreementPresenter();
    }

    private void updateButtons() {
        // A count of 0 means no fragment is stacked over the start buttons.
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackCount == 0) {
            setTitle(toolbarTitle);
        }
        // The start buttons take clicks only while the back stack is empty.
        findViewById(R.id.btn_login).setClickable(backStackCount == 0);
        findViewById(R.id.btn_sign_up).setClickable(backStackCount == 0);
    }

    private void replaceFragment(Fragment fragment) {
        // Each replace is added to the back stack, so Back returns to the previous fragment;
        // commitAllowingStateLoss does not throw after state is saved, but such a transaction can
        // be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    private void startLogin() {
        // Cleared so that onAuthSuccess takes the member-info path instead of saving terms.
        pendingTerms = null;
        Analytics.getInstance().trackEvent("account_signin", "item_name", "로그인");
        // 로그인 버튼 클릭 tracking completed
        replaceFragment(SmsAuthDialog.newInstance(AuthActionType.LOGIN));
    }

    private void startSignUp() {
        Logger.logDebug("xyz", "[XYZ][StartAuthActivity][doSignUp] START");
        List<String> agreeTermsUrlCodeList = AppPreferences.getAgreeTermsUrlCodeList();

        // When codes are stored, the terms screen is skipped and each code counts as agreed; for
        // example, codes [A, B] become [(A, true), (B, true)] and go straight to SMS sign-up.
        if (agreeTermsUrlCodeList != null && agreeTermsUrlCodeList.size() > 0) {

            Logger.logDebug("xyz", "[XYZ][IntroPresenter][checkLogin] 개인정보 동의 항목 있음 (동의 페이지 이동안함) : " + agreeTermsUrlCodeList.size() + "개 ... " + agreeTermsUrlCodeList);

            List<Pair<String, Boolean>> agreeTermsUrlCodeParamList = new ArrayList<Pair<String, Boolean>>();

            for (String code : agreeTermsUrlCodeList) {
                agreeTermsUrlCodeParamList.add(new Pair<String, Boolean>(code, true));
            }

            showSignUpTerms(agreeTermsUrlCodeParamList);

        } else {
            Logger.logDebug("xyz", "[XYZ][IntroPresenter][checkLogin] 개인정보 동의 항목 없음 (동의 페이지 이동) ");

            Analytics.getInstance().trackEvent("account_signup", "item_name", "회원가입");

            // Otherwise the terms screen is shown, and its callback listener decides what happens
            // after agreement.
            ServiceTermsFragment startTermsAuthFragment = ServiceTermsFragment.newInstance();
            startTermsAuthFragment.setCallback(new SignUpTermsListener(this));
            replaceFragment(startTermsAuthFragment);
        }
    }

    private void saveUpdatedTerms(List<Pair<String, Boolean>> agreeTermsList) {
        Logger.logDebug("xyz", "[XYZ][StartAuthActivity][onAgreeUpdateServiceTerms] START");
        // The presenter reports the outcome through onTermsUpdated.
        presenter.updateTermsAgreement(agreeTermsList);
    }

    private void showUpdatedServiceTerms(List<TermsInfoDto> updateTermsList) {
        Logger.logDebug("xyz", "[XYZ][StartAuthActivity][showUpdatedServiceTerms] START");

        // A null list is only skipped for logging; it is still passed to the terms fragment.
        if (updateTermsList != null) {

            for (TermsInfoDto updateTermItem : updateTermsList) {
                Logger.logDebug("xyz", "[XYZ][StartAuthActivity][showUpdatedServiceTerms] updateTermsList : " + updateTermItem.title + ", " + updateTermItem.code + ", " + updateTermItem.svcCode);
            }
        }

        ServiceTermsFragment termsFragment =
                ServiceTermsFragment.newInstance(updateTermsList, false);
        termsFragment.setCallback(new TermsConfirmListener(this));
        replaceFragment(termsFragment);
    }

    private void onLoginButtonClick(View v) {
        startLogin();
    }

    private void onSignUpButtonClick(View v) {
        startSignUp();
    }


    // static entry points for the listener classes
    public static void dispatchUpdateButtons(StartAuthActivity activity) {
        // Static bridges for the listener classes; each forwards to the private method of the same
        // purpose.
        activity.updateButtons();
    }

    public static void dispatchLoginButtonClick(StartAuthActivity activity, View v) {
        activity.onLoginButtonClick(v);
    }

    public static void dispatchSignUpButtonClick(StartAuthActivity activity, View v) {
        activity.onSignUpButtonClick(v);
    }

    public static void dispatchSignUpTerms(StartAuthActivity activity, List<Pair<String, Boolean>> agreeTermsList) {
        activity.showSignUpTerms(agreeTermsList);
    }

    public static void dispatchSaveUpdatedTerms(StartAuthActivity activity, List<Pair<String, Boolean>> agreeTermsList) {
        activity.saveUpdatedTerms(agreeTermsList);
    }

    private void finishAuth() {
        // Goes through BaseActivity.finish, so the exit animation plays.
        finish();
    }

    @Override
    public void onSmsCertified(int seqNo, String birthday, String telNo,
            AuthActionType authActionType) {
        // Popping before the replace swaps the SMS fragment out instead of stacking on top of it;
        // for example, [SmsAuth] becomes [Authorization], so Back does not return to SMS entry.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        }
        replaceFragment(AuthorizationFragment.newInstance(seqNo, birthday, telNo, authActionType));
    }

    @Override
    public void onCancel() {
        // Removes one back stack entry.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onAuthSuccess() {
        // A sign-up saves the pending terms, and the result arrives in onTermsSaved; a login asks
        // for member info instead.
        if (pendingTerms != null) {
            presenter.saveTermsAgreement(pendingTerms);
        } else {
            presenter.requestMemberInfo();
        }
    }

    @Override
    public void onInitialInfo(InitialMemberInfoDto initialInfo) {
        Logger.logDebug("xyz", "[XYZ][StartAuthActivity][onSuccessPostInit] START");

        // 푸시 설정 정보 저장
        AccountPreferences.savePushConfig(initialInfo.pushConfigList);

        List<TermsInfoDto> updateTermslist = initialInfo.updateTermsList;

        // A non-empty list sends the user to the updated terms; after they are saved,
        // onTermsUpdated requests member info again instead of finishing.
        if (updateTermslist != null && updateTermslist.size() != 0) {
            showUpdatedServiceTerms(initialInfo.updateTermsList);
        } else {
            finishAuth();
        }
    }

    @Override
    public void onInitialResult(CommonResultDto<InitialMemberInfoDto> response) {
        Logger.logDebug("xyz", "[XYZ][StartAuthActivity][onFailurePostInit] START");
        // The AU706 result code shows a generic message and reports an error; any other failure
        // shows the server's message as a notice.
        if (response.results("AU706")) {
            showMessageRes(R.string.unknown_error_message);
            Logger.reportError(new IllegalStateException("Login user is not found"));
        } else {
            showNotice(response.message);
        }
    }

    @Override
    public void onTermsSaved(List<Pair<String, Boolean>> agreeTermsList,
            long targetTimeInMillis) {
        Logger.logDebug("xyz", "[XYZ][StartAuthActivity][onSuccessSaveUpdateTermsList] START");
        // The toast is shown before finishing; showToast cancels any earlier toast.
        showAdvertisementToast(agreeTermsList, targetTimeInMillis);
        finishAuth();
    }

    @Override
    public void onTermsUpdated(List<Pair<String, Boolean>> agreeTermsList,
            long targetTimeInMillis) {
        showAdvertisementToast(agreeTermsList, targetTimeInMillis);
        presenter.requestMemberInfo();
    }

    private void showSignUpTerms(List<Pair<String, Boolean>> agreeTermsList) {
        // Kept so that onAuthSuccess saves these terms once SMS and authorization complete.
        pendingTerms = agreeTermsList;
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        }
        replaceFragment(SmsAuthDialog.newInstance(AuthActionType.SIGN_UP));
    }

    private void showAdvertisementToast(List<Pair<String, Boolean>> agreeTermsList,
            long targetTimeInMillis) {
        for (Pair<String, Boolean> termsAgreement : agreeTermsList) {
            // 광고성 정보 수신 약관
            if ("TTC04".equals(termsAgreement.first)) {
                showToast(getString(
                        termsAgreement.second ? R.string.toast_advertisement_agreed
                                : R.string.toast_advertisement_disagreed,
                        DateUtil.format2(new Date(targetTimeInMillis), "yyyy.MM.dd")), Toast.LENGTH_LONG);
            }
        }
    }

}
