/*
 * Adds click handling to contact rows on top of the base binding. Both the row and its button mark
 * the clicked position as selected. The checkbox is hidden, and rows with an empty number are
 * disabled. Sub rows are bound through bindItem.
 */
package app.calllog;

import android.content.Context;
import android.view.View;

import app.util.PhoneNumbers;
import com.evdeto.vas.ui.service.view.BaseViewHolder;
import com.evdeto.vas.ui.service.view.ListItem;

public abstract class ContactAdapter extends BaseListAdapter {

    public ContactAdapter(Context context) {
        super(context);
    }

    public static void dispatchItemClick(ContactAdapter adapter, int position, View view) {
        adapter.handleItemClick(position, view);
    }

    public static void dispatchButtonClick(ContactAdapter adapter, int position, View view) {
        adapter.handleButtonClick(position, view);
    }

    private void handleItemClick(int position, View view) {
        setSelectedPosition(position);
    }

    private void handleButtonClick(int position, View view) {
        setSelectedPosition(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base class fills in text and photo first; this method only adds listeners and the
        // enabled state.
        super.onBindViewHolder(holder, position);
        ListItem item = items.get(position);
        if (item.itemType == ListItem.ItemType.MAIN) {

            ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
            contactViewHolder.checkBox.setVisibility(View.GONE);

            contactViewHolder.clickableLayout.setOnClickListener(new ItemClickListener(this, position));

            Contact contact = (Contact) item;
            // A row without a usable number gets no button listener, because enableItem is the
            // only path here that attaches one.
            if (PhoneNumbers.isEmptyNumber(contact.number)) {
                disableItem(contactViewHolder);
            } else {
                enableItem(contactViewHolder, new ButtonClickListener(this, position));
            }

        } else if (item.itemType == ListItem.ItemType.SUB) {
            bindItem(holder, position);
        }
    }
}
