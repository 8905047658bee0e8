/*
 * Dialog click listener that sends each click, with its dialog and button index, to the static
 * IntroActivity.onAirplaneDialogClick for the activity held here.
 */
package app.intro.handlers;

import android.content.DialogInterface;

import com.evdeto.vas.ui.intro.IntroActivity;

public final class IntroCancelClickListener implements DialogInterface.OnClickListener {
    public final IntroActivity activity;

    public IntroCancelClickListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        IntroActivity.onAirplaneDialogClick(this.activity, dialog, which);
    }
}
