/*
 * Click listener fixed to one adapter and row position; each click goes through the adapter's
 * static dispatchItemClick, which reaches its private row handler.
 */
package app.numberplus;

import android.view.View;

public final class CallDialItemClickListener implements View.OnClickListener {
    public final CallDialListAdapter adapter;
    public final int position;

    public CallDialItemClickListener(CallDialListAdapter callDialListAdapter, int i) {
        this.adapter = callDialListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        CallDialListAdapter.dispatchItemClick(this.adapter, this.position, view);
    }
}
