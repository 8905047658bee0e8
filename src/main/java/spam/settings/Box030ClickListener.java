/*
 * Click listener that initViews sets on box050. onBox030Click calls onBox050, so the click toggles
 * and logs box050.
 */
package spam.settings;

import android.view.View;

public final class Box030ClickListener implements View.OnClickListener {
    public final SpamArsFragment fragment;

    public Box030ClickListener(SpamArsFragment spamARSSettingFragment) {
        this.fragment = spamARSSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        SpamArsFragment.onBox030Click(this.fragment, view);
    }
}
