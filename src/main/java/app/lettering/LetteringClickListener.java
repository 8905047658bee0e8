/*
 * Adapts a view click to LetteringSettingFragment.onBasicDeleteButtonClick, passing the fragment
 * fixed at construction together with the clicked view.
 */
package app.lettering;

import android.view.View;

import com.evdeto.vas.ui.service.lettering.LetteringSettingFragment;

public final class LetteringClickListener implements View.OnClickListener {
    public final LetteringSettingFragment owner;
    public LetteringClickListener(LetteringSettingFragment owner) {
        this.owner = owner;
    }
    @Override public final void onClick(View view) {
        LetteringSettingFragment.onBasicDeleteButtonClick(owner, view);
    }
}
