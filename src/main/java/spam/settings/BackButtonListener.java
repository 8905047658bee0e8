/*
 * Click listener for the settings screen's left button; each click is passed with its view to the
 * owning fragment, which runs the activity's back handling.
 */
package spam.settings;

import android.view.View;

public final class BackButtonListener implements View.OnClickListener 
{
    /**
     * Fragment whose static bridge receives every click; fixed at construction.
     */
    public final SpamArsSettingFragment owner;

    public BackButtonListener(SpamArsSettingFragment spamArsSettingFragment) {
        super();
        this.owner = spamArsSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        SpamArsSettingFragment.onBackButtonClick(this.owner, view);
    }
}
