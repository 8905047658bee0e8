/*
 * View click handler that passes each click on its view, together with the fragment given to the
 * constructor, to TarsDialSettingFragment.onPlayTextAction.
 */
package app.tars.bridge;

import android.view.View;

import com.evdeto.vas.ui.service.tars.TarsDialSettingFragment;

public final class DialogClickListenerC implements View.OnClickListener {
    public final TarsDialSettingFragment dialog;

    public DialogClickListenerC(TarsDialSettingFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        TarsDialSettingFragment.onPlayTextAction(dialog, view);
    }
}
