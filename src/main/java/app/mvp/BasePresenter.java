/*
 * Holds one DialogView between attachView and detachView. Each error callback builds a
 * ValueConsumer action and passes it to invokeView, which applies it only while a view is
 * attached, so callbacks that arrive after detach are logged and dropped. The static show* helpers
 * are what those singleton actions call, and each puts one message or dialog on the view.
 * Access-token errors are queued on TokenErrorHandler instead of being shown.
 */
package app.mvp;

import android.content.Context;
import android.content.DialogInterface;

import com.galtanor.vas.R;

import app.callback2.ValueConsumer;
import app.util.Logger;
import apicall.AccessTokenErrorListener;
import apicall.OAuthApiCall;
import apicall.TokenErrorHandler;

public class BasePresenter<T extends DialogView> implements AccessTokenErrorListener {
    /**
     * Set from toString() during field initialization, so with Object's default the tag is class
     * name plus hash and differs per instance; a subclass override runs before the subclass's own
     * fields are set.
     */
    protected final String TAG = toString();

    /**
     * Null until attachView and again after detachView; getContext and invokeView both check it.
     */
    private T view;

    public static void showNetworkError(DialogView view) {
        showNetworkErrorDialog(view);
    }

    /**
     * The dialog and index are ignored; the signature is onClick's plus a leading view, so it can
     * back a DialogInterface.OnClickListener.
     */
    private static void dismissDialogOnClick(DialogView view, DialogInterface dialogInterface, int i) {
        view.dismissDialog();
    }

    public static void dismissOnClick(DialogView view, DialogInterface dialog, int which) {
        dismissDialogOnClick(view, dialog, which);
    }

    private static void showTimeoutDialog(DialogView view) {
        view.showMessageRes(R.string.dialog_msg_timeout);
    }

    public static void showTimeoutError(DialogView view) {
        showTimeoutDialog(view);
    }

    private static void showUpdateRequiredDialog(DialogView view) {
        view.showUpdateRequired();
    }

    public static void showUpdateRequiredAction(DialogView view) {
        showUpdateRequiredDialog(view);
    }

    private static void showUnknownErrorDialog(DialogView view) {
        view.showMessageRes(R.string.unknown_error_message);
    }

    public static void showUnknownError(DialogView view) {
        showUnknownErrorDialog(view);
    }

    /**
     * Hides the loading overlay first so it does not sit over the dialog. The throwable's message
     * is the first argument (a null message passes null), the confirm string is the second, and a
     * RetryClickListener holding the view is the listener.
     */
    private static void showErrorDialog(Throwable th, DialogView view) {
        view.hideLoadingOverlay();
        view.showConfirmDialog(th.getMessage(), view.getContext().getString(R.string.dialog_btn_confirm), new RetryClickListener(view));
    }

    public static void showErrorWithMessage(Throwable error, DialogView view) {
        showErrorDialog(error, view);
    }

    private static void showNetworkErrorDialog(DialogView view) {
        view.showMessageRes(R.string.dialog_msg_network);
    }

    private static void showServerErrorDialog(DialogView view) {
        view.showMessageRes(R.string.server_error_message);
    }

    public static void showServerError(DialogView view) {
        showServerErrorDialog(view);
    }

    /**
     * Returns null while no view is attached, so callers must handle null.
     */
    protected Context getContext() {
        T t = this.view;
        if (t != null) {
            return t.getContext();
        }
        return null;
    }

    public void attachView(T view) {
        Logger.logDebug(this.TAG, ">> attachView");
        this.view = view;
    }

    public void detachView() {
        Logger.logDebug(this.TAG, ">> detachView");
        this.view = null;
    }

    /**
     * Reads view once into a local, so the null check and the call use the same reference; a null
     * consumer or a detached view only logs an error.
     */
    public void invokeView(ValueConsumer<T> consumer) {
        T t = this.view;
        if (consumer == null || t == null) {
            Logger.logError(this.TAG, "!! invokeView ignored");
        } else {
            consumer.accept(t);
        }
    }

    @Override
    public void onAccessTokenError(OAuthApiCall apiCall) {
        // Shows nothing; the failed call is queued on the TokenErrorHandler singleton.
        TokenErrorHandler.getInstance().enqueue(apiCall);
    }

    /**
     * Unlike onError, this passes the throwable on to ErrorAction and does not record it through
     * logException.
     */
    public void onServiceError2(Throwable err) {
        Logger.logDebug(this.TAG, "[dev][BasePresenter] onServiceError() .... 오류팝업 호출");
        invokeView(new ErrorAction(err));
    }

    @Override
    public void onError(Throwable err) {
        // Records the full exception, then shows the generic unknown-error message whatever the
        // throwable was.
        Logger.logException(err);
        invokeView(UnknownErrorAction.INSTANCE);
    }

    @Override
    public void onNetworkError() {
        Logger.logWarning(this.TAG, "Network Error");
        invokeView(NetworkErrorAction.INSTANCE);
    }

    @Override
    public void onServerError(int errorCode) {
        Logger.logDebug(this.TAG, "[dev][BasePresenter] onServerError() .... 오류팝업 호출 : code =" + errorCode);
        // Wraps the code in a RuntimeException so it can go through logException, which takes a
        // throwable.
        Logger.logException(new RuntimeException("Server error: " + errorCode));
        invokeView(ServerErrorAction.INSTANCE);
    }

    @Override
    public void onTimeOut() {
        Logger.logWarning(this.TAG, "Network TimeOut");
        invokeView(TimeoutErrorAction.INSTANCE);
    }

    @Override
    public void onUpdateRequired() {
        // Only asks the view for the mandatory-update dialog (showUpdateRequired); nothing else.
        invokeView(UpdateRequiredAction.INSTANCE);
    }
}
