/*
 * On click, calls ChoiceCallSettingFragment.forwardAllowClick with the fragment captured at
 * construction and the clicked view.
 */
package app.blocklist.ui;

import android.view.View;

public final class ChoiceCallFirstClickListener implements View.OnClickListener {
    public final ChoiceCallSettingFragment presenter;

    public ChoiceCallFirstClickListener(ChoiceCallSettingFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        ChoiceCallSettingFragment.forwardAllowClick(presenter, view);
    }
}
