package app.calllog;

import android.content.Context;
import android.view.ViewGroup;

import com.evdeto.vas.ui.service.view.BaseViewHolder;

/**
 * Search result list of SearchContactFragment: title, contact and call-log rows, no sub rows. A
 * tapped row is emitted through selectionSubject.
 */
public class SearchResultAdapter extends ContactAdapter {

    public SearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createSubViewHolder(ViewGroup parent) {
        // Search results have no sub rows.
        return null;
    }
}
