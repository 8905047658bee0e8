/*
 * Row click handler built on each bind. It keeps the row's StringPair and the adapter, and on a
 * click routes both, plus the clicked view, to MusicPathAdapter.dispatchClick.
 */
package app.greeting;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final StringPair item;
    public final MusicPathAdapter owner;

    public ItemClickListener(MusicPathAdapter owner, StringPair item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        MusicPathAdapter.dispatchClick(this.owner, this.item, view);
    }
}
