package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.Toast;

import app.dialog.DialogSpec;
import app.dialog.PopupSpec;
import app.mvp.AlertDialogView;
import app.mvp.DialogActions;
import app.mvp.DialogView;
import app.util.Logger;

import com.galtanor.vas.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Base for dialog fragments driven by a BaseViewModel. Subclasses supply the view model and the
 * data and view setup. Every AlertDialogView call is delegated to DialogActions with this fragment
 * as the target.
 */
public abstract class BaseDialogFragment<T extends BaseViewModel> extends androidx.fragment.app.c_2
        implements AlertDialogView {

    /**
     * Computed once, during construction. toString() only uses getClass(), so this is the concrete
     * subclass's simple name, never "BaseDialogFragment".
     */
    protected final String logTag = toString();
    protected T viewModel;
    /**
     * Held weakly so this fragment does not keep the delegate alive. It stays null when d() is not
     * a DialogView.
     */
    protected WeakReference<DialogView> viewDelegateRef;

    // Static entry points used by the observer and click listener classes.
    public static void bridgeDismissClick(BaseDialogFragment fragment, DialogInterface dialog, int which) {
        // Listener and observer classes can reach the private handlers only through these bridges.
        // A null fragment throws NullPointerException.
        fragment.onDismissClick(dialog, which);
    }

    public static void bridgeTimeoutError(BaseDialogFragment fragment, Void event) {
        fragment.showTimeoutError(event);
    }

    public static void bridgeNetworkError(BaseDialogFragment fragment, Void event) {
        fragment.showNetworkError(event);
    }

    public static void bridgeServerError(BaseDialogFragment fragment, Integer error) {
        fragment.showServerError(error);
    }

    public static void bridgeLoading(BaseDialogFragment fragment, Boolean isLoading) {
        fragment.applyLoading(isLoading);
    }

    public static void bridgeMessageRes(BaseDialogFragment fragment, Integer messageRes) {
        fragment.showMessageRes(messageRes);
    }

    public static void bridgeConfirmDialog(BaseDialogFragment fragment, String message) {
        fragment.showConfirmDialog(message);
    }

    public static void bridgeToast(BaseDialogFragment fragment, String toast) {
        fragment.showToast(toast);
    }

    public static void bridgeUnknownError(BaseDialogFragment fragment, Void event) {
        fragment.showUnknownError(event);
    }

    public static void bridgeFinish(BaseDialogFragment fragment, Void event) {
        fragment.onFinish(event);
    }

    /**
     * Called from p3 and stored in viewModel. It must not return null, because observeViewModel()
     * dereferences viewModel without a check.
     */
    protected abstract T createViewModel();

    /**
     * Runs from m3 before initViews(), so subclass views may rely on data prepared here.
     */
    protected abstract void initData();

    protected abstract void initViews();

    /**
     * Sets the weak reference only when d() is a DialogView. Otherwise asBaseView() keeps
     * returning null and a warning is logged.
     */
    private void initBaseViewDelegate() {
        if (d() instanceof DialogView) {
            viewDelegateRef = new WeakReference<>((DialogView) d());
        } else {
            Logger.logWarning(logTag, " ! Failed to initBaseViewDelegator");
        }
    }

    /**
     * Passes this fragment and one relay observer to h() for each event stream. viewModel must
     * already be set here.
     */
    private void observeViewModel() {
        viewModel.getPrimaryResId().h(this, new ToastResourceObserver(this));
        viewModel.getStringMessage().h(this, new DialogMessageObserver(this));
        viewModel.getLoadingState().h(this, new LoadingVisibilityObserver(this));
        viewModel.getServerErrorCode().h(this, new MessageResourceObserver(this));
        viewModel.getNetworkErrorEvent().h(this, new TimeoutErrorObserver(this));
        viewModel.getTimeoutEvent().h(this, new NetworkErrorObserver(this));
        viewModel.getErrorEvent().h(this, new UpdateRequiredObserver(this));
        viewModel.getTextEvent().h(this, new MessageObserver(this));
        viewModel.getUpdateRequiredEvent().h(this, new FinishObserver(this));
    }

    /**
     * Keep this order: super.m3 first, then initData() before initViews().
     */
    @Override
    public void m3(Bundle savedInstanceState) {
        super.m3(savedInstanceState);
        initData();
        initViews();
    }

    /**
     * The view model is created here and nowhere else in this class.
     */
    @Override
    public void p3(Context context) {
        super.p3(context);
        viewModel = createViewModel();
    }

    /**
     * Requires viewModel to be set already, since observeViewModel() runs right after the delegate
     * lookup.
     */
    @Override
    public void s3(Bundle savedInstanceState) {
        super.s3(savedInstanceState);
        Logger.logError("[Fragment]", this + " --> CREATED");
        initBaseViewDelegate();
        observeViewModel();
    }

    @Override
    public void x3() {
        super.x3();
        Logger.logError("[Fragment]", this + " --> DESTROYED");
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }

    /**
     * Null when the delegate was never set or has already been collected.
     */
    @Override
    public DialogView asBaseView() {
        return viewDelegateRef != null ? viewDelegateRef.get() : null;
    }

    @Override
    public androidx.appcompat.app.b_2 showMessageDialog(CharSequence message) {
        return DialogActions.showMessageDialog(this, message);
    }

    @Override
    public androidx.appcompat.app.b_2 showChoiceDialog(CharSequence title, int checkedItem,
            DialogInterface.OnClickListener listener, List items) {
        return DialogActions.showChoiceDialog(this, title, checkedItem, listener, items);
    }

    @Override
    public void dismissDialog() {
        DialogActions.dismissDialog(this);
    }

    @Override
    public void showToast(String text, int duration) {
        DialogActions.showToast(this, text, duration);
    }

    @Override
    public androidx.appcompat.app.b_2 showDialog(DialogSpec spec) {
        return DialogActions.showDialog(this, spec);
    }

    @Override
    public void showPopup(PopupSpec spec) {
        DialogActions.showPopup(this, spec);
    }

    @Override
    public androidx.appcompat.app.b_2 showMessageDialog(int messageRes) {
        return DialogActions.showMessageDialog(this, messageRes);
    }

    @Override
    public void hideLoading() {
        DialogActions.hideLoading(this);
    }

    @Override
    public void setProgress2(int messageRes, int duration) {
        DialogActions.setProgress2(this, messageRes, duration);
    }

    @Override
    public void showEmptyView() {
        DialogActions.showEmptyView(this);
    }

    @Override
    public void hideEmptyView() {
        DialogActions.hideEmptyView(this);
    }

    @Override
    public androidx.appcompat.app.b_2 showTwoButtonDialog(CharSequence message, CharSequence positiveText,
            DialogInterface.OnClickListener positiveListener, CharSequence negativeText,
            DialogInterface.OnClickListener negativeListener) {
        return DialogActions.showTwoButtonDialog(this, message, positiveText, positiveListener, negativeText,
                negativeListener);
    }

    @Override
    public androidx.appcompat.app.b_2 showSpannedDialog(Spanned message, CharSequence buttonText,
            DialogInterface.OnClickListener listener) {
        return DialogActions.showSpannedDialog(this, message, buttonText, listener);
    }

    @Override
    public void showInContainer(ViewGroup container, int resId) {
        DialogActions.showInContainer(this, container, resId);
    }

    @Override
    public androidx.appcompat.app.b_2 showTwoButtonDialog(CharSequence message, int positiveRes,
            DialogInterface.OnClickListener positiveListener, int negativeRes,
            DialogInterface.OnClickListener negativeListener) {
        return DialogActions.showTwoButtonDialog(this, message, positiveRes, positiveListener, negativeRes,
                negativeListener);
    }

    @Override
    public void dismissAllDialogs() {
        DialogActions.dismissAllDialogs(this);
    }

    @Override
    public void clearScreen() {
        DialogActions.clearScreen(this);
    }

    @Override
    public void dismissAlert() {
        DialogActions.dismissAlert(this);
    }

    @Override
    public androidx.appcompat.app.b_2 showConfirmDialog(CharSequence message, CharSequence buttonText,
            DialogInterface.OnClickListener listener) {
        return DialogActions.showConfirmDialog(this, message, buttonText, listener);
    }

    @Override
    public void setTouchEnabled(boolean enabled) {
        DialogActions.setTouchEnabled(this, enabled);
    }

    /**
     * A null messageRes throws NullPointerException on unboxing. The second argument passed is
     * always 0.
     */
    private void showMessageRes(Integer messageRes) {
        setProgress2(messageRes, 0);
    }

    private void showToast(String toast) {
        showToast(toast, Toast.LENGTH_SHORT);
    }

    /**
     * A null isLoading throws NullPointerException on unboxing before either branch runs.
     */
    private void applyLoading(Boolean isLoading) {
        if (isLoading) {
            clearScreen();
        } else {
            dismissAlert();
        }
    }

    /**
     * The error code is ignored, so every server error shows the same message.
     */
    private void showServerError(Integer error) {
        showMessageDialog(R.string.server_error_message);
    }

    private void showNetworkError(Void event) {
        showMessageDialog(R.string.dialog_msg_network);
    }

    private void showTimeoutError(Void event) {
        showMessageDialog(R.string.dialog_msg_timeout);
    }

    private void showUnknownError(Void event) {
        showMessageDialog(R.string.unknown_error_message);
    }

    /**
     * The dialog and button index are ignored. Any click ends in dismissDialog().
     */
    private void onDismissClick(DialogInterface dialog, int which) {
        dismissDialog();
    }

    /**
     * dismissAlert() runs before the confirm dialog is created, so it only acts on what was
     * already showing. The confirm button routes back through DialogConfirmClickListener.
     */
    private void showConfirmDialog(String message) {
        dismissAlert();
        showConfirmDialog(message, T2(R.string.dialog_btn_confirm), new DialogConfirmClickListener(this));
    }

    /**
     * On this event only the loading state is hidden; nothing else happens.
     */
    private void onFinish(Void event) {
        hideLoading();
    }
}
