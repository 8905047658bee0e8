/*
 * Click listener that calls AutoReplyCustomFragment.onEditClick with the fragment given at
 * construction and the clicked View.
 */
package app.alvenix.callback;

import android.view.View;

import com.evdeto.vas.ui.service.alvenix.AutoReplyCustomFragment;

public final class AlveNixEditClickListener implements View.OnClickListener {
    public final AutoReplyCustomFragment fragment;

    public AlveNixEditClickListener(AutoReplyCustomFragment autoReplyCustomFragment) {
        this.fragment = autoReplyCustomFragment;
    }

    @Override
    public final void onClick(View view) {
        AutoReplyCustomFragment.onEditClick(this.fragment, view);
    }
}
