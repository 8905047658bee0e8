/*
 * Click listener that initViews sets on box030. A click runs onBoxClick, then onBox030, which
 * enables the change button and logs the box.
 */
package spam.settings;

import android.view.View;

public final class ArsCheckClickListener implements View.OnClickListener {
    public final SpamArsFragment fragment;

    public ArsCheckClickListener(SpamArsFragment spamARSSettingFragment) {
        this.fragment = spamARSSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        SpamArsFragment.onBoxClick(this.fragment, view);
    }
}
