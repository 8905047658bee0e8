/*
 * Radio group listener that passes the group and the newly checked button id, with the captured
 * activity, to TermsDetailActivity.bridgeOnRadioChecked. Android passes -1 as the id when the
 * selection is cleared.
 */
package app.globalmenu.callbacks;

import android.widget.RadioGroup;

import com.evdeto.vas.ui.globalmenu.TermsDetailActivity;

public final class TermsDetailCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final TermsDetailActivity activity;

    public TermsDetailCheckedChangeListener(TermsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        TermsDetailActivity.bridgeOnRadioChecked(this.activity, radioGroup, i);
    }
}
