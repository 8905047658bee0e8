/*
 * Row click listener bound to one adapter and row item; each click goes through
 * MusicAdapter.handleClick to ItemCallback.onItemSelected.
 */
package app.greeting;

import android.view.View;

public final class MusicItemClickListener implements View.OnClickListener {
    public final MusicAdapter adapter;
    public final MusicItem item;

    public MusicItemClickListener(MusicAdapter adapter, MusicItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        MusicAdapter.handleClick(adapter, item, view);
    }
}
