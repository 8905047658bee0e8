/*
 * Row click handler that holds one view holder and the menu entry bound to it. A tap calls
 * GreetingViewHolder.dispatchClick, which emits that entry's menuOrder on the adapter's clicks
 * subject.
 */
package app.tars.bridge;

import android.view.View;

import com.evdeto.vas.model.remote.api.tars.MenuUploadRequest;

public final class GreetingClickListener implements View.OnClickListener {
    public final GreetingAdapter.GreetingViewHolder holder;
    public final MenuUploadRequest item;

    public GreetingClickListener(GreetingAdapter.GreetingViewHolder holder, MenuUploadRequest item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        GreetingAdapter.GreetingViewHolder.dispatchClick(holder, item, view);
    }
}
