/*
 * Adds two callback entry points and asBaseView to DialogView. The other methods repeat
 * DialogView's signatures with the same return types, so one set of implementations satisfies both
 * interfaces. showNotice and getContext are inherited without being redeclared.
 */
package app.mvp;

import android.content.DialogInterface;
import android.text.Spanned;
import android.text.util.Linkify;
import android.util.Pair;
import android.view.ViewGroup;

import app.callback2.ValueConsumer;
import app.callback2.ValueMapper;

import java.util.List;
import java.util.regex.Pattern;

/**
 * View that extends DialogView with two ways to run code on it. Most dialog methods here are
 * redeclared to return androidx.appcompat.app.AlertDialog.
 */
public interface AlertDialogView extends DialogView {

    /**
     * Hands the mapper a DialogView and returns the AlertDialog it produces. The raw
     * *DialogFunction mappers, such as ConfirmDialogFunction, take a DialogView and end in a
     * DialogActions call, so they fit here.
     */
    androidx.appcompat.app.AlertDialog applyToView(ValueMapper<DialogView, androidx.appcompat.app.AlertDialog> valueMapper);

    /**
     * The no-result counterpart of applyToView. The singleton actions, such as NetworkErrorAction,
     * cast their argument to DialogView and have this shape.
     */
    void runOnView(ValueConsumer<DialogView> valueConsumer);

    @Override
    androidx.appcompat.app.AlertDialog showMessageRes(int resId);

    @Override
    androidx.appcompat.app.AlertDialog showMessage(CharSequence message);

    /**
     * The int is named i here and the list is named list; DialogView calls them linkifyMask and
     * filters.
     */
    @Override
    androidx.appcompat.app.AlertDialog showLinkifiedMessage(CharSequence message, int i, DialogInterface.OnClickListener listener, List<Pair<Pattern, Linkify.TransformFilter>> list);

    @Override
    androidx.appcompat.app.AlertDialog showConfirmDialog(CharSequence title, CharSequence message, DialogInterface.OnClickListener listener);

    @Override
    androidx.appcompat.app.AlertDialog showTwoButtonDialog(CharSequence title, CharSequence message, DialogInterface.OnClickListener listener, CharSequence secondMessage, DialogInterface.OnClickListener listener2);

    @Override
    androidx.appcompat.app.AlertDialog showSpannedDialog(Spanned text, CharSequence title, DialogInterface.OnClickListener listener);

    @Override
    androidx.appcompat.app.AlertDialog showResTwoButtonDialog(CharSequence message, int resId, DialogInterface.OnClickListener positiveListener, int resId2, DialogInterface.OnClickListener negativeListener);

    @Override
    void showToast(String message, int duration);

    @Override
    void showInView(ViewGroup container, int layoutResId);

    @Override
    void dismissDialog();

    @Override
    void hideLoadingOverlay();

    /**
     * Returns a value typed as plain DialogView; which object it is depends on the implementation.
     */
    DialogView asBaseView();

    @Override
    void showToastRes(int messageRes, int duration);

    @Override
    void setLoading(boolean isLoading);

    @Override
    void hideSoftKeyboard();

    @Override
    void exitApp();

    @Override
    void showUpdateRequired();

    @Override
    void clearScreen();

    @Override
    void close();
}
