/*
 * Dialog click listener bound to one IntroActivity. Each click goes, with its dialog and button
 * index, to the static IntroActivity.onSimDialogClick.
 */
package app.intro.handlers;

import android.content.DialogInterface;

import com.evdeto.vas.ui.intro.IntroActivity;

public final class IntroExitClickListener implements DialogInterface.OnClickListener {
    public final IntroActivity activity;

    public IntroExitClickListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        IntroActivity.onSimDialogClick(this.activity, dialog, which);
    }
}
