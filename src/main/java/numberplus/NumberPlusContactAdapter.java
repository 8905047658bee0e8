package numberplus;

import android.content.Context;
import android.view.ViewGroup;

import com.evdeto.vas.ui.service.view.BaseViewHolder;
import com.evdeto.vas.ui.service.view.CallLogHolder;

import app.calllog.ContactAdapter;

/**
 * Contact list of Number Plus. A tapped contact opens a sub row whose call and SMS buttons dial
 * through the Number Plus prefix of the service code set with setProductCode.
 */
public class NumberPlusContactAdapter extends ContactAdapter {

    public NumberPlusContactAdapter(Context context) {
        super(context);
    }

    /** A tapped contact opens (or closes) its call and SMS row instead of being picked. */
    @Override
    public void setSelectedPosition(int position) {
        toggleSubItem(position);
    }

    @Override
    protected BaseViewHolder createSubViewHolder(ViewGroup parent) {
        return new CallLogHolder(parent);
    }
}
