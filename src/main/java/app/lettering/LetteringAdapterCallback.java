/*
 * Passes each delivered ListItem to LetteringListFragment.setSelectedItem for the fragment
 * captured at construction, held in the field named adapter; a non-ListItem value throws
 * ClassCastException.
 */
package app.lettering;

import com.evdeto.vas.ui.service.lettering.LetteringListFragment;
import com.evdeto.vas.ui.service.view.ListItem;

import io.reactivex.functions.Consumer;

public final class LetteringAdapterCallback implements Consumer {
    
    public final LetteringListFragment adapter;
    
    public LetteringAdapterCallback(LetteringListFragment adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void accept(Object data) {
        LetteringListFragment.setSelectedItem(adapter, (ListItem) data);
    }
}
