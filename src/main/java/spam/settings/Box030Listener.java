/*
 * Listener attached to the 030 check box; each click goes to the owning fragment, which rechecks
 * whether any box is checked and enables submit to match.
 */
package spam.settings;

import android.view.View;

public final class Box030Listener implements View.OnClickListener
{
    public final SpamArsSettingFragment owner;

    public Box030Listener(SpamArsSettingFragment spamArsSettingFragment) {
        super();
        this.owner = spamArsSettingFragment;
    }

    @Override /* android.view.View$OnClickListener */
    public final void onClick(View view) {
        SpamArsSettingFragment.onBox030Click(this.owner, view);
    }
}
