/*
 * RxJava consumer bound to one adapter and one row item, created in MusicAdapter.onBindViewHolder
 * for play icon clicks; each emission reports that item through MusicAdapter.handleConsume to
 * onItemPlayed.
 */
package app.greeting;

import io.reactivex.functions.Consumer;
public final class ItemSelectConsumer implements Consumer {
    public final MusicAdapter adapter;
    public final MusicItem item;

    public ItemSelectConsumer(MusicAdapter adapter, MusicItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void accept(Object value) {
        MusicAdapter.handleConsume(adapter, item, value);
    }
}
