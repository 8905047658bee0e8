/*
 * Click handler for a sub row's message area. It passes its fixed parent main row to the adapter's
 * sendMessage, which forwards that row's phone number.
 */
package calllog.adapter;

import android.view.View;

public class MessageClickListener implements View.OnClickListener{
    private final CallLogAdapter adapter;
    private final MainItem item;

    public MessageClickListener(CallLogAdapter adapter, MainItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        adapter.sendMessage(item, view);
    }
}
