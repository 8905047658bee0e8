/*
 * Static routing layer between views and their host DialogView. The *OnView methods take an
 * AlertDialogView, wrap the arguments in a ValueConsumer or ValueMapper object, and hand it to
 * runOnView or applyToView. The fragment bases route those to runIfAttached or applyIfAttached,
 * which resolve the host through asBaseView and call the object only when a host exists. The
 * object then calls an *Action method here, which calls the plain forwarder, which invokes the
 * matching method on the host. For example, setLoadingOnView(fragment, true) builds
 * BooleanAction(true) and, with a host attached, ends in host.setLoading(true).
 */
package app.mvp;

import android.content.DialogInterface;
import android.text.Spanned;
import android.view.ViewGroup;

import java.util.List;

import app.callback2.ValueConsumer;
import app.callback2.ValueMapper;

/**
 * There are no fields. Every method is static and works only on its arguments.
 */
public final class DialogActions {

    /**
     * Plain forwarders: each calls the same-named method on the DialogView it receives. A null
     * viewDelegate throws NullPointerException, so callers must pass a resolved host.
     */
    public static void dismissDialog(DialogView viewDelegate) {
        viewDelegate.dismissDialog();
    }

    public static void hideSoftKeyboard(DialogView viewDelegate) {
        viewDelegate.hideSoftKeyboard();
    }

    public static void setLoading(boolean show, DialogView viewDelegate) {
        viewDelegate.setLoading(show);
    }

    public static void showUpdateRequired(DialogView viewDelegate) {
        viewDelegate.showUpdateRequired();
    }

    public static void showToastRes(int messageRes, int duration, DialogView viewDelegate) {
        viewDelegate.showToastRes(messageRes, duration);
    }

    public static void hideLoadingOverlay(DialogView viewDelegate) {
        viewDelegate.hideLoadingOverlay();
    }

    public static void showToast(String text, int code, DialogView viewDelegate) {
        viewDelegate.showToast(text, code);
    }

    public static void showInView(ViewGroup parent, int layout, DialogView viewDelegate) {
        viewDelegate.showInView(parent, layout);
    }

    /**
     * The dialog-returning forwarders hand back whatever AlertDialog the host creates, unchanged.
     */
    public static androidx.appcompat.app.AlertDialog showMessageRes(int resId, DialogView viewDelegate) {
        return viewDelegate.showMessageRes(resId);
    }

    public static androidx.appcompat.app.AlertDialog showConfirmDialog(CharSequence title, CharSequence message, DialogInterface.OnClickListener listener, DialogView viewDelegate) {
        return viewDelegate.showConfirmDialog(title, message, listener);
    }

    public static void exitApp(DialogView viewDelegate) {
        viewDelegate.exitApp();
    }

    public static void clearScreen(DialogView viewDelegate) {
        viewDelegate.clearScreen();
    }

    public static void close(DialogView viewDelegate) {
        viewDelegate.close();
    }

    public static androidx.appcompat.app.AlertDialog showMessage(CharSequence message, DialogView viewDelegate) {
        return viewDelegate.showMessage(message);
    }

    public static androidx.appcompat.app.AlertDialog showSpannedDialog(Spanned message, CharSequence positiveText, DialogInterface.OnClickListener positiveListener, DialogView viewDelegate) {
        return viewDelegate.showSpannedDialog(message, positiveText, positiveListener);
    }

    public static androidx.appcompat.app.AlertDialog showLinkifiedMessage(CharSequence message, int resId, DialogInterface.OnClickListener l, List items, DialogView viewDelegate) {
        return viewDelegate.showLinkifiedMessage(message, resId, l, items);
    }

    public static androidx.appcompat.app.AlertDialog showTwoButtonDialog(CharSequence positiveText, CharSequence message, DialogInterface.OnClickListener positiveListener, CharSequence negativeText, DialogInterface.OnClickListener negativeListener, DialogView viewDelegate) {
        return viewDelegate.showTwoButtonDialog(positiveText, message, positiveListener, negativeText, negativeListener);
    }

    public static androidx.appcompat.app.AlertDialog showResTwoButtonDialog(CharSequence positiveText, int message, DialogInterface.OnClickListener positiveListener, int negativeText, DialogInterface.OnClickListener negativeListener, DialogView viewDelegate) {
        return viewDelegate.showResTwoButtonDialog(positiveText, message, positiveListener, negativeText, negativeListener);
    }

    /**
     * Action layer: each *Action method just calls the matching plain forwarder. These are the
     * entry points that the action objects call from accept or map.
     */
    public static void dismissDialogAction(DialogView viewDelegate) {
        dismissDialog(viewDelegate);
    }

    public static void hideSoftKeyboardAction(DialogView viewDelegate) {
        hideSoftKeyboard(viewDelegate);
    }

    public static androidx.appcompat.app.AlertDialog showMessageAction(CharSequence message, DialogView viewDelegate) {
        return showMessage(message, viewDelegate);
    }

    public static void showToastResAction(int messageRes, int duration, DialogView viewDelegate) {
        showToastRes(messageRes, duration, viewDelegate);
    }

    public static void setLoadingAction(boolean show, DialogView viewDelegate) {
        setLoading(show, viewDelegate);
    }

    public static void showUpdateRequiredAction(DialogView viewDelegate) {
        showUpdateRequired(viewDelegate);
    }

    public static void showToastAction(String text, int code, DialogView viewDelegate) {
        showToast(text, code, viewDelegate);
    }

    public static void showInViewAction(ViewGroup parent, int layout, DialogView viewDelegate) {
        showInView(parent, layout, viewDelegate);
    }

    public static void closeAction(DialogView viewDelegate) {
        close(viewDelegate);
    }

    public static void exitAppAction(DialogView viewDelegate) {
        exitApp(viewDelegate);
    }

    public static void clearScreenAction(DialogView viewDelegate) {
        clearScreen(viewDelegate);
    }

    public static void hideLoadingOverlayAction(DialogView viewDelegate) {
        hideLoadingOverlay(viewDelegate);
    }

    public static androidx.appcompat.app.AlertDialog showMessageResAction(int resId, DialogView viewDelegate) {
        return showMessageRes(resId, viewDelegate);
    }

    public static androidx.appcompat.app.AlertDialog showConfirmDialogAction(CharSequence title, CharSequence message, DialogInterface.OnClickListener listener, DialogView viewDelegate) {
        return showConfirmDialog(title, message, listener, viewDelegate);
    }

    public static androidx.appcompat.app.AlertDialog showLinkifiedMessageAction(CharSequence message, int resId, DialogInterface.OnClickListener l, List items, DialogView viewDelegate) {
        return showLinkifiedMessage(message, resId, l, items, viewDelegate);
    }

    public static androidx.appcompat.app.AlertDialog showTwoButtonDialogAction(CharSequence positiveText, CharSequence message, DialogInterface.OnClickListener positiveListener, CharSequence negativeText, DialogInterface.OnClickListener negativeListener, DialogView viewDelegate) {
        return showTwoButtonDialog(positiveText, message, positiveListener, negativeText, negativeListener, viewDelegate);
    }

    public static androidx.appcompat.app.AlertDialog showResTwoButtonDialogAction(CharSequence positiveText, int message, DialogInterface.OnClickListener positiveListener, int negativeText, DialogInterface.OnClickListener negativeListener, DialogView viewDelegate) {
        return showResTwoButtonDialog(positiveText, message, positiveListener, negativeText, negativeListener, viewDelegate);
    }

    public static androidx.appcompat.app.AlertDialog showSpannedDialogAction(Spanned message, CharSequence positiveText, DialogInterface.OnClickListener positiveListener, DialogView viewDelegate) {
        return showSpannedDialog(message, positiveText, positiveListener, viewDelegate);
    }

    /**
     * The message is wrapped in a MessageDialogFunction. The result is the host's dialog, or null
     * when applyToView finds no host.
     */
    public static androidx.appcompat.app.AlertDialog showMessageOnView(AlertDialogView alertView, CharSequence message) {
        return alertView.applyToView(new MessageDialogFunction(message));
    }

    /**
     * ShowAction's accept ends in dismissDialog on the host.
     */
    public static void dismissDialogOnView(AlertDialogView alertView) {
        alertView.runOnView(ShowAction.INSTANCE);
    }

    public static void hideSoftKeyboardOnView(AlertDialogView alertView) {
        // HideSoftKeyboardAction ends in hideSoftKeyboard on the host.
        alertView.runOnView(HideSoftKeyboardAction.INSTANCE);
    }

    /**
     * The two ints travel together in a ViewIntPairAction handed to runOnView.
     */
    public static void showToastResOnView(AlertDialogView alertView, int messageRes, int duration) {
        alertView.runOnView(new ViewIntPairAction(messageRes, duration));
    }

    /**
     * BooleanAction carries the flag, and the host's setLoading receives it unchanged.
     */
    public static void setLoadingOnView(AlertDialogView alertView, boolean show) {
        alertView.runOnView(new BooleanAction(show));
    }

    public static void showUpdateRequiredOnView(AlertDialogView alertView) {
        // ShowUpdateRequiredAction ends in showUpdateRequired on the host.
        alertView.runOnView(ShowUpdateRequiredAction.INSTANCE);
    }

    /**
     * StringIntAction carries the text and number through to the host's showToast.
     */
    public static void showToastOnView(AlertDialogView alertView, String msg, int number) {
        alertView.runOnView(new StringIntAction(msg, number));
    }

    /**
     * ViewGroupAction keeps the container and layout id until a host is resolved.
     */
    public static void showInViewOnView(AlertDialogView alertView, ViewGroup parent, int layout) {
        alertView.runOnView(new ViewGroupAction(parent, layout));
    }

    /**
     * StopAction's accept ends in close on the host.
     */
    public static void closeOnView(AlertDialogView alertView) {
        alertView.runOnView(StopAction.INSTANCE);
    }

    public static void exitAppOnView(AlertDialogView alertView) {
        // ExitAppAction ends in exitApp on the host.
        alertView.runOnView(ExitAppAction.INSTANCE);
    }

    /** Shows the host's notice dialog; null when no host is held. */
    public static androidx.appcompat.app.AlertDialog showNoticeOnView(AlertDialogView alertView, CharSequence message) {
        // Reads asBaseView itself rather than passing a mapper to applyToView.
        DialogView host = alertView.asBaseView();
        return host != null ? host.showNotice(message) : null;
    }

    /**
     * ClearScreenAction goes through runOnView, so it runs only with a host attached.
     */
    public static void clearScreenOnView(AlertDialogView alertView) {
        alertView.runOnView(ClearScreenAction.INSTANCE);
    }

    public static void hideLoadingOverlayOnView(AlertDialogView alertView) {
        // HideLoadingOverlayAction ends in hideLoadingOverlay on the host.
        alertView.runOnView(HideLoadingOverlayAction.INSTANCE);
    }

    /**
     * The resource id is wrapped in a ViewIntFunction for applyToView.
     */
    public static androidx.appcompat.app.AlertDialog showMessageResOnView(AlertDialogView alertView, int resId) {
        return alertView.applyToView(new ViewIntFunction(resId));
    }

    /**
     * The title, message and listener are packed into a ConfirmDialogFunction. The dialog is
     * returned only if applyToView finds a host.
     */
    public static androidx.appcompat.app.AlertDialog showConfirmDialogOnView(AlertDialogView alertView, CharSequence title, CharSequence message, DialogInterface.OnClickListener positiveListener) {
        return alertView.applyToView(new ConfirmDialogFunction(title, message, positiveListener));
    }

    /**
     * The message, resource id, listener and list are packed into a ListDialogFunction for
     * applyToView.
     */
    public static androidx.appcompat.app.AlertDialog showLinkifiedMessageOnView(AlertDialogView alertView, CharSequence message, int resId, DialogInterface.OnClickListener l, List items) {
        return alertView.applyToView(new ListDialogFunction(message, resId, l, items));
    }

    /**
     * AlertDialogAction keeps all five arguments and later calls showTwoButtonDialogAction with
     * the resolved host.
     */
    public static androidx.appcompat.app.AlertDialog showTwoButtonDialogOnView(AlertDialogView alertView, CharSequence positiveText, CharSequence message, DialogInterface.OnClickListener positiveListener, CharSequence negativeText, DialogInterface.OnClickListener negativeListener) {
        return alertView.applyToView(new AlertDialogAction(positiveText, message, positiveListener, negativeText, negativeListener));
    }

    /**
     * The resource-based variant wraps its mixed text and id arguments in a
     * TwoButtonDialogFunction.
     */
    public static androidx.appcompat.app.AlertDialog showResTwoButtonDialogOnView(AlertDialogView alertView, CharSequence positiveText, int message, DialogInterface.OnClickListener positiveListener, int negativeText, DialogInterface.OnClickListener negativeListener) {
        return alertView.applyToView(new TwoButtonDialogFunction(positiveText, message, positiveListener, negativeText, negativeListener));
    }

    /**
     * The spanned message, button text and listener travel in a SpannedDialogFunction.
     */
    public static androidx.appcompat.app.AlertDialog showSpannedDialogOnView(AlertDialogView alertView, Spanned message, CharSequence positiveText, DialogInterface.OnClickListener positiveListener) {
        return alertView.applyToView(new SpannedDialogFunction(message, positiveText, positiveListener));
    }

    // Runs the action only while a host view is attached.
    public static void runIfAttached(AlertDialogView alertView, ValueConsumer viewDelegate) {
        // asBaseView is read once, so the host passed to accept is the same one that was checked,
        // even if the weak reference clears in between.
        DialogView baseView = alertView.asBaseView();
        if (baseView != null) {
            viewDelegate.accept(baseView);
        }
    }

    // Returns null when no host view is attached.
    public static androidx.appcompat.app.AlertDialog applyIfAttached(AlertDialogView alertView, ValueMapper builderDelegate) {
        // As in runIfAttached, the host is resolved once and reused for both the check and the map
        // call.
        DialogView baseView = alertView.asBaseView();
        if (baseView != null) {
            // The result of map is cast to AlertDialog. A mapper that returns some other non-null
            // type throws ClassCastException here.
            return (androidx.appcompat.app.AlertDialog) builderDelegate.map(baseView);
        }
        return null;
    }
}
