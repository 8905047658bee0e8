package com.evdeto.vas.ui.service.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ExpandableRecyclerView extends RecyclerView {

    public ExpandableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter must be non-null, because it is dereferenced right after super.setAdapter.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(this.adapterObserver);
        }
        super.setAdapter(adapter);
        adapter.registerAdapterDataObserver(this.adapterObserver);
        observedAdapter = adapter;
    }

    private Adapter observedAdapter;

    /**
     * An adapter observer that scrolls to the start position of each reported item range.
     */
    protected final AdapterDataObserver adapterObserver = new AdapterDataObserver() {
        // Each inserted range scrolls to its positionStart. itemCount is not used.
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            scrollToPosition(positionStart);
        }
    };

}
