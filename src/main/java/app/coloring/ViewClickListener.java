/*
 * Stateless shared listener: every click, on any view, goes to
 * RejectBlacklistViewHolder.onRejectBlacklistClick with the clicked view.
 */
package app.coloring;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    public static final ViewClickListener instance = new ViewClickListener();

    /**
     * The private constructor leaves the static instance as the only one.
     */
    private ViewClickListener() {}

    @Override
    public final void onClick(View view) {
        RejectBlacklistViewHolder.onRejectBlacklistClick(view);
    }
}
