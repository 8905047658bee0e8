/*
 * A click listener that passes its SearchActivity and the clicked view to SearchActivity.onClick,
 * so one instance can serve several views of that activity.
 */
package app.ui.callbacks;

import android.view.View;

import com.evdeto.vas.ui.main.SearchActivity;

public final class SearchActivityClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchActivityClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity.onClick(this.activity, view);
    }
}
