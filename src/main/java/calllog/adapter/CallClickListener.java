/*
 * Click handler for a sub row's call area. It passes its fixed parent main row to the adapter's
 * dialNumber, which hands that row's phone number to the listener.
 */
package calllog.adapter;

import android.view.View;

public class CallClickListener implements View.OnClickListener {
    private final CallLogAdapter adapter;
    private final MainItem item;

    public CallClickListener(CallLogAdapter adapter, MainItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        adapter.dialNumber(item, view);
    }
}
