/*
 * Click listener that BaseCallLogAdapter sets on MAIN rows. It keeps the bind-time position and
 * forwards it to onMainItemClicked, which toggles the SUB row.
 */
package com.evdeto.vas.ui.service.view;

import android.view.View;

public final class MainItemClickListener implements View.OnClickListener {
    public final BaseCallLogAdapter owner;
    public final int position;

    public MainItemClickListener(BaseCallLogAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BaseCallLogAdapter.onMainItemClicked(this.owner, this.position, view);
    }
}
