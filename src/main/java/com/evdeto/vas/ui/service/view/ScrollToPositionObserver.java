package com.evdeto.vas.ui.service.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Requires a LinearLayoutManager; any other layout manager fails the cast.
 */
public class ScrollToPositionObserver extends RecyclerView.AdapterDataObserver {

    private RecyclerView recyclerView;
    /**
     * lastPosition filters out repeated onItemRangeChanged callbacks for the same start position.
     */
    private int lastPosition = RecyclerView.NO_POSITION;

    public ScrollToPositionObserver(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    // Scrolls to a newly reported position when it lies at or past the last visible item.
    @Override
    public void onItemRangeChanged(final int positionStart, final int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);

        if ((positionStart != RecyclerView.NO_POSITION) && (lastPosition != positionStart)) {
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if (positionStart >= lastVisibleItemPosition) {
                recyclerView.scrollToPosition(positionStart);
            }
            lastPosition = positionStart;
        }
    }

}
