/*
 * Click listener for a whole row that keeps its adapter and row position and forwards each click,
 * with the clicked view, to LetteringListAdapter.onRowClick.
 */
package com.evdeto.vas.ui.service.lettering;

import android.view.View;

public final class ItemRowClickListener implements View.OnClickListener {
    public final LetteringListAdapter adapter;
    public final int position;

    public ItemRowClickListener(LetteringListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        LetteringListAdapter.onRowClick(adapter, position, view);
    }
}
