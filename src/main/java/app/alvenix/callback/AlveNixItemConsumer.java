/*
 * Passes each emitted value, cast to ListItem, to AutoReplyListFragment.onListItemClick along with
 * the bound fragment. A value of another type makes the cast throw.
 */
package app.alvenix.callback;

import com.evdeto.vas.ui.service.alvenix.AutoReplyListFragment;
import com.evdeto.vas.ui.service.view.ListItem;

import io.reactivex.functions.Consumer;

public final class AlveNixItemConsumer implements Consumer {
    public final AutoReplyListFragment fragment;

    public AlveNixItemConsumer(AutoReplyListFragment autoReplyListFragment) {
        this.fragment = autoReplyListFragment;
    }

    @Override
    public final void accept(Object obj) {
        AutoReplyListFragment.onListItemClick(this.fragment, (ListItem) obj);
    }
}
