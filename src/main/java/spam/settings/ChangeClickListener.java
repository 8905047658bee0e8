/*
 * Click listener for the change button. The click goes through onSave to saveRules, which
 * publishes the ticked codes.
 */
package spam.settings;

import android.view.View;

public final class ChangeClickListener implements View.OnClickListener {
    public final SpamArsFragment fragment;

    public ChangeClickListener(SpamArsFragment spamARSSettingFragment) {
        this.fragment = spamARSSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        SpamArsFragment.onSave(this.fragment, view);
    }
}
