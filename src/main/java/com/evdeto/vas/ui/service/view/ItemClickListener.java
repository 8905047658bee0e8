/*
 * Click listener that BaseItemAdapter sets on MAIN rows. It keeps the bind-time position and
 * forwards it to onItemClicked, which toggles that row's SUB row.
 */
package com.evdeto.vas.ui.service.view;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final BaseItemAdapter owner;
    public final int position;

    public ItemClickListener(BaseItemAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BaseItemAdapter.onItemClicked(this.owner, this.position, view);
    }
}
