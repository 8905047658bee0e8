/*
 * Click listener for a contact row that forwards the click and its bound position to
 * ContactAdapter.dispatchItemClick.
 */
package app.calllog;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ContactAdapter adapter;
    public final int position;

    public ItemClickListener(ContactAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ContactAdapter.dispatchItemClick(adapter, position, v);
    }
}
