/*
 * Listener on the 050 check box; each click is forwarded to the fragment so it can recompute the
 * submit button's enabled state.
 */
package spam.settings;

import android.view.View;

public final class Box050Listener implements View.OnClickListener
{
    public final SpamArsSettingFragment owner;

    public Box050Listener(SpamArsSettingFragment spamArsSettingFragment) {
        super();
        this.owner = spamArsSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        SpamArsSettingFragment.onBox050Click(this.owner, view);
    }
}
