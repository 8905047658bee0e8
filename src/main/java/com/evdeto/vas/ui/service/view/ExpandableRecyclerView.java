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
        super.setAdapter(adapter);
        adapter.D(this.adapterObserver);
    }

    /**
     * An adapter observer that scrolls to the start position of each reported item range.
     */
    protected final AdapterDataObserver adapterObserver = new AdapterDataObserver() {
        // Each d callback passes positionStart to k1. itemCount is not used.
        @Override
        public void d(int positionStart, int itemCount) {
            super.d(positionStart, itemCount);
            k1(positionStart);
        }
    };

}
