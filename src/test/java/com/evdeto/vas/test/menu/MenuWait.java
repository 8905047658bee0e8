package com.evdeto.vas.test.menu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evdeto.vas.Screens;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/** Waits for answers from the replacement server, and reads the dialog on top. */
final class MenuWait {
    private MenuWait() {}

    static boolean until(BooleanSupplier condition) {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try { Thread.sleep(40); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    static String message() {
        return ((android.widget.TextView) dialog().findViewById(com.galtanor.vas.R.id.message)).getText().toString();
    }

    static boolean shows(View root, String text) {
        for (String t : Screens.visibleTexts(root)) if (t.contains(text)) return true;
        return false;
    }

    static AlertDialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    /** Presses the app's dialog button: R.id.button2 yes, button1 no, button3 the single button. */
    static void press(int buttonId) {
        dialog().findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
