/*
 * Dialog click listener bound to one IntroActivity. Each click is passed on with its dialog and
 * button index to the static IntroActivity.onClearSessionClick.
 */
package app.intro.handlers;

import android.content.DialogInterface;

import com.evdeto.vas.ui.intro.IntroActivity;

public final class IntroDialogPositiveListener implements DialogInterface.OnClickListener {
    public final IntroActivity activity;

    public IntroDialogPositiveListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        IntroActivity.onClearSessionClick(this.activity, dialog, which);
    }
}
