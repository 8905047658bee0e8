/*
 * Serializes access-token recovery. API calls that fail on the token are passed to enqueue and
 * queued, one refresh-token request is started, and when TokenRecoveryCallback delivers the new
 * OAuthDto the tokens are saved and every queued call is re-executed. The state field gates this:
 * enqueue starts a refresh only from 0 and sets 1 while it runs. stop() sets 2, after which new
 * calls are queued but no refresh starts until start() resets to 0 and empties the queue. The
 * handler passes itself as the refresh request's callback; its error methods stop it and show a
 * fatal dialog, and onSessionRestart clears account data and relaunches the intro screen.
 */
package apicall;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.prefs.AccountPreferences;
import app.util.Logger;
import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.auth.AuthRequestFactory;
import com.evdeto.vas.model.remote.dto.OAuthDto;
import com.evdeto.vas.ui.dialog.FatalDialog;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Queue;

// 토큰 에러 발생 시 핸들러
public class TokenErrorHandler implements RecoverableErrorListener {

    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static volatile TokenErrorHandler instance = null;

    // 대기 중인 API 호출들
    private final Queue<OAuthApiCall> pendingRequests = new LinkedList<>();

    /**
     * Weakly held application context from setContext; restartToIntro returns early without it,
     * and showErrorDialog reports an error instead of showing a dialog.
     */
    private WeakReference<Context> contextRef = null;
    /**
     * Only enqueue moves 0 to 1; start and onSuccessRecoveringAuthorization set 0, and stop sets
     * 2.
     */
    private int state = 0; // 0: ready, 1: progress, 2: stopped

    // 직전 token 교체 수행한 시간 (msec)
    private long lastRecoveryTime = 0;

    /**
     * Static entry that TokenRecoveryCallback uses to reach the private handleRecovered.
     */
    public static void dispatchRecovered(TokenErrorHandler handler, OAuthDto authDto) {
        handler.handleRecovered(authDto);
    }

    private void clearQueue() {
        Logger.logDebug("토큰에러핸들러", ">> clear");
        pendingRequests.clear();
    }

    // 토큰 교체 수행 이후 경과 시간 (msec)
    private long elapsedSinceRecovery() {
        // lastRecoveryTime starts at 0, so before any recovery this is the full epoch time in ms,
        // far above the 1000 ms window in enqueue.
        return System.currentTimeMillis() - lastRecoveryTime;
    }

    private void handleRecovered(OAuthDto authDto) {
        onSuccessRecoveringAuthorization(authDto);
    }

    // access token 갱신을 통해 인증 상태 회복
    protected void onSuccessRecoveringAuthorization(OAuthDto authDto) {

        Logger.logDebug("토큰에러핸들러", "[dev][TokenErrorHandler][onSuccessRecoveringAuthorization] >> Session is recovered : dto = " + authDto.toString());

        AccountPreferences.setOAuthInfo(authDto);
        // Stamped before the replay loop, so any call that reaches enqueue within the next 1000 ms
        // runs at once instead of being added to the queue being iterated.
        lastRecoveryTime = System.currentTimeMillis();

        // 다시 초기화 (이걸 사용할 수 있게)
        state = 0;

        // 큐에 넣어둔 API 콜을 모두 재수행
        for (BaseApiCall apiCall : pendingRequests) {
            apiCall.execute();
        }

        // 큐 정리
        pendingRequests.clear();
    }

    // access/refresh token 을 갱신 요청
    protected void onTokenIssueRequired() {
        Logger.logDebug("dev", "[DEV][TokenErrorHandler][requestAuthorization] refreshToken 호출");

        // A successful refresh returns through TokenRecoveryCallback to
        // onSuccessRecoveringAuthorization; the handler itself is also registered as the refresh
        // callback.
        AuthRequestFactory.createRefreshToken(AccountPreferences.getRefreshToken())
                .setRefreshCallback(this)
                .setResponseHandler(new TokenRecoveryCallback(this))
                .execute();
    }

    public static TokenErrorHandler getInstance() {
        if (instance == null)
            instance = new TokenErrorHandler();

        return instance;
    }

    private void restartToIntro() {
        // 인트로 화면으로 재시작
        if (contextRef == null)
            return;

        Context context = contextRef.get();
        if (context == null)
            return;

        ComponentName component = new ComponentName(context.getPackageName(),
                "com.evdeto.vas.ui.intro.IntroActivity");
        // makeRestartActivityTask builds an intent that relaunches the task with the named intro
        // activity as its root.
        Intent intent = Intent.makeRestartActivityTask(component);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // GUI 에러 다이얼로그 표시
    private void showErrorDialog(int msgResId, Object... varArgs) {
        // Stops first, so the queue is dropped and later enqueue calls no longer start a refresh.
        stop();

        Context context = contextRef != null ? contextRef.get() : null;
        if (context != null) {
            String msg = context.getString(msgResId, varArgs);
            FatalDialog.show(context, msg);
        } else {
            Logger.reportError(new RuntimeException("Context is null"));
        }
    }

    // 핸들러가 작동을 시작함
    public void start() {
        Logger.logDebug("토큰에러핸들러", ">> start");

        // 다시 초기화 (이걸 사용할 수 있게)
        state = 0;

        // Calls queued while the handler was stopped are dropped here and never replayed.
        clearQueue();
    }

    // 핸들러가 작동을 멈춤
    public void stop() {
        Logger.logDebug("토큰에러핸들러", ">> stop");

        state = 2;
        clearQueue();
    }

    // ########
    // onError() 처리
    // ########

    @Override
    public void onServerError(int responseCode) {
        Logger.logDebug("dev", "[DEV][TokenErrorHandler][onServerError] .... 오류팝업 호출 : code : " + responseCode);

        Logger.logException(new RuntimeException("Server error: " + responseCode));
        showErrorDialog(R.string.server_error_message);
    }

    @Override
    public void onNetworkError() {
        Logger.logWarning("토큰에러핸들러", "Network Error");
        showErrorDialog(R.string.dialog_msg_network);
    }

    @Override
    public void onTimeOut() {
        Logger.logWarning("토큰에러핸들러", "Network TimeOut");
        showErrorDialog(R.string.dialog_msg_timeout);
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.logException(throwable);
        showErrorDialog(R.string.unknown_error_message);
    }

    @Override
    public void onUpdateRequired() {
        Logger.logException(new RuntimeException("App update is required while refresh tokens"));
        showErrorDialog(R.string.unknown_error_message);
    }

    @Override
    public void onSessionRestart() {
        // 계정 정보를 지우고 핸들러를 멈춘 뒤 인트로로 재시작
        AccountPreferences.clear();
        // Account data is cleared and the queue dropped before the relaunch, so no pending call is
        // replayed.
        stop();

        restartToIntro();
    }

    public void enqueue(OAuthApiCall call) {
        Logger.logDebug("토큰에러핸들러", ">> enqueue: " + call);

        // A stopped handler only logs here; the call is still queued below, but because state is
        // not 0 no refresh starts for it.
        if (state == 2)
            Logger.logDebug("토큰에러핸들러", " ! Stopped!");

        // 만일 직전에 access token 을 교체한 이후 1초 이내라면,
        // 새로운 accessToken 을 사용하는 것이 보장되므로 execute() 수행
        if (elapsedSinceRecovery() < 1000) {
            // Example: a token recovered 400 ms ago gives 400 < 1000, so the call runs directly
            // without queueing, even while stopped.
            call.execute();
            return;
        }

        pendingRequests.add(call);

        // Only the first call that arrives while ready triggers a refresh; calls that arrive
        // during state 1 wait in the queue for the replay.
        if (state == 0) {
            state = 1;
            onTokenIssueRequired();
        }
    }

    // token 재발행 과정에 사용할 context
    public void setContext(Context context) {
        // Replaces the reference only when none is held or it was collected, and always stores the
        // application context rather than the caller's.
        if (contextRef == null || contextRef.get() == null)
            contextRef = new WeakReference<>(context.getApplicationContext());
    }
}
