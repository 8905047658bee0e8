/*
 * Adapter for call log lists whose main rows carry a delete action. Each main row with a number
 * gets a DeleteClickListener that toggles the sub item at its position, and sub rows are bound
 * through bindItem.
 */
package app.calllog;

import android.content.Context;
import android.view.View;

import com.evdeto.vas.ui.service.view.BaseViewHolder;
import com.evdeto.vas.ui.service.view.ListItem;

import app.util.PhoneNumbers;

public abstract class CallLogBaseAdapter extends ContactListAdapter {

    public CallLogBaseAdapter(Context context) {
        super(context);
    }

    public static void handleDeleteClick(CallLogBaseAdapter adapter, int position, View view) {
        adapter.onDeleteClicked(position, view);
    }

    private void onDeleteClicked(int position, View view) {
        toggleSubItem(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // This runs first because ContactListAdapter makes the radio button visible on every main
        // row; hiding it afterwards keeps it gone in this list.
        super.onBindViewHolder(viewHolder, position);

        ListItem item = items.get(position);
        ListItem.ItemType itemType = item.itemType;
        if (itemType == ListItem.ItemType.MAIN) {
            CallLogViewHolder holder = (CallLogViewHolder) viewHolder;
            holder.checkBox.setVisibility(View.GONE);

            // Rows whose number counts as empty are disabled instead of getting a delete listener.
            if (PhoneNumbers.isEmptyNumber((((Contact) item).number))) {
                disableItem(holder);
            } else {
                enableItem(holder, new DeleteClickListener(this, position));
            }
        } else if (itemType == ListItem.ItemType.SUB) {
            bindItem(viewHolder, position);
        }
    }

}
