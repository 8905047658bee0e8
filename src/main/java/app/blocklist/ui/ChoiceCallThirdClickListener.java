/*
 * On click, calls ChoiceCallSettingFragment.forwardBlockClick with the fragment captured at
 * construction and the clicked view.
 */
package app.blocklist.ui;

import android.view.View;

public final class ChoiceCallThirdClickListener implements View.OnClickListener {
    public final ChoiceCallSettingFragment presenter;

    public ChoiceCallThirdClickListener(ChoiceCallSettingFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        ChoiceCallSettingFragment.forwardBlockClick(presenter, view);
    }
}
