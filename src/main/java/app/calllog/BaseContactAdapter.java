/*
 * Extends the generic call-log adapter for Contact rows. It adds a check of whether a contact's
 * number is already in the adapter's labels, and two helpers that switch a row holder between a
 * greyed, non-clickable state and a clickable state. A row binder can use isAdded's answer to
 * choose which helper to apply.
 */
package app.calllog;

import android.view.View;

import app.util.PhoneNumbers;
import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.view.CallLogAdapter;

public abstract  class BaseContactAdapter extends CallLogAdapter<Contact> {
    /**
     * Dashes are stripped before the lookup, so labels must hold dashless numbers: "010-1234"
     * matches a label "0101234" but not "010-1234". A null item or null labels both give false.
     */
    public boolean isAdded(Contact item) {
        if(item != null && labels != null)
            return labels.contains(PhoneNumbers.removeDashes(item.number));
        else
            return false;
    }

    protected void disableItem(BaseContactViewHolder holder) {
        // Removing the listener makes taps on the row area do nothing; the checkbox keeps any
        // listener it had, but it is disabled below.
        holder.clickableLayout.setOnClickListener(null);
        holder.itemView.setEnabled(false);

        if(holder.checkBox != null) {
            holder.checkBox.setEnabled(false);
        }
        holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.disable_item_color));
    }

    protected void enableItem(BaseContactViewHolder holder, View.OnClickListener onClickListener) {
        // The same listener serves both the row area and the checkbox, so a caller's handler fires
        // for either tap.
        holder.clickableLayout.setOnClickListener(onClickListener);
        holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));

        if(holder.checkBox != null) {
            holder.checkBox.setEnabled(true);
            holder.checkBox.setOnClickListener(onClickListener);
        }
    }

}
