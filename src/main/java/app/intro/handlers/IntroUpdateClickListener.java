/*
 * Dialog click listener that captures both an IntroActivity and an AppVersionDto at construction.
 * On a click, IntroActivity.onUpdateDialogOk receives that version data along with the dialog and
 * the button index.
 */
package app.intro.handlers;

import android.content.DialogInterface;

import com.evdeto.vas.model.remote.dto.AppVersionDto;
import com.evdeto.vas.ui.intro.IntroActivity;

public final class IntroUpdateClickListener implements DialogInterface.OnClickListener {
    public final IntroActivity activity;
    public final AppVersionDto appVersion;

    public IntroUpdateClickListener(IntroActivity activity, AppVersionDto appVersion) {
        this.activity = activity;
        this.appVersion = appVersion;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        IntroActivity.onUpdateDialogOk(this.activity, this.appVersion, dialog, which);
    }
}
