/*
 * Base for plain fragments tied to a BaseViewModel, with the same lifecycle as BaseDialogFragment.
 * onAttach creates the view model, onCreate finds the DialogView delegate and subscribes relay
 * observers, and onActivityCreated runs initData() and then initViews(). Unlike the dialog base,
 * it tolerates a null view model, also relays secondaryResId as a toast with duration 1, and
 * exposes hideKeyboard() through a BaseActivity host. Static bridge methods let observer and
 * listener classes reach the private handlers. AlertDialogView operations are passed on to
 * DialogActions with this fragment as the first argument.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.Toast;

import app.mvp.AlertDialogView;
import app.mvp.DialogActions;
import app.mvp.DialogView;
import app.callback2.ValueConsumer;
import app.callback2.ValueMapper;
import app.util.Logger;

import androidx.fragment.app.Fragment;

import com.galtanor.vas.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * T is the view model type built by createViewModel() and observed from onCreate.
 */
public abstract class BaseFragment<T extends BaseViewModel> extends Fragment implements AlertDialogView {

    /**
     * Filled during field initialization via the overridden toString(), so it is the runtime
     * subclass's simple name.
     */
    protected final String logTag = toString();
    /**
     * Public so code outside the class can reach the view model directly. It stays null until onAttach
     * has run.
     */
    public T viewModel;
    /**
     * Held weakly so this fragment does not keep the delegate alive. It stays null when getContext() is not
     * a DialogView.
     */
    protected WeakReference<DialogView> viewDelegateRef;

    // Static entry points used by the observer and click listener classes.
    public static void bridgeNetworkError(BaseFragment fragment, Void event) {
        // The handlers are private, and code inside this class may call private members of any
        // instance, so these public statics are the only path from the observer and listener
        // classes to them.
        fragment.showNetworkError(event);
    }

    public static void bridgeServerError(BaseFragment fragment, Integer error) {
        // showServerError ignores the code, so every server error yields the same message.
        fragment.showServerError(error);
    }

    public static void bridgeUnknownError(BaseFragment fragment, Void event) {
        fragment.showUnknownError(event);
    }

    public static void bridgeUpdateRequired(BaseFragment fragment, Void update) {
        // Reaches onUpdateRequired, which only shows the update-required dialog.
        fragment.onUpdateRequired(update);
    }

    public static void bridgeToastRes(BaseFragment fragment, Integer messageRes) {
        // Picks the private one-argument overload, which passes duration 0.
        fragment.showToastRes(messageRes);
    }

    public static void bridgeDismissClick(BaseFragment fragment, DialogInterface dialog, int which) {
        fragment.onDismissClick(dialog, which);
    }

    public static void bridgeLoading(BaseFragment fragment, Boolean isLoading) {
        // A null Boolean throws NullPointerException when applyLoading unboxes it.
        fragment.applyLoading(isLoading);
    }

    public static void bridgeTimeoutError(BaseFragment fragment, Void event) {
        fragment.showTimeoutError(event);
    }

    public static void bridgeLongToastRes(BaseFragment fragment, Integer messageRes) {
        // Same path as bridgeToastRes except the duration argument becomes 1.
        fragment.showLongToastRes(messageRes);
    }

    public static void bridgeToast(BaseFragment fragment, String toast) {
        fragment.showToast(toast);
    }

    public static void bridgeConfirmDialog(BaseFragment fragment, String message) {
        fragment.showConfirmDialog(message);
    }

    /**
     * Called from onAttach. A null result is tolerated by observeViewModel(), which then subscribes
     * nothing.
     */
    protected abstract T createViewModel();

    /**
     * Runs from onActivityCreated before initViews(), so subclass views may rely on data prepared here.
     */
    protected abstract void initData();

    protected abstract void initViews();

    /**
     * Sets the weak reference only when getContext() is a DialogView. Otherwise asBaseView() keeps
     * returning null and a warning is logged.
     */
    private void initBaseViewDelegate() {
        if (getContext() instanceof DialogView) {
            // Only the context is held weakly; after it is collected, asBaseView() returns null
            // although viewDelegateRef is set.
            viewDelegateRef = new WeakReference<>((DialogView) getContext());
        } else {
            Logger.logWarning(logTag, " ! Failed to initBaseViewDelegator");
        }
    }

    /**
     * Ten channels are subscribed with this fragment as lifecycle owner. For example,
     * getErrorEvent goes to FragmentUnknownErrorObserver, which ends in showUnknownError, and
     * getUpdateRequiredEvent goes to FragmentUpdateRequiredObserver, which ends in
     * showUpdateRequired().
     */
    private void observeViewModel() {
        // This method is called only from onCreate, so a null view model at that moment means the
        // fragment never subscribes to any channel.
        if (viewModel == null) return;
        viewModel.getPrimaryResId().observe(this, new ToastResourceRelayObserver(this));
        // Absent from BaseDialogFragment; here secondaryResId values become toasts with duration
        // 1.
        viewModel.getSecondaryResId().observe(this, new LongToastResourceRelayObserver(this));
        viewModel.getStringMessage().observe(this, new MessageRelayObserver(this));
        viewModel.getLoadingState().observe(this, new ProgressRelayObserver(this));
        viewModel.getServerErrorCode().observe(this, new ServerErrorRelayObserver(this));
        viewModel.getNetworkErrorEvent().observe(this, new UnknownErrorRelayObserver(this));
        viewModel.getTimeoutEvent().observe(this, new NetworkErrorRelayObserver(this));
        viewModel.getErrorEvent().observe(this, new FragmentUnknownErrorObserver(this));
        viewModel.getTextEvent().observe(this, new DialogMessageRelayObserver(this));
        viewModel.getUpdateRequiredEvent().observe(this, new FragmentUpdateRequiredObserver(this));
    }

    /**
     * Keep this order: super.onActivityCreated first, then initData() before initViews().
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreate; a non-null result here is what allows observeViewModel() to
        // subscribe.
        viewModel = createViewModel();
    }

    /**
     * The delegate lookup and subscriptions happen after super.onCreate. Subscriptions only take effect
     * if onAttach already assigned viewModel.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged at error level under the tag [Fragment], for example FooFragment --> CREATED.
        Logger.logError("[Fragment]", this + " --> CREATED");
        initBaseViewDelegate();
        observeViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logError("[Fragment]", this + " --> DESTROYED");
    }

    @Override
    public String toString() {
        // getSimpleName() gives the runtime subclass, so logs name the concrete fragment.
        return this.getClass().getSimpleName();
    }

    @Override
    public DialogView asBaseView() {
        // Null when the delegate was never set and when its referent was collected.
        return viewDelegateRef != null ? viewDelegateRef.get() : null;
    }

    @Override
    public androidx.appcompat.app.AlertDialog showMessage(CharSequence message) {
        // From here through setLoading, each AlertDialogView operation passes this fragment first
        // to a DialogActions static, which holds the real behavior.
        return DialogActions.showMessageOnView(this, message);
    }

    @Override
    public androidx.appcompat.app.AlertDialog showLinkifiedMessage(CharSequence title, int checkedItem,
            DialogInterface.OnClickListener listener, List items) {
        return DialogActions.showLinkifiedMessageOnView(this, title, checkedItem, listener, items);
    }

    @Override
    public void dismissDialog() {
        DialogActions.dismissDialogOnView(this);
    }

    @Override
    public void showToast(String text, int duration) {
        DialogActions.showToastOnView(this, text, duration);
    }

    @Override
    public androidx.appcompat.app.AlertDialog showNotice(CharSequence message) {
        return DialogActions.showNoticeOnView(this, message);
    }

    @Override
    public void close() {
        DialogActions.closeOnView(this);
    }

    @Override
    public androidx.appcompat.app.AlertDialog showMessageRes(int messageRes) {
        return DialogActions.showMessageResOnView(this, messageRes);
    }

    @Override
    public void showUpdateRequired() {
        DialogActions.showUpdateRequiredOnView(this);
    }

    @Override
    public void showToastRes(int messageRes, int duration) {
        DialogActions.showToastResOnView(this, messageRes, duration);
    }

    @Override
    public void exitApp() {
        DialogActions.exitAppOnView(this);
    }

    @Override
    public void hideSoftKeyboard() {
        DialogActions.hideSoftKeyboardOnView(this);
    }

    @Override
    public androidx.appcompat.app.AlertDialog showTwoButtonDialog(CharSequence message, CharSequence positiveText,
            DialogInterface.OnClickListener positiveListener, CharSequence negativeText,
            DialogInterface.OnClickListener negativeListener) {
        return DialogActions.showTwoButtonDialogOnView(this, message, positiveText, positiveListener, negativeText,
                negativeListener);
    }

    @Override
    public androidx.appcompat.app.AlertDialog showSpannedDialog(Spanned message, CharSequence buttonText,
            DialogInterface.OnClickListener listener) {
        return DialogActions.showSpannedDialogOnView(this, message, buttonText, listener);
    }

    @Override
    public void showInView(ViewGroup container, int resId) {
        DialogActions.showInViewOnView(this, container, resId);
    }

    @Override
    public androidx.appcompat.app.AlertDialog showResTwoButtonDialog(CharSequence message, int positiveRes,
            DialogInterface.OnClickListener positiveListener, int negativeRes,
            DialogInterface.OnClickListener negativeListener) {
        return DialogActions.showResTwoButtonDialogOnView(this, message, positiveRes, positiveListener, negativeRes,
                negativeListener);
    }

    @Override
    public void runOnView(ValueConsumer viewDelegate) {
        DialogActions.runIfAttached(this, viewDelegate);
    }

    @Override
    public androidx.appcompat.app.AlertDialog applyToView(ValueMapper builderDelegate) {
        return DialogActions.applyIfAttached(this, builderDelegate);
    }

    @Override
    public void clearScreen() {
        DialogActions.clearScreenOnView(this);
    }

    @Override
    public void hideLoadingOverlay() {
        DialogActions.hideLoadingOverlayOnView(this);
    }

    @Override
    public androidx.appcompat.app.AlertDialog showConfirmDialog(CharSequence message, CharSequence buttonText,
            DialogInterface.OnClickListener listener) {
        return DialogActions.showConfirmDialogOnView(this, message, buttonText, listener);
    }

    @Override
    public void setLoading(boolean enabled) {
        DialogActions.setLoadingOnView(this, enabled);
    }

    /**
     * The only difference from showLongToastRes is the second argument: 0 here, 1 there. A
     * null messageRes throws on unboxing.
     */
    private void showToastRes(Integer messageRes) {
        showToastRes(messageRes, 0);
    }

    private void showLongToastRes(Integer messageRes) {
        showToastRes(messageRes, 1);
    }

    /**
     * The update-required event only shows the update-required dialog in this class.
     */
    private void onUpdateRequired(Void update) {
        showUpdateRequired();
    }

    private void showToast(String toast) {
        // Reached by bridgeToast; callers that need another duration use the public two-argument
        // overload.
        showToast(toast, Toast.LENGTH_SHORT);
    }

    private void applyLoading(Boolean isLoading) {
        // Unboxing a null Boolean throws; true clears the screen, false hides the loading overlay.
        if (isLoading) {
            clearScreen();
        } else {
            hideLoadingOverlay();
        }
    }

    private void showServerError(Integer error) {
        // The error code is ignored; each server error shows server_error_message.
        showMessageRes(R.string.server_error_message);
    }

    private void showNetworkError(Void event) {
        // The Void events carry no data; each of these three handlers shows only its fixed message
        // resource.
        showMessageRes(R.string.dialog_msg_network);
    }

    private void showTimeoutError(Void event) {
        showMessageRes(R.string.dialog_msg_timeout);
    }

    private void showUnknownError(Void event) {
        showMessageRes(R.string.unknown_error_message);
    }

    private void onDismissClick(DialogInterface dialog, int which) {
        // The dialog and which arguments are both ignored.
        dismissDialog();
    }

    /**
     * hideLoadingOverlay() runs before the confirm dialog is created, so it only acts on what was
     * already showing. The confirm button routes back through DialogClickListener.
     */
    private void showConfirmDialog(String message) {
        hideLoadingOverlay();
        // getString needs the fragment attached to a context when this runs.
        showConfirmDialog(message, getString(R.string.dialog_btn_confirm), new DialogClickListener(this));
    }

    /** Hides the soft keyboard through the host screen. */
    protected void hideKeyboard() {
        // instanceof is false for a null getActivity(), so a detached fragment, or a host that is
        // not a BaseActivity, gets no keyboard call.
        if (getActivity() instanceof app.ui.BaseActivity) {
            ((app.ui.BaseActivity<?>) getActivity()).hideKeyboard();
        }
    }
}
