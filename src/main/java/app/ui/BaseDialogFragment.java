/*
 * Base for dialog fragments tied to a BaseViewModel. onAttach builds the view model through
 * createViewModel(). onCreate then finds the DialogView delegate in the context and subscribes
 * observers to the view model's event channels, and onActivityCreated runs the subclass's
 * initData() and then initViews(). Observer and click-listener objects call back in through the
 * public static bridge methods, which reach private handlers that turn each event into a toast, a
 * message dialog, a loading change or the update prompt. Every AlertDialogView operation is passed
 * on to a DialogActions static method, with this fragment as the first argument.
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

import com.galtanor.vas.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * T is the view model type that the subclass creates in createViewModel() and that this class
 * observes from onCreate on.
 */
public abstract class BaseDialogFragment<T extends BaseViewModel> extends androidx.fragment.app.DialogFragment
        implements AlertDialogView {

    /**
     * Set during field initialization through the overridden toString(), so it holds the runtime
     * subclass's simple name; a subclass named FooDialog gets the tag FooDialog.
     */
    protected final String logTag = toString();
    /**
     * Assigned in onAttach and read by observeViewModel() from onCreate, which the fragment
     * lifecycle runs after onAttach.
     */
    protected T viewModel;
    /**
     * Held weakly so this fragment does not keep the delegate alive. It stays null when getContext() is not
     * a DialogView.
     */
    protected WeakReference<DialogView> viewDelegateRef;

    // Static entry points used by the observer and click listener classes.
    public static void bridgeDismissClick(BaseDialogFragment fragment, DialogInterface dialog, int which) {
        // The bridges are public while the handlers are private, and code inside this class may
        // call private members of any instance, so outside classes reach the handlers only through
        // these statics. onDismissClick ignores dialog and which.
        fragment.onDismissClick(dialog, which);
    }

    public static void bridgeTimeoutError(BaseDialogFragment fragment, Void event) {
        fragment.showTimeoutError(event);
    }

    public static void bridgeNetworkError(BaseDialogFragment fragment, Void event) {
        fragment.showNetworkError(event);
    }

    public static void bridgeServerError(BaseDialogFragment fragment, Integer error) {
        // The code reaches showServerError, which ignores it and shows server_error_message for
        // every code.
        fragment.showServerError(error);
    }

    public static void bridgeLoading(BaseDialogFragment fragment, Boolean isLoading) {
        // A null Boolean throws NullPointerException when applyLoading unboxes it in its if.
        fragment.applyLoading(isLoading);
    }

    public static void bridgeToastRes(BaseDialogFragment fragment, Integer messageRes) {
        // Resolves to the private one-argument showToastRes(Integer), not the public two-argument
        // overload.
        fragment.showToastRes(messageRes);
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
        // Ends in showUpdateRequired(); the Void event carries no data.
        fragment.onFinish(event);
    }

    /**
     * Called from onAttach and stored in viewModel. It must not return null, because observeViewModel()
     * dereferences viewModel without a check.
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
            // Only the context is held weakly; once it is collected, asBaseView() returns null
            // even though viewDelegateRef is set.
            viewDelegateRef = new WeakReference<>((DialogView) getContext());
        } else {
            Logger.logWarning(logTag, " ! Failed to initBaseViewDelegator");
        }
    }

    /**
     * Nine channels are subscribed, each with this fragment as lifecycle owner and a new observer
     * wrapping it. BaseFragment also observes getSecondaryResId(), which this class does not.
     */
    private void observeViewModel() {
        viewModel.getPrimaryResId().observe(this, new ToastResourceObserver(this));
        viewModel.getStringMessage().observe(this, new DialogMessageObserver(this));
        viewModel.getLoadingState().observe(this, new LoadingVisibilityObserver(this));
        viewModel.getServerErrorCode().observe(this, new MessageResourceObserver(this));
        viewModel.getNetworkErrorEvent().observe(this, new TimeoutErrorObserver(this));
        viewModel.getTimeoutEvent().observe(this, new NetworkErrorObserver(this));
        viewModel.getErrorEvent().observe(this, new UpdateRequiredObserver(this));
        viewModel.getTextEvent().observe(this, new MessageObserver(this));
        viewModel.getUpdateRequiredEvent().observe(this, new FinishObserver(this));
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
        // A new view model is created on every attach; because onAttach precedes onCreate, it is
        // in place when observeViewModel() runs.
        viewModel = createViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lifecycle events are logged at error level under the tag [Fragment], for example
        // FooDialog --> CREATED.
        Logger.logError("[Fragment]", this + " --> CREATED");
        // The delegate lookup needs getContext(), which onAttach has already made available; the
        // subscriptions follow it.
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
        // getSimpleName() reports the runtime subclass, so logs and logTag name the concrete
        // dialog rather than BaseDialogFragment.
        return this.getClass().getSimpleName();
    }

    @Override
    public DialogView asBaseView() {
        // Null both when the delegate was never set and when its referent was collected; callers
        // must handle both cases.
        return viewDelegateRef != null ? viewDelegateRef.get() : null;
    }

    @Override
    public androidx.appcompat.app.AlertDialog showMessage(CharSequence message) {
        // From here through setLoading, each AlertDialogView operation passes this fragment first
        // to a DialogActions static, so the actual dialog, toast and loading behavior lives there.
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

    private void showToastRes(Integer messageRes) {
        // Passes the literal 0 as duration, while showToast(String) passes Toast.LENGTH_SHORT; a
        // null messageRes throws when unboxed to int.
        showToastRes(messageRes, 0);
    }

    private void showToast(String toast) {
        showToast(toast, Toast.LENGTH_SHORT);
    }

    private void applyLoading(Boolean isLoading) {
        // Unboxing a null Boolean throws here; true clears the screen and false hides the loading
        // overlay.
        if (isLoading) {
            clearScreen();
        } else {
            hideLoadingOverlay();
        }
    }

    private void showServerError(Integer error) {
        // The error code is ignored, so every server error shows the same resource string.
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
        // Both the dialog and the which index are ignored.
        dismissDialog();
    }

    /**
     * hideLoadingOverlay() runs before the confirm dialog is created, so it only acts on what was
     * already showing. The confirm button routes back through DialogConfirmClickListener.
     */
    private void showConfirmDialog(String message) {
        hideLoadingOverlay();
        // The button text is read through getString, which needs the fragment attached to a
        // context at this point.
        showConfirmDialog(message, getString(R.string.dialog_btn_confirm), new DialogConfirmClickListener(this));
    }

    /**
     * On this event only the update-required dialog is shown; nothing else happens.
     */
    private void onFinish(Void event) {
        showUpdateRequired();
    }
}
