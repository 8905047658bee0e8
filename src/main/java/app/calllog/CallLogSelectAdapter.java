/*
 * Call log list with single selection. The radio button on a main row is checked only when its
 * position equals selectedPosition, and clicking an enabled row makes it the selected one through
 * SelectClickListener.
 */
package app.calllog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.evdeto.vas.ui.service.view.BaseViewHolder;
import com.evdeto.vas.ui.service.view.ListItem;

import app.util.PhoneNumbers;

public class CallLogSelectAdapter extends ContactListAdapter {

    /**
     * Defaults to true and is read on every bind to show or hide the time text, so a change only
     * reaches rows bound afterwards.
     */
    private boolean showCheckbox = true;

    public CallLogSelectAdapter(Context context) {
        super(context);
    }

    public static void handleSelectClick(CallLogSelectAdapter adapter, int position, View view) {
        adapter.toggleSelection(position, view);
    }

    private void toggleSelection(int position, View view) {
        setSelectedPosition(position);
    }

    /**
     * This adapter supplies no view holder for SUB rows.
     */
    @Override
    protected BaseViewHolder createSubViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);

        Contact item = (Contact) items.get(position);
        // Header rows are fully bound by the base adapter.
        if (item.itemType != ListItem.ItemType.MAIN) {
            return;
        }

        BaseContactViewHolder holder = (BaseContactViewHolder) viewHolder;

        RadioButton checkBox = holder.checkBox;
        checkBox.setChecked(position == selectedPosition);

        // Contacts already added, or with an empty number, are disabled and get no select
        // listener.
        if (isAdded(item) || PhoneNumbers.isEmptyNumber(item.number)) {
            disableItem(holder);
        } else {
            enableItem(holder, new SelectClickListener(this, position));
        }

        int currentVisibility = showCheckbox ? View.VISIBLE : View.GONE;
        holder.timeText.setVisibility(currentVisibility);

    }

    public void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
    }
}
