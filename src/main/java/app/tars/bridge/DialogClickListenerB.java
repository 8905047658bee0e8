/*
 * View click handler that passes each click on its view, together with the fragment given to the
 * constructor, to TarsDialSettingFragment.onDeleteImageAction.
 */
package app.tars.bridge;

import android.view.View;

import com.evdeto.vas.ui.service.tars.TarsDialSettingFragment;

public final class DialogClickListenerB implements View.OnClickListener {
    public final TarsDialSettingFragment dialog;

    public DialogClickListenerB(TarsDialSettingFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        TarsDialSettingFragment.onDeleteImageAction(dialog, view);
    }
}
