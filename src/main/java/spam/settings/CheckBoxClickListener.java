/*
 * Click listener that initViews sets on box070. The click goes through onBox070Click to onBox070
 * and then toggleBox.
 */
package spam.settings;

import android.view.View;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final SpamArsFragment fragment;

    public CheckBoxClickListener(SpamArsFragment spamARSSettingFragment) {
        this.fragment = spamARSSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        SpamArsFragment.onBox070Click(this.fragment, view);
    }
}
