/*
 * Drives the password-call settings screen. requestSetPasswordCall looks up the current setting,
 * stores the returned PasswordCallDto and syncs the switch, and requestToggle sends an on/off
 * change for either the caller or the callee variant. Each server reply comes back through a small
 * callback class that calls a public static entry here. That entry runs a private method, which
 * hands another callback to invokeView, and that callback calls one PasswordCallView method. As a
 * result, a successful change ends in showToggleResult, a failed change in restoreToggle, and a
 * failed lookup in showSettingFailed.
 */
package app.passwordcall;

import android.os.Bundle;

import app.mvp.BasePresenter;
import app.util.Logger;
import analytics.Analytics;
import com.evdeto.vas.model.remote.api.pcaspini.PcaSpiniCallFactory;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.PasswordCallDto;

public class PasswordCallPresenter extends BasePresenter<PasswordCallView> {

    /**
     * Last lookup result, null until the first successful lookup; requestToggle reads its
     * tasPrivateId and applyLoadedToggle reads its on/off flags.
     */
    private PasswordCallDto passwordCallDto;

    /**
     * Entry for SetResultCallback after a successful caller-side change; the chain ends in the
     * view's showToggleResult.
     */
    public static void retryPasswordCall(PasswordCallPresenter presenter, CommonResultDto dto) {
        presenter.showPasswordCallRetry(dto);
    }

    /**
     * Entry for SetCalleeCallback after a successful callee-side change; it also ends in
     * showToggleResult.
     */
    public static void calleeError(PasswordCallPresenter presenter, CommonResultDto dto) {
        presenter.showCalleeError(dto);
    }

    /**
     * Entry for SetCallFailureCallback when the callee-side change fails; it ends in
     * restoreToggle.
     */
    public static void callFailure(PasswordCallPresenter presenter, CommonResultDto dto) {
        presenter.showCallFailure(dto);
    }

    public static void loadedToggle(PasswordCallPresenter p, boolean isPasswordCall, PasswordCallView v) {
        p.applyLoadedToggle(isPasswordCall, v);
    }

    public static void notifyToggleSet(PasswordCallView v) { applyToggleSet(v); }

    public static void notifySetFailed(PasswordCallView v) { applySetFailed(v); }

    public static void notifyUnsetSuccess(PasswordCallView v) { applyUnsetSuccess(v); }

    public static void notifyRestore(PasswordCallView v) { applyRestore(v); }

    public static void notifyDialog(PasswordCallPresenter presenter) { presenter.showNotifyDialog(); }

    public static void lookupFailed(PasswordCallPresenter presenter, CommonResultDto dto) { presenter.showLookupFailed(dto); }

    public static void runShowRetryDialog(PasswordCallPresenter presenter) { presenter.showRetryDialog(); }

    public static void runNotifyRefresh(PasswordCallView v) { notifyRefresh(v); }

    public static void runPasswordCallLoaded(PasswordCallPresenter presenter, boolean isInitPasswordCall, CommonResultDto dto) {
        presenter.onPasswordCallLoaded(isInitPasswordCall, dto);
    }

    public static void runNotifyDismiss(PasswordCallView v) { notifyDismiss(v); }

    public static void runSetErrorMessage(PasswordCallPresenter presenter, CommonResultDto dto) {
        presenter.showSetErrorMessage(dto);
    }

    public static void runRestoreToggle(PasswordCallView v) { restoreToggleView(v); }

    /**
     * clearScreen is reached through RefreshCallback from the lookup's onStart hook, and
     * hideLoadingOverlay below through DismissCallback from onFinish.
     */
    private static void notifyRefresh(PasswordCallView v) { v.clearScreen(); }

    private void showRetryDialog() { invokeView(RefreshCallback.INSTANCE); }

    private static void notifyDismiss(PasswordCallView v) { v.hideLoadingOverlay(); }

    private void showNotifyDialog() { invokeView(DismissCallback.INSTANCE); }

    private static void applyRestore(PasswordCallView v) { v.restoreToggle(); }

    /**
     * Failure of the caller-side change: logs the server message, then has the view restore the
     * switch through restoreToggle.
     */
    private void showSetErrorMessage(CommonResultDto dto) {
        Logger.logWarning(TAG, dto.message);

        invokeView(ToggleRestoreCallback.INSTANCE);
    }

    private static void applyToggleSet(PasswordCallView v) { v.showToggleResult(); }

    private static void applySetFailed(PasswordCallView v) { v.showSettingFailed(); }

    private static void restoreToggleView(PasswordCallView v) { v.restoreToggle(); }

    private void showCalleeError(CommonResultDto dto) {

        invokeView(ToggleSetCallback.INSTANCE);
    }

    private void showCallFailure(CommonResultDto dto) {
        Logger.logWarning(TAG, dto.message);

        invokeView(RestoreToggleCallback.INSTANCE);
    }

    private static void applyUnsetSuccess(PasswordCallView v) { v.showToggleResult(); }

    private void showPasswordCallRetry(CommonResultDto dto) {
        invokeView(ToggleUnsetCallback.INSTANCE);
    }

    /**
     * Example: for the caller variant with isPasswordCallOn true, the switch is checked; if
     * neither the on flag nor the off flag is true, the switch is left as it was. passwordCallDto
     * must already be set by onPasswordCallLoaded.
     */
    private void applyLoadedToggle(boolean isPasswordCall, PasswordCallView v) {
        // state 동기화를 위함 (Change 리스너가 불리지 않게)
        if(isPasswordCall) {
            if (passwordCallDto.isPasswordCallOn()) {
                v.setUseChecked(true);
            } else if (passwordCallDto.isPasswordCallOff()) {
                v.setUseChecked(false);
            }
        } else {
            if (passwordCallDto.isPasswordCalleeOn()) {
                v.setUseChecked(true);
            } else if (passwordCallDto.isPasswordCalleeOff()) {
                v.setUseChecked(false);
            }
        }
    }

    private void showApplyDialog(boolean isInitPasswordCall) {
        invokeView(new ToggleStateCallback(this, isInitPasswordCall));
    }

    /**
     * Lookup failure: only a debug log, then the view's showSettingFailed.
     */
    private void showLookupFailed(CommonResultDto dto) {
        Logger.logDebug(TAG, "NA_PASSWD_CALLEE getPasswordCallOrPassWordCallee failed");

        invokeView(SettingFailedCallback.INSTANCE);
    }

    // 부가서비스 페이지 진입 시 호출
    // 비밀번호통화 on/off 조회 후 현재 상태에 따라 스위치 toggle
    public void requestSetPasswordCall(boolean isPasswordCall) {
        // The flag selects which half of the DTO applyLoadedToggle reads later; it is carried by
        // LoadedPasswordCallCallback and then by ToggleStateCallback.
        PcaSpiniCallFactory.passwordCallConfig()
                .withAccessTokenErrorListener(this)
                .onSuccess(new LoadedPasswordCallCallback(this, isPasswordCall))
                .onFailure(new LookupFailedCallback(this))
                .onStart(new RetryDialogRunnable(this))
                .onFinish(new NotifyDialogRunnable(this))
                .execute();
    }

    private void onPasswordCallLoaded(boolean isInitPasswordCall, CommonResultDto dto) {
        // The cast assumes the lookup response carries a PasswordCallDto, and a ClassCastException
        // follows otherwise; the DTO is stored before showApplyDialog because applyLoadedToggle
        // reads it.
        this.passwordCallDto = (PasswordCallDto) dto.data;

        showApplyDialog(isInitPasswordCall);
    }

    /**
     * Returns without logging analytics or sending anything when no lookup has succeeded yet. Both
     * branches log a view_item event with the chosen state before calling the API, and both key
     * the change by the loaded tasPrivateId.
     */
    public void requestToggle(boolean isPasswordCall, boolean isChecked) {
        // 조회 실패 시 예외 처리
        if(passwordCallDto == null) { return; }

        // 패스워드 콜 / 콜리 관리 api 호출
        if (isPasswordCall) {
            // 로그 전송
            Bundle bundle = new Bundle();

            bundle.putString("item_name", "비밀번호통화_상세설정_toggle");
            bundle.putString("item_value",
                    isChecked ? "비밀번호통화_상세설정_ON" : "비밀번호통화_상세설정_OFF");

            Analytics.getInstance().logEvent("view_item", bundle);

            // Success goes to SetResultCallback, which ends in showToggleResult; failure goes to
            // SetErrorCallback, which ends in restoreToggle.
            PcaSpiniCallFactory.passwordCallAllOnOff(passwordCallDto.tasPrivateId, isChecked)
                    .withAccessTokenErrorListener(this)
                    .onSuccess(new SetResultCallback(this))
                    .onFailure(new SetErrorCallback(this))
                    .execute();

        }
        // 수신자 비밀번호
        else {
            // 로그 전송
            Bundle bundle = new Bundle();

            bundle.putString("item_name", "수신자비밀번호_상세설정_toggle");
            bundle.putString("item_value",
                    isChecked ? "수신자비밀번호_상세설정_ON" : "수신자비밀번호_상세설정_OFF");

            Analytics.getInstance().logEvent("view_item", bundle);

            // Success goes to SetCalleeCallback, which ends in showToggleResult; failure goes to
            // SetCallFailureCallback, which ends in restoreToggle.
            PcaSpiniCallFactory.passwordCalleeOnOff(passwordCallDto.tasPrivateId, isChecked)
                    .withAccessTokenErrorListener(this)
                    .onSuccess(new SetCalleeCallback(this))
                    .onFailure(new SetCallFailureCallback(this))
                    .execute();

        }
    }

}
