/*
 * Rx consumer bound to one adapter and one title item; each emission, such as a show-all click,
 * goes to BaseListAdapter.bindItem.
 */
package app.calllog;

public final class ItemBindConsumer implements io.reactivex.functions.Consumer {
    public final BaseListAdapter adapter;
    public final Contact item;

    public ItemBindConsumer(BaseListAdapter adapter, Contact item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void accept(Object value) {
        BaseListAdapter.bindItem(adapter, item, value);
    }
}
