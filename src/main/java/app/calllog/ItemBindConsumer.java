package app.calllog;

/**
 * Holds the title item so a show-all click reports which section it came from.
 */
public final class ItemBindConsumer implements n9.d_2 {
    public final BaseListAdapter adapter;
    public final Contact item;

    public ItemBindConsumer(BaseListAdapter adapter, Contact item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void d(Object value) {
        BaseListAdapter.bindItem(adapter, item, value);
    }
}
