/*
 * List adapter for Contact rows with expandable sub rows: MAIN items show name and number and
 * toggle their sub rows when clicked, while SUB items use CallLogHolder and the base class
 * binding. Items live in the inherited items list, which clearItems empties before redrawing.
 */
package app.numberplus;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.calllog.Contact;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.view.BaseViewHolder;
import com.evdeto.vas.ui.service.view.CallLogHolder;
import com.evdeto.vas.ui.service.view.CallLogAdapter;
import com.evdeto.vas.ui.service.view.ListItem;

public class CallDialListAdapter extends CallLogAdapter<Contact> {

    public class MainViewHolder extends BaseViewHolder {
        /**
         * Field initializers run after the super constructor call, so these lookups see the
         * itemView that constructor sets up.
         */
        public final TextView nameView = ((TextView) this.itemView.findViewById(R.id.name));
        public final TextView numberView = ((TextView) this.itemView.findViewById(R.id.number));

        public MainViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.item_call_dial_list);
        }
    }

    public CallDialListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Static bridge so CallDialItemClickListener, a separate class, can reach the private
     * onItemClick.
     */
    public static void dispatchItemClick(CallDialListAdapter callDialListAdapter, int i, View view) {
        callDialListAdapter.onItemClick(i, view);
    }

    private void onItemClick(int i, View view) {
        toggleSubItem(i);
    }

    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        ListItem listItem = this.items.get(i);
        ListItem.ItemType itemType = listItem.itemType;
        if (itemType == ListItem.ItemType.MAIN) {
            MainViewHolder mainViewHolder = (MainViewHolder) baseViewHolder;
            Contact contact = (Contact) listItem;
            mainViewHolder.nameView.setText(contact.name);
            mainViewHolder.numberView.setText(contact.numberSpannable);
            // The listener keeps the bind-time index i, so a click toggles whatever row sat at
            // that index when it was bound.
            mainViewHolder.itemView.setOnClickListener(new CallDialItemClickListener(this, i));
        } else if (itemType == ListItem.ItemType.SUB) {
            super.bindItem(baseViewHolder, i);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View types are matched against ItemType ordinals; any other value yields a null holder.
        if (i == ListItem.ItemType.MAIN.ordinal()) {
            return new MainViewHolder(viewGroup);
        }
        if (i == ListItem.ItemType.SUB.ordinal()) {
            return new CallLogHolder(viewGroup);
        }
        return null;
    }
}
