/*
 * Runs a member request built by MemberRequestFactory.createLogout and maps each stage to a
 * DialogView call through invokeView and the singleton consumers. The before handler ends in
 * clearScreen and the after handler in hideLoadingOverlay. Success clears both preference stores
 * and then calls close, while failure shows the returned message. The public static methods are
 * the entry points that the lambdas and consumer classes call to reach the private steps.
 */
package app.globalmenu.callbacks;

import com.evdeto.vas.model.remote.api.member.LogoutCall;
import com.evdeto.vas.model.remote.api.member.MemberRequestFactory;
import com.evdeto.vas.model.remote.dto.BaseDto;

import app.mvp.BasePresenter;
import app.mvp.DialogView;
import app.prefs.AccountPreferences;
import app.prefs.ServicePreferences;

public class LoginPresenter extends BasePresenter<DialogView> {
    private void handleLoginFailure() {
        invokeView(LoginFailedConsumer.INSTANCE);
    }

    private void notifyLoggedIn() {
        invokeView(LoginStartedConsumer.INSTANCE);
    }

    /**
     * The response DTO is ignored, so every successful response ends the same way.
     */
    private void onLoginResponse(BaseDto baseDto) {
        finishLogin();
    }

    private static void dismissLoginView(DialogView dialogView) {
        dialogView.clearScreen();
    }

    private static void displayMessage(BaseDto baseDto, DialogView dialogView) {
        dialogView.showMessage(baseDto.message);
    }

    private static void hideProgress(DialogView dialogView) {
        dialogView.close();
    }

    private static void showLoggedOut(DialogView dialogView) {
        dialogView.hideLoadingOverlay();
    }

    /**
     * The lambda carries the DTO alongside the view that invokeView supplies, so the message field
     * is read only when the view is reached.
     */
    private void notifyLoginMessage(BaseDto baseDto) {
        invokeView(view -> displayLoginMessage(baseDto, (DialogView) view));
    }

    // Attaches the view callbacks to the member request and runs it.
    public void requestLogin() {

        ((LogoutCall) ((LogoutCall) ((LogoutCall) MemberRequestFactory.createLogout().withAccessTokenErrorListener(this).addBeforeHandler(() -> runLoginFailure(this)).addAfterHandler(() -> refreshLogin(this))).setSuccessHandler(baseDto -> handleLoginResponse(this, (BaseDto) baseDto))).setFailureHandler(baseDto -> notifyLoginMessageStatic(this, (BaseDto) baseDto))).execute();
    }

    /**
     * Success handler of the request, called from the lambda in requestLogin.
     */
    public static void handleLoginResponse(LoginPresenter loginPresenter, BaseDto baseDto) {
        loginPresenter.onLoginResponse(baseDto);
    }

    /**
     * Failure handler of the request; the DTO's message field becomes the text passed to
     * showMessage.
     */
    public static void notifyLoginMessageStatic(LoginPresenter loginPresenter, BaseDto baseDto) {
        loginPresenter.notifyLoginMessage(baseDto);
    }

    /**
     * After handler of the call. It ends with the view's hideLoadingOverlay.
     */
    public static void refreshLogin(LoginPresenter loginPresenter) {
        loginPresenter.notifyLoggedIn();
    }

    /**
     * Before handler of the request; it reaches the view's clearScreen through
     * LoginFailedConsumer.
     */
    public static void runLoginFailure(LoginPresenter loginPresenter) {
        loginPresenter.handleLoginFailure();
    }

    /**
     * Both preference stores are cleared before the view is notified, so close is called only
     * after the clear calls have returned.
     */
    private void finishLogin() {
        AccountPreferences.clear();
        ServicePreferences.clear();
        invokeView(LoginEndedConsumer.INSTANCE);
    }

    public static void showLoginFailure(DialogView dialogView) {
        dismissLoginView(dialogView);
    }

    public static void showLoggedOutView(DialogView dialogView) {
        showLoggedOut(dialogView);
    }

    public static void displayLoginMessage(BaseDto baseDto, DialogView dialogView) {
        displayMessage(baseDto, dialogView);
    }

    public static void hideLoginProgress(DialogView dialogView) {
        hideProgress(dialogView);
    }
}
