/*
 * Listener on the 080 check box; each click is forwarded to the fragment so it can recompute the
 * submit button's enabled state.
 */
package spam.settings;

import android.view.View;

public final class Box080Listener implements View.OnClickListener 
{
    public final SpamArsSettingFragment owner;

    public Box080Listener(SpamArsSettingFragment spamArsSettingFragment) {
        super();
        this.owner = spamArsSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        SpamArsSettingFragment.onBox080Click(this.owner, view);
    }
}
