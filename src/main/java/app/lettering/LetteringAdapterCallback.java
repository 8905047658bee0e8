package app.lettering;

import com.evdeto.vas.ui.service.lettering.LetteringListFragment;
import com.evdeto.vas.ui.service.view.ListItem;

import n9.d_2;

/**
 * Passes a delivered ListItem, with the captured LetteringListFragment, to setSelectedItem. Other
 * types throw ClassCastException.
 */
public final class LetteringAdapterCallback implements d_2 {
    
    public final LetteringListFragment adapter;
    
    public LetteringAdapterCallback(LetteringListFragment adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void d(Object data) {
        LetteringListFragment.setSelectedItem(adapter, (ListItem) data);
    }
}
