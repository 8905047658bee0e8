/*
 * Base plain fragment for an MVP screen, with the same host-binding and presenter lifecycle as the
 * dialog variant. In onCreate it holds the context weakly as the DialogView host and attaches the
 * presenter from createPresenter, and in onDestroy it releases both in that order. Each show,
 * toast, loading and close call is handed to a DialogActions helper, which wraps it in an action
 * object and returns through applyToView or runOnView. Those hooks act only when asBaseView still
 * yields a host, so without one void calls do nothing and dialog calls return null.
 */
package app.mvp;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spanned;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.List;

import app.callback2.ValueConsumer;
import app.callback2.ValueMapper;
import app.util.Logger;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements AlertDialogView {
    /**
     * Assigned only in onCreate and cleared in onDestroy. The reference is weak, so get() may also
     * return null after the host context is collected.
     */
    protected WeakReference<DialogView> delegateRef;
    /**
     * Null before onCreate, after onDestroy, and whenever createPresenter returned null.
     */
    protected T presenter;
    /**
     * Built during construction through toString, which this class overrides to return the runtime
     * simple class name, so the tag names the concrete subclass.
     */
    protected final String tag = toString();

    private void initDelegate() {
        // When the host context is not a DialogView, delegateRef is left unset. Every view call from this
        // fragment then does nothing or returns null.
        if (getContext() instanceof DialogView) {
            this.delegateRef = new WeakReference<>((DialogView) getContext());
        } else {
            Logger.logWarning(this.tag, " ! Failed to initBaseViewDelegator");
        }
    }

    /**
     * Subclasses supply the presenter. A null result skips both attachView in onCreate and
     * detachView in onDestroy.
     */
    protected abstract T createPresenter();

    // Lifecycle callback: binds the host view and attaches the presenter.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logError("[Fragment]", this + " --> CREATED");
        // The host is captured before the presenter is attached, so view calls issued from
        // attachView onward can already reach it. The fragment is attached to its context by the
        // time onCreate runs.
        initDelegate();
        T createPresenter = createPresenter();
        this.presenter = createPresenter;
        if (createPresenter != null) {
            createPresenter.attachView(this);
        }
    }

    /**
     * Resolution point for every deferred action. It returns null if initDelegate found no
     * DialogView, after onDestroy, or when the weak reference has been cleared.
     */
    @Override
    public DialogView asBaseView() {
        WeakReference<DialogView> weakReference = this.delegateRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    /**
     * Show methods return the host's AlertDialog, or null when there is no host to build it.
     */
    @Override
    public androidx.appcompat.app.AlertDialog showMessage(CharSequence message) {
        return DialogActions.showMessageOnView(this, message);
    }

    @Override
    public androidx.appcompat.app.AlertDialog showMessageRes(int resId) {
        return DialogActions.showMessageResOnView(this, resId);
    }

    @Override
    public androidx.appcompat.app.AlertDialog showTwoButtonDialog(CharSequence positiveText, CharSequence message, DialogInterface.OnClickListener positiveListener, CharSequence negativeText, DialogInterface.OnClickListener negativeListener) {
        return DialogActions.showTwoButtonDialogOnView(this, positiveText, message, positiveListener, negativeText, negativeListener);
    }

    @Override
    public androidx.appcompat.app.AlertDialog showResTwoButtonDialog(CharSequence positiveText, int message, DialogInterface.OnClickListener positiveListener, int negativeText, DialogInterface.OnClickListener negativeListener) {
        return DialogActions.showResTwoButtonDialogOnView(this, positiveText, message, positiveListener, negativeText, negativeListener);
    }

    @Override
    public androidx.appcompat.app.AlertDialog showSpannedDialog(Spanned message, CharSequence positiveText, DialogInterface.OnClickListener positiveListener) {
        return DialogActions.showSpannedDialogOnView(this, message, positiveText, positiveListener);
    }

    @Override
    public androidx.appcompat.app.AlertDialog showConfirmDialog(CharSequence title, CharSequence message, DialogInterface.OnClickListener positiveListener) {
        return DialogActions.showConfirmDialogOnView(this, title, message, positiveListener);
    }

    @Override
    public androidx.appcompat.app.AlertDialog showLinkifiedMessage(CharSequence message, int resId, DialogInterface.OnClickListener l, List items) {
        return DialogActions.showLinkifiedMessageOnView(this, message, resId, l, items);
    }

    /**
     * showNotice takes a separate route: DialogActions.showNoticeOnView asks asBaseView itself
     * instead of going through applyToView.
     */
    @Override
    public androidx.appcompat.app.AlertDialog showNotice(CharSequence message) {
        return DialogActions.showNoticeOnView(this, message);
    }

    /**
     * Void methods below silently skip their action when no host is attached.
     */
    @Override
    public void showToast(String msg, int number) {
        DialogActions.showToastOnView(this, msg, number);
    }

    @Override
    public void exitApp() {
        DialogActions.exitAppOnView(this);
    }

    @Override
    public void showUpdateRequired() {
        DialogActions.showUpdateRequiredOnView(this);
    }

    @Override
    public void hideSoftKeyboard() {
        DialogActions.hideSoftKeyboardOnView(this);
    }

    @Override
    public void showToastRes(int messageRes, int duration) {
        DialogActions.showToastResOnView(this, messageRes, duration);
    }

    @Override
    public void setLoading(boolean show) {
        DialogActions.setLoadingOnView(this, show);
    }

    @Override
    public void dismissDialog() {
        DialogActions.dismissDialogOnView(this);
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
    public void close() {
        DialogActions.closeOnView(this);
    }

    @Override
    public void showInView(ViewGroup parent, int layout) {
        DialogActions.showInViewOnView(this, parent, layout);
    }

    /**
     * The *OnView helpers in DialogActions call back into these two methods. The host is looked up
     * at the moment of the call, not when the action object was built.
     */
    @Override
    public androidx.appcompat.app.AlertDialog applyToView(ValueMapper builderDelegate) {
        return DialogActions.applyIfAttached(this, builderDelegate);
    }

    @Override
    public void runOnView(ValueConsumer viewDelegate) {
        DialogActions.runIfAttached(this, viewDelegate);
    }

    /**
     * Also feeds the tag field and the CREATED and DESTROYED log lines.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    // Lifecycle callback: releases the host view and detaches the presenter.
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logError("[Fragment]", this + " --> DESTROYED");
        // The host is dropped before detachView, so anything the presenter triggers while
        // detaching becomes a no-op.
        this.delegateRef = null;
        T t = this.presenter;
        if (t != null) {
            t.detachView();
            // With the field cleared, a repeated onDestroy finds no presenter and skips
            // detachView.
            this.presenter = null;
        }
    }
}
