/*
 * Forwards clicks to AutoReplyActivity.onAutoReplyClick with the activity bound at construction
 * and the clicked View.
 */
package app.alvenix.callback;

import android.view.View;

import com.evdeto.vas.ui.service.alvenix.AutoReplyActivity;

public final class AutoReplyClickListener implements View.OnClickListener {
    public final AutoReplyActivity activity;

    public AutoReplyClickListener(AutoReplyActivity autoReplyActivity) {
        this.activity = autoReplyActivity;
    }

    @Override
    public final void onClick(View view) {
        AutoReplyActivity.onAutoReplyClick(this.activity, view);
    }
}
