/*
 * Click handler for a sub row's delete area. It forwards the parent main row, and the sub row's
 * position as fixed when the listener was made, to the adapter's deleteItem.
 */
package calllog.adapter;

import android.view.View;

public class DeleteClickListener implements View.OnClickListener {
    private final CallLogAdapter adapter;
    private final MainItem item;
    private final int position;

    public DeleteClickListener(CallLogAdapter adapter, MainItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.deleteItem(item, position, view);
    }
}
