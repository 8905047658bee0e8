/*
 * Click listener for a row's radio button that keeps its adapter and row position and forwards
 * each click, with the clicked view, to LetteringListAdapter.onCheckClick.
 */
package com.evdeto.vas.ui.service.lettering;

import android.view.View;

public final class ItemCheckClickListener implements View.OnClickListener {
    public final LetteringListAdapter adapter;
    public final int position;

    public ItemCheckClickListener(LetteringListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        LetteringListAdapter.onCheckClick(adapter, position, view);
    }
}
