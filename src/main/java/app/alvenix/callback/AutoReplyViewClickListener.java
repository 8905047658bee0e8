/*
 * Click listener that calls AutoReplyActivity.onAutoReplyViewClick with the stored activity and
 * the clicked View.
 */
package app.alvenix.callback;

import android.view.View;

import com.evdeto.vas.ui.service.alvenix.AutoReplyActivity;

public final class AutoReplyViewClickListener implements View.OnClickListener {
    public final AutoReplyActivity activity;

    public AutoReplyViewClickListener(AutoReplyActivity autoReplyActivity) {
        this.activity = autoReplyActivity;
    }

    @Override
    public final void onClick(View view) {
        AutoReplyActivity.onAutoReplyViewClick(this.activity, view);
    }
}
