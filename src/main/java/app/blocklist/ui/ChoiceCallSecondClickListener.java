/*
 * On click, calls ChoiceCallSettingFragment.forwardOpenSetting with the fragment held since
 * construction and the clicked view.
 */
package app.blocklist.ui;

import android.view.View;

public final class ChoiceCallSecondClickListener implements View.OnClickListener {
    public final ChoiceCallSettingFragment presenter;

    public ChoiceCallSecondClickListener(ChoiceCallSettingFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        ChoiceCallSettingFragment.forwardOpenSetting(presenter, view);
    }
}
