/*
 * Click listener that initViews sets on box060. onBox050Click calls onBox060, so the click toggles
 * and logs box060.
 */
package spam.settings;

import android.view.View;

public final class Box060ClickListener implements View.OnClickListener {
    public final SpamArsFragment fragment;

    public Box060ClickListener(SpamArsFragment spamARSSettingFragment) {
        this.fragment = spamARSSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        SpamArsFragment.onBox050Click(this.fragment, view);
    }
}
