/*
 * Play-button click handler for one list row: it keeps the adapter and that row's content, and on
 * click routes them through SolritoListAdapter.dispatchPlay to the adapter's
 * OnContentPlayListener.
 */
package com.evdeto.vas.ui.service.solrito;

import android.view.View;

import com.evdeto.vas.model.remote.dto.SolritoContent;

public final class SolritoItemClickListener implements View.OnClickListener {
    public final SolritoListAdapter adapter;
    public final SolritoContent content;

    public SolritoItemClickListener(SolritoListAdapter adapter, SolritoContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public final void onClick(View view) {
        SolritoListAdapter.dispatchPlay(this.adapter, this.content, view);
    }
}
