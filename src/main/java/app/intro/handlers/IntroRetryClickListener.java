/*
 * Dialog click listener that passes each click, with its dialog and button index, to the static
 * IntroActivity.closeAppClick for the activity held here.
 */
package app.intro.handlers;

import android.content.DialogInterface;

import com.evdeto.vas.ui.intro.IntroActivity;

public final class IntroRetryClickListener implements DialogInterface.OnClickListener {
    public final IntroActivity activity;

    public IntroRetryClickListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        IntroActivity.closeAppClick(this.activity, dialog, which);
    }
}
