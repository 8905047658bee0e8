/*
 * Click listener that holds an adapter and a row position and forwards a button click to
 * ContactAdapter.dispatchButtonClick, which marks that row as selected.
 */
package app.calllog;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final ContactAdapter adapter;
    public final int position;

    public ButtonClickListener(ContactAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ContactAdapter.dispatchButtonClick(adapter, position, v);
    }
}
