/*
 * View click handler that passes each click on its view, together with the fragment given to the
 * constructor, to TarsDialSettingFragment.onGalleryAction.
 */
package app.tars.bridge;

import android.view.View;

import com.evdeto.vas.ui.service.tars.TarsDialSettingFragment;

public final class DialogClickListenerA implements View.OnClickListener {
    public final TarsDialSettingFragment dialog;

    public DialogClickListenerA(TarsDialSettingFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        TarsDialSettingFragment.onGalleryAction(dialog, view);
    }
}
