/*
 * Runs the startup sequence for the intro screen. A common-info response goes to
 * onCommonInfoLoaded, which stores it, runs a chain of checks and saves the terms list. checkLogin
 * then picks a path: a member-init request for a logged-in user, otherwise a terms screen or the
 * next step. Member init leads to SIM and phone-number checks, push-config storage and an
 * updated-terms prompt. Terms submission leads through the server time to the login decision and a
 * push-token upload. Requests and view actions take small callback objects, and those callbacks
 * reach the private handlers only through the public static relay methods.
 */
package com.evdeto.vas.ui.intro;

import android.content.Context;
import android.util.Pair;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.member.MemberRequestFactory;
import com.evdeto.vas.model.remote.api.service.ServiceCallFactory;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonInfoDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.InitialMemberInfoDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.callback2.ValueMapper;
import app.mvp.BasePresenter;
import app.prefs.AccountPreferences;
import app.prefs.AppPreferences;
import com.google.firebase.iid.InstanceIdResult;
import app.util.DateUtil;
import app.util.Logger;
import app.util.PhoneUtils;
import app.util.Version;

class IntroPresenter extends BasePresenter<IntroView> {

    /**
     * Holds the most recent common-info payload. It is assigned before the checks run, so it is
     * set even when a check stops the flow.
     */
    private CommonInfoDto commonInfo;

    public void start() {
        fetchCommonInfo();
    }

    private void fetchCommonInfo() {
        // The presenter registers itself as listener. Failure goes to PermissionResultCallback,
        // which routes the CommonResultDto to showCommonError.
        ServiceCallFactory.commonInfoCall()
                .setListeners(this)
                .setSuccessHandler(new IntroResultConsumer(this))
                .setFailureHandler(new PermissionResultCallback(this))
                .execute();
    }

    private void postInit2() {
        Logger.logDebug("dbg", "[DBG][IntroPresenter][postInit] START ");
        // Called only from checkLogin when the account is logged in. Success goes through
        // PermissionCallback to onPostInitSuccess. Failure goes through CommonResultCallback to
        // onPostInitResult and on to onFailurePostInit.
        MemberRequestFactory.createInit()
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new PermissionCallback(this))
                .setFailureHandler(new CommonResultCallback(this))
                .execute();
    }

    /**
     * Unwraps the payload as is, so a null data field reaches onCommonInfoLoaded unchanged.
     */
    private void onCommonInfoResult(CommonResultDto<CommonInfoDto> result) {
        onCommonInfoLoaded(result.data);
    }

    /**
     * Failure path for member init, reached via relayPostInitResult from CommonResultCallback.
     */
    private void onPostInitResult(CommonResultDto<InitialMemberInfoDto> result) {
        onFailurePostInit(result);
    }

    private void onCommonInfoLoaded(CommonInfoDto result) {
        Logger.logDebug("dbg", "[DBG][IntroPresenter][onCommonInfoLoaded] START ");

        this.commonInfo = result;
        // runChecks stops at the first mapper that yields false; in that case neither
        // saveTermsList nor checkLogin runs.
        boolean succeed = runChecks(
                result,
                new IntroCommonInfoTransform(this),
                new IntroCommonInfoMapper(this)
        );
        Logger.logDebug("dbg", "[DBG][IntroPresenter][onCommonInfoLoaded] succeed : " + succeed);
        if (!succeed)
            return;

        try {
            if (null != result && null != result.termsList) {
                Logger.logDebug("dbg", "[DBG][IntroPresenter][onCommonInfoLoaded] termsList : " + result.termsList.size() + "개");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The terms are persisted before the login branch is chosen.
        saveTermsList(result);
        checkLogin();
    }

    private void saveTermsList(CommonInfoDto result) {
        AppPreferences.saveTerms(result.termsList);
    }

    /**
     * Applies each mapper to the same result in argument order and returns false at the first
     * false. With no mappers it returns true. A mapper that yields a null Boolean throws
     * NullPointerException on unboxing.
     */
    @SafeVarargs
    private final boolean runChecks(CommonInfoDto result, ValueMapper<CommonInfoDto, Boolean>... checks) {
        for (ValueMapper<CommonInfoDto, Boolean> check : checks) {
            if (!check.map(result))
                return false;
        }
        return true;
    }

    private boolean checkServerStatus(CommonInfoDto result) {
        Logger.logDebug("dbg", "[DBG][IntroPresenter][checkServerStatus] START ");
        // Any status that is not normal hands the result to the view through
        // IntroCommonInfoSaveCallback, and the false return stops the chain.
        if (!result.serverStatus.isNormalStatus) {
            invokeView(new IntroCommonInfoSaveCallback(result)); //서버 점검
            return false;
        }
        return true;
    }

    private boolean checkUpdate(CommonInfoDto result){
        Logger.logDebug("dbg", "[DBG][IntroPresenter][checkUpdate] START ");

        // The running version is a fixed literal here, and every comparison below is made against
        // it.
        Version currentVersion = Version.parse("1.8.3");
        Version updateVersion = AccountPreferences.getUpdateVersion();
        boolean force = currentVersion.isLowerThanString(result.appVersion.mandatoryUpdateVersion);
        Logger.logDebug("dbg", "[DBG][IntroPresenter][checkUpdate] forced : " + force);
        // Prompts when the current version is below the mandatory one, or when it is below the
        // latest one and the stored update version is also below the latest. Example: current
        // 1.8.3, mandatory 1.8.0, latest 1.9.0 is not forced; a stored 1.9.0 gives no prompt,
        // while a stored 1.8.5 prompts and returns false.
        if (force
                || (currentVersion.isLowerThanString(result.appVersion.version)
                    && updateVersion.isLowerThan(Version.parse(result.appVersion.version)))) {
            Logger.logDebug(TAG, " !! Update is available");
            invokeView(new IntroCommonInfoCallback(result)); //업데이트 확인
            return false;
        }
        return true;
    }

    private boolean checkUpdateTerms(InitialMemberInfoDto result){
        Logger.logDebug("dbg", "[DBG][IntroPresenter][checkUpdateTerms] START ... updateTermsList : " + (null != result.updateTermsList ? result.updateTermsList.size() : 0) + "개");

        // A null or empty list passes. Any entry sends the result to the view through
        // IntroInitialMemberCallback and stops onSuccessPostInit before TermsCallback.
        if(null != result.updateTermsList && result.updateTermsList.size() != 0){
            invokeView(new IntroInitialMemberCallback(result)); //업데이트 약관 동의
            return false;
        }
        return true;
    }

    private boolean checkUserValidity(InitialMemberInfoDto result) {
        Logger.logDebug("dbg", "[DBG][IntroPresenter][checkUserValidity] START ");
        Context context = getContext();
        if (context == null)
            return false;

        Logger.logDebug("dbg", "[DBG][IntroPresenter][checkUserValidity] NetworkUtil.hasUSIM() call ");
        if (!PhoneUtils.isSimReady(context)) {
            invokeView(IntroFailureCallback.INSTANCE);//USIM 장착 확인
            return false;
        }

        String phoneId = PhoneUtils.getPhoneNumber(context);
        // Exact string comparison with result.mdn; a different number goes to IntroFinishCallback.
        if (!phoneId.equals(result.mdn)) {
            invokeView(IntroFinishCallback.INSTANCE); //새로운 디바이스
            return false;
        }

        return true;
    }

    /**
     * The device check runs before the push config is saved, so a failed check leaves the stored
     * config unchanged. The terms check runs only after saving.
     */
    private void onSuccessPostInit(InitialMemberInfoDto result) {
        Logger.logDebug("dbg", "[DBG][IntroPresenter][onSuccessPostInit] START ");
        if (!checkUserValidity(result)) {
            return;
        }
        AccountPreferences.savePushConfig(result.pushConfigList);

        if (!checkUpdateTerms(result))
            return;
        // With no pending terms, TermsCallback continues to onTermsHandled, which invokes
        // LoginCallback and so reaches handleLogin.
        invokeView(new TermsCallback(this));
    }

    private void onFailurePostInit(CommonResultDto<InitialMemberInfoDto> result) {
        Logger.logDebug("dbg", "[DBG][IntroPresenter][onFailurePostInit] START ");
        // The AU706 result code is handled apart from every other failure, which goes to
        // IntroCommonResultCallback.
        if (result.results("AU706")) {
            invokeView(IntroCompleteCallback.INSTANCE);
            return;
        }
        invokeView(new IntroCommonResultCallback(result));
    }

    /**
     * A logged-in user goes to member init. Otherwise a null agreed-terms list leads to the
     * initial terms (IntroResultHandler). Any non-null list, even an empty one, leads to main, and
     * so does an exception while reading it.
     */
    public void checkLogin(){
        Logger.logDebug("dbg", "[DBG][IntroPresenter][checkLogin] START : " + AccountPreferences.isLoggedIn());
        if (AccountPreferences.isLoggedIn()) {
            Logger.logDebug("dbg", "[DBG][IntroPresenter][checkLogin] login : true  : 로그인 정보 있음... postInit() 호출");
            postInit2();
        } else {
            try {
                List<String> agreeTermsCodeList = AppPreferences.getAgreeTermsUrlCodeList();
                if (null == agreeTermsCodeList) {
                    //값 없음
                    Logger.logDebug("dbg", "[DBG][IntroPresenter][checkLogin] login : false : 로그인 정보 없음... (이미 개인정보 동의 페이지 이동)");
                    invokeView(IntroResultHandler.INSTANCE);
                    return;
                } else {
                    Logger.logDebug("dbg", "[DBG][IntroPresenter][checkLogin] 개인정보 동의 항목 있음 : " + agreeTermsCodeList.size() + "개 ... " + agreeTermsCodeList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.logDebug("dbg", "[DBG][IntroPresenter][checkLogin] login : false : 로그인 정보 없음... (이미 개인정보 동의 항목이 존재해 메인페이지 이동)");
            invokeView(IntroStepCallback.INSTANCE);
        }
    }

    /**
     * Sends the (code, agreed) pairs to the server. Success goes to TermsSkipCallback, which
     * carries the same list into onTermsDataLoaded. Failure goes to IntroBaseDtoConsumer.
     */
    public void submitTerms(List<Pair<String, Boolean>> termsInfo){
        MemberRequestFactory.createPutServiceTermsAgreements(termsInfo)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new TermsSkipCallback(this, termsInfo))
                .setFailureHandler(new IntroBaseDtoConsumer(this))
                .execute();
    }

    /**
     * No server call is made on this path; the list is handed to IntroListLoadCallback for the
     * view.
     */
    public void skipTermsAgreement(List<Pair<String, Boolean>> termsInfo){
        Logger.logDebug("dbg", "[DBG][IntroPresenter][skipTermsAgreement2] START");
        invokeView(new IntroListLoadCallback(this, termsInfo));
    }

    private void onPostInitSuccess(CommonResultDto<InitialMemberInfoDto> responseDto) {
        onSuccessPostInit(responseDto.data);
    }

    /**
     * currentTimestamp is read as epoch milliseconds. After the toasts the flow continues to the
     * login step.
     */
    private void onTermsDataLoaded(List<Pair<String, Boolean>> terms, BaseDto result) {
        showTermsAgreement(terms, new Date(result.currentTimestamp));
        checkLoginAfterTerms();
    }

    /**
     * Records every term code, agreed or not, and shows a dated advertisement toast for each TTC04
     * entry. The list is stored only when it is non-empty, then a general agreement toast is
     * shown. Each block has its own catch, so a failure in the toasts or the storage still reaches
     * navigateToLogin.
     */
    private void applySkippedTerms(List<Pair<String, Boolean>> terms, final IntroView view) {
        Context context = view.getContext();
        List<String> termsCodeList = new ArrayList<>();
        try {
            for (Pair<String, Boolean> term : terms) {
                Logger.logDebug("dbg", "[DBG][IntroPresenter][skipTermsAgreement2] " + term.first + " = " + term.second);
                termsCodeList.add(term.first);
                if ("TTC04".equals(term.first)) {
                    //마케팅 광고성 동의
                    view.showToast(context.getString(term.second ? R.string.toast_advertisement_agreed : R.string.toast_advertisement_disagreed,
                            DateUtil.format2(new Date(System.currentTimeMillis()), "yyyy.MM.dd")), 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (termsCodeList.size() > 0) {
                //동의 약관 설정
                AppPreferences.setAgreeTermsUrlCodeList(termsCodeList);
            }

            // Dates on this path use the device clock, formatted yyyy.MM.dd. The submitTerms path
            // instead uses the server timestamp.
            String currentTime = DateUtil.format2(new Date(System.currentTimeMillis()), "yyyy.MM.dd");
            String title = context.getString(R.string.initial_terms_title);
            Toast.makeText(getContext(), context.getString(R.string.toast_terms_agreed, title, currentTime), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //로그인 페이지 이동
        view.navigateToLogin();
    }

    private void showTermsAgreement(List<Pair<String, Boolean>> termsInfoList, Date date) {
        invokeView(new IntroDateListCallback(this, termsInfoList, date));
    }

    /**
     * Reached from both the submit path and the no-pending-terms path; LoginCallback leads to
     * handleLogin with the view.
     */
    private void checkLoginAfterTerms() {
        invokeView(new LoginCallback(this));
    }

    private void handleLogin(IntroView view) {
        //regID 변경, 서버로 전송;
        refreshPushToken();
        // The token refresh is asynchronous and is not awaited. Navigation depends only on whether
        // a password is saved: home if it is, login otherwise.
        if (!AccountPreferences.isPasswordSaved()) {
            view.navigateToLogin();
        } else {
            view.navigateToHome();
        }
    }

    private void refreshPushToken() {
        Logger.logDebug(TAG, ">> Update push id");
        // PostInitCallback receives the instance-id result and passes it to updatePushId. No
        // failure listener is attached, so a failed lookup leads to no upload.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new PostInitCallback(this));
    }

    private void updatePushId(InstanceIdResult pushInfo) {
        MemberRequestFactory.createPutPushToken(pushInfo.getToken())
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(IntroBaseDtoHandler.INSTANCE)
                .setFailureHandler(new IntroBaseDtoSyncCallback(this))
                .execute();
    }

    private void logPushUpdateFailure(BaseDto result) {
        Logger.logWarning(TAG, "!! Push 토큰 업데이트 실패: " + result.message);
    }

    private void showPushError(BaseDto result) {
        invokeView(new IntroBaseDtoCallback(result));
    }

    private void onTermsHandled(IntroView view) {
        checkLoginAfterTerms();
    }

    private static void ignorePushResult(BaseDto result) {
    }

    /**
     * Handles a failed common-info request that arrives via PermissionResultCallback, handing it
     * to IntroCommonResultSaveCallback.
     */
    private void showCommonError(CommonResultDto<?> result) {
        invokeView(new IntroCommonResultSaveCallback(result));
    }

    /**
     * Each static helper from here down to showDone takes the view as an argument and either
     * forwards one result field to it or makes one view call. Callbacks reach them through the
     * relays.
     */
    private static void showErrorMessage(CommonResultDto<?> result, IntroView view) {
        view.showNotice(result.message);
    }

    private static void goToLogin(IntroView view) {
        view.navigateToLogin();
    }

    private static void showMessage(BaseDto result, IntroView view) {
        view.showNotice(result.message);
    }

    private static void showResultMessage(CommonResultDto<?> result, IntroView view) {
        view.showNotice(result.message);
    }

    private static void showServerStatus(CommonInfoDto result, IntroView view) {
        view.showServerStatus(result.serverStatus);
    }

    private static void showAppVersion(CommonInfoDto result, IntroView view) {
        view.showAppVersion(result.appVersion);
    }

    private static void showIntroContent(IntroView view) {
        view.showInitialTerms();
    }

    private static void showUpdateTerms(InitialMemberInfoDto result, IntroView view) {
        view.showUpdateTerms(result.updateTermsList);
    }

    private static void finishSetup(IntroView view) {
        view.finishIntro();
    }

    private static void showDone(IntroView view) {
        view.showDone();
    }

    /**
     * Only TTC04 entries produce a toast, using the agreed or disagreed text according to the
     * Boolean and the given date as yyyy.MM.dd. Reached through relayAdvertisementToasts.
     */
    private void showAdvertisementToasts(List<Pair<String, Boolean>> terms, Date date, IntroView view) {
        Context context = view.getContext();
        for (Pair<String, Boolean> serviceTerms : terms) {
            if ("TTC04".equals(serviceTerms.first)) {
                int messageResId;
                if (serviceTerms.second)
                    messageResId = R.string.toast_advertisement_agreed;
                else
                    messageResId = R.string.toast_advertisement_disagreed;
                view.showToast(context.getString(messageResId, DateUtil.format2(date, "yyyy.MM.dd")), 1);
            }
        }
    }

    private static void finishIntro(IntroView view) {
        view.finishIntro();
    }

    // 콜백 클래스에서 호출하는 진입점
    public static void relayPostInitResult(IntroPresenter presenter, CommonResultDto result) {
        presenter.onPostInitResult(result);
    }

    public static void relayAdvertisementToasts(IntroPresenter presenter, List terms, Date date, IntroView view) {
        presenter.showAdvertisementToasts(terms, date, view);
    }

    public static void relayFinishIntro(IntroView view) {
        finishIntro(view);
    }

    public static void relayUpdatePushId(IntroPresenter presenter, InstanceIdResult pushInfo) {
        presenter.updatePushId(pushInfo);
    }

    public static boolean relayCheckUpdate(IntroPresenter presenter, CommonInfoDto result) {
        return presenter.checkUpdate(result);
    }

    public static void relayShowMessage(BaseDto result, IntroView view) {
        showMessage(result, view);
    }

    public static void relayUpdateTerms(InitialMemberInfoDto result, IntroView view) {
        showUpdateTerms(result, view);
    }

    public static void relayShowDone(IntroView view) {
        showDone(view);
    }

    public static void relayServerStatus(CommonInfoDto result, IntroView view) {
        showServerStatus(result, view);
    }

    public static void relayGoToLogin(IntroView view) {
        goToLogin(view);
    }

    public static void relayHandleLogin(IntroPresenter presenter, IntroView view) {
        presenter.handleLogin(view);
    }

    public static void relayShowCommonError(IntroPresenter presenter, CommonResultDto result) {
        presenter.showCommonError(result);
    }

    public static boolean relayCheckServerStatus(IntroPresenter presenter, CommonInfoDto result) {
        return presenter.checkServerStatus(result);
    }

    public static void relayPushFailure(IntroPresenter presenter, BaseDto result) {
        presenter.showPushError(result);
    }

    public static void relayShowResultMessage(CommonResultDto result, IntroView view) {
        showResultMessage(result, view);
    }

    public static void relayPostInitSuccess(IntroPresenter presenter, CommonResultDto result) {
        presenter.onPostInitSuccess(result);
    }

    public static void relayShowErrorMessage(CommonResultDto result, IntroView view) {
        showErrorMessage(result, view);
    }

    public static void relayTermsHandled(IntroPresenter presenter, IntroView view) {
        presenter.onTermsHandled(view);
    }

    public static void relayFinishSetup(IntroView view) {
        finishSetup(view);
    }

    public static void relayTermsSkipResult(IntroPresenter presenter, BaseDto result) {
        presenter.logPushUpdateFailure(result);
    }

    public static void relayShowIntro(IntroView view) {
        showIntroContent(view);
    }

    public static void relayCommonInfoResult(IntroPresenter presenter, CommonResultDto result) {
        presenter.onCommonInfoResult(result);
    }

    public static void relayTermsDataLoaded(IntroPresenter presenter, List terms, BaseDto result) {
        presenter.onTermsDataLoaded(terms, result);
    }

    public static void relayShowAppVersion(CommonInfoDto result, IntroView view) {
        showAppVersion(result, view);
    }

    public static void relayApplySkippedTerms(IntroPresenter presenter, List terms, IntroView view) {
        presenter.applySkippedTerms(terms, view);
    }

    public static void relayPushStatusMessage(BaseDto result) {
        ignorePushResult(result);
    }

    @Override
    public String toString() {
        return "스플래쉬p";
    }
}
