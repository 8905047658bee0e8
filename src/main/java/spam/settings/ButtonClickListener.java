/*
 * Click listener that initViews sets on box080. The click goes through onBox080Click to onBox080
 * and then toggleBox.
 */
package spam.settings;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final SpamArsFragment fragment;

    public ButtonClickListener(SpamArsFragment spamARSSettingFragment) {
        this.fragment = spamARSSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        SpamArsFragment.onBox080Click(this.fragment, view);
    }
}
