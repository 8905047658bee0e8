package app.greeting;

import n9.d_2;

/**
 * Keeps the adapter and item given at creation; each value goes to handleConsume.
 */
public final class ItemSelectConsumer implements d_2 {
    public final MusicAdapter adapter;
    public final MusicItem item;

    public ItemSelectConsumer(MusicAdapter adapter, MusicItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void d(Object value) {
        MusicAdapter.handleConsume(adapter, item, value);
    }
}
