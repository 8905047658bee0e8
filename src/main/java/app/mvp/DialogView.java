/*
 * BasePresenter keeps an implementation between attachView and detachView and reaches it through
 * invokeView. Every action and dialog-function class here casts its argument to this type before
 * calling DialogActions or BasePresenter helpers.
 */
package app.mvp;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.util.Linkify;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Contract for views that presenters drive. Most show methods return androidx.appcompat.app.AlertDialog.
 */
public interface DialogView {
    void close();
    /**
     * BasePresenter.getContext returns this, and showErrorDialog reads the confirm-button string
     * through it.
     */
    Context getContext();
    void showInView(ViewGroup parent, int layoutResId);
    void hideSoftKeyboard();
    void exitApp();
    void showUpdateRequired();
    /**
     * Shows the string resource messageRes as a toast for the given duration.
     */
    void showToastRes(int messageRes, int duration);
    void setLoading(boolean loading);
    void showToast(String message, int duration);
    void hideLoadingOverlay();
    void dismissDialog();
    AlertDialog showNotice(CharSequence message);
    AlertDialog showMessage(CharSequence message);
    AlertDialog showMessageRes(int resId);
    /**
     * BasePresenter's error dialog passes the throwable's message as title and the confirm string
     * as button.
     */
    AlertDialog showConfirmDialog(CharSequence title, CharSequence button, DialogInterface.OnClickListener listener);
    AlertDialog showTwoButtonDialog(CharSequence message, CharSequence positiveButton, DialogInterface.OnClickListener positiveListener, CharSequence negativeButton, DialogInterface.OnClickListener negativeListener);
    /**
     * The button labels here are string resource ids, whereas showTwoButtonDialog takes the label
     * text itself.
     */
    AlertDialog showResTwoButtonDialog(CharSequence message, int positiveButtonRes, DialogInterface.OnClickListener positiveListener, int negativeButtonRes, DialogInterface.OnClickListener negativeListener);
    AlertDialog showSpannedDialog(Spanned spanned, CharSequence buttonText, DialogInterface.OnClickListener listener);
    /**
     * The list pairs a regex Pattern with a Linkify.TransformFilter.
     */
    AlertDialog showLinkifiedMessage(CharSequence message, int linkifyMask, DialogInterface.OnClickListener listener, List<Pair<Pattern, Linkify.TransformFilter>> filters);

    void clearScreen();
}
