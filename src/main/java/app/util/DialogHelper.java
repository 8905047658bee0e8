/*
 * Builds AlertDialogs from a shared custom layout with either one button or two buttons. Each
 * button gets a Neutral, Negative or PositiveClickListener object, and that object calls back into
 * the matching handle method here. The click path logs the button label, calls the caller's
 * DialogInterface listener with the matching BUTTON_ constant, and then dismisses the dialog. Both
 * show methods return the shown dialog, or null without showing anything when the context is null.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galtanor.vas.R;

import java.util.List;
import java.util.regex.Pattern;

public class DialogHelper {
    /**
     * The three public handlers are the entry points the listener classes call, and each forwards
     * to its private dispatch method; the view argument is passed along but never read.
     */
    public static void handleNeutralClick(Button button, DialogInterface.OnClickListener listener, AlertDialog alertDialog, View view){
        dispatchNeutral(button, listener, alertDialog, view);
    }

    public static void handlePositiveClick(Button button, DialogInterface.OnClickListener listener, AlertDialog alertDialog, View view){
        dispatchPositive(button, listener, alertDialog, view);
    }

    public static void handleNegativeClick(Button button, DialogInterface.OnClickListener listener, AlertDialog alertDialog, View view){
        dispatchNegative(button, listener, alertDialog, view);
    }

    /**
     * The caller's listener runs before dismiss, so it still sees the dialog showing. The listener
     * must be non-null, or the call throws and the dialog stays open.
     */
    private static void dispatchNeutral(Button button, DialogInterface.OnClickListener listener, AlertDialog alertDialog, View view){
        Logger.logError("Dialog", " >> Click: " + button.getText());
        listener.onClick(alertDialog, DialogInterface.BUTTON_NEUTRAL);
        alertDialog.dismiss();
    }

    /**
     * Same sequence as the neutral case, but it reports BUTTON_NEGATIVE.
     */
    private static void dispatchNegative(Button button, DialogInterface.OnClickListener listener, AlertDialog alertDialog, View view){
        Logger.logError("Dialog", " >> Click: " + button.getText());
        listener.onClick(alertDialog, DialogInterface.BUTTON_NEGATIVE);
        alertDialog.dismiss();
    }

    /**
     * Same sequence again, but it reports BUTTON_POSITIVE.
     */
    private static void dispatchPositive(Button button, DialogInterface.OnClickListener listener, AlertDialog alertDialog, View view){
        Logger.logError("Dialog", " >> Click: " + button.getText());
        listener.onClick(alertDialog, DialogInterface.BUTTON_POSITIVE);
        alertDialog.dismiss();
    }

    /**
     * Flattens a message for a single log line, so "Line one\nLine two" becomes "Line one Line
     * two". Null or empty input gives "". Only '\n' is replaced, so any '\r' characters stay.
     */
    private static String toSingleLine(CharSequence message) {
        if (TextUtils.isEmpty(message)) {
            return "";
        }

        return message.toString().replaceAll("\n", " ");
    }

    /**
     * Shows a message whose text can contain links, with one visible button (button3). A null
     * context is logged as a warning and returns null.
     */
    public static AlertDialog showLinkifiedDialog(Context context, CharSequence message, CharSequence buttonText, DialogInterface.OnClickListener listener, List<Pair<Pattern, Linkify.TransformFilter>> patterns, boolean cancelable) {
        if (context == null) {
            Logger.logWarning("Dialog", " !! Failed to show dialog<" + toSingleLine(message) + ">: context is null");
            return null;
        } else {
            Logger.logError("Dialog", ">> showDialog(1): " + toSingleLine(message));
        }
        View root = View.inflate(context, R.layout.dialog_fragment_alert, null);

        AlertDialog alertDialog = new AlertDialog.Builder(context).setView(root).setCancelable(cancelable).create();
        // Makes the window's decor background transparent, so only the inflated layout's own
        // background is visible.
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        TextView textView = root.findViewById(R.id.message);
        textView.setText(message);
        // A null list leaves the text plain. Otherwise each pair is applied in list order, with
        // first as the pattern and second as the transform filter. No match filter is given, so
        // every match becomes a link.
        if (patterns != null){
            for (Pair<Pattern, Linkify.TransformFilter> item: patterns){
                Linkify.addLinks(textView, item.first, null, null, item.second);
            }
        }

        Button button = root.findViewById(R.id.button3);
        button.setVisibility(View.VISIBLE);
        button.setText(buttonText);
        // The click listener holds this dialog, so a click both notifies the caller and dismisses
        // the dialog.
        button.setOnClickListener(new NeutralClickListener(button, listener, alertDialog));

        alertDialog.show();
        return alertDialog;
    }

    /**
     * Shows a message, an optional sub-message and two buttons. A null context is logged through
     * logError and returns null.
     */
    public static AlertDialog showTwoButtonDialog(Context context, CharSequence message, CharSequence subMessage, CharSequence positiveText, DialogInterface.OnClickListener positiveClickListener, CharSequence negativeText, DialogInterface.OnClickListener negativeClickListener, boolean cancelable) {
        if (context == null) {
            Logger.logError("Dialog", " !! Failed to show dialog<" + toSingleLine(message) + ">: context is null");
            return null;
        } else {
            Logger.logError("Dialog", ">> showDialog(2): " + toSingleLine(message));
        }
        View root = View.inflate(context, R.layout.dialog_fragment_alert, null);

        AlertDialog alertDialog = new AlertDialog.Builder(context).setView(root).setCancelable(cancelable).create();
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        TextView textView = root.findViewById(R.id.message);

        textView.setText(message);
        // When subMessage is null or empty, the sub_message view keeps whatever visibility the
        // layout gives it.
        if (!TextUtils.isEmpty(subMessage)) {
            ((TextView) root.findViewById(R.id.sub_message)).setText(subMessage);
            root.findViewById(R.id.sub_message).setVisibility(View.VISIBLE);
        }

        // In this layout, button1 carries the negative text and listener and button2 the positive
        // ones.
        Button button = root.findViewById(R.id.button1);
        button.setVisibility(View.VISIBLE);
        button.setText(negativeText);
        button.setOnClickListener(new NegativeClickListener(button, negativeClickListener, alertDialog));

        button = root.findViewById(R.id.button2);
        button.setVisibility(View.VISIBLE);
        button.setText(positiveText);
        button.setOnClickListener(new PositiveClickListener(button, positiveClickListener, alertDialog));

        alertDialog.show();
        return alertDialog;
    }
}
