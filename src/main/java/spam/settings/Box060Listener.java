/*
 * Listener attached to the 060 check box; each click goes to the owning fragment, which rechecks
 * whether any box is checked and enables submit to match.
 */
package spam.settings;

import android.view.View;

public final class Box060Listener implements View.OnClickListener
{
    public final SpamArsSettingFragment owner;

    public Box060Listener(SpamArsSettingFragment spamArsSettingFragment) {
        super();
        this.owner = spamArsSettingFragment;
    }

    @Override /* android.view.View$OnClickListener */
    public final void onClick(View view) {
        SpamArsSettingFragment.onBox060Click(this.owner, view);
    }
}
