/*
 * Click listener for a row's radio button that keeps the adapter and bind-time position and
 * selects that row through the adapter's static radio entry point.
 */
package com.evdeto.vas.ui.service.callBlock;

import android.view.View;

public final class BlockMentSelectListener implements View.OnClickListener {
    public final int position;
    public final BlockMentAdapter adapter;

    public BlockMentSelectListener(BlockMentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BlockMentAdapter.onMentSelected(adapter, position, view);
    }
}
