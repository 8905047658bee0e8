/*
 * Click listener that holds a string fixed at construction. It passes that string, the activity
 * and the clicked view to TermsDetailActivity.bridgeOnAgreeClick, so every click carries the same
 * text.
 */
package app.globalmenu.callbacks;

import android.view.View;

import com.evdeto.vas.ui.globalmenu.TermsDetailActivity;

public final class TermsDetailViewClickListener implements View.OnClickListener {
    public final TermsDetailActivity activity;
    public final String text;

    public TermsDetailViewClickListener(TermsDetailActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        TermsDetailActivity.bridgeOnAgreeClick(this.activity, this.text, view);
    }
}
