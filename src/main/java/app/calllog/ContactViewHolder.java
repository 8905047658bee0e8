/*
 * Row holder for a contact entry. The parent constructor inflates the row layout, and this
 * constructor looks up the five views that row binding and the adapter's enable and disable
 * helpers use; the helpers allow the checkbox to be null.
 */
package app.calllog;

import android.view.ViewGroup;

import com.galtanor.vas.R;

/**
 * Binds item_contact_list views into the fields inherited from BaseContactViewHolder.
 */
public class ContactViewHolder extends BaseContactViewHolder {

    public ContactViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_contact_list);
        clickableLayout = itemView.findViewById(R.id.clickable_layout);
        numberText = itemView.findViewById(R.id.contact_number);
        nameText = itemView.findViewById(R.id.contact_name);
        checkBox = itemView.findViewById(R.id.contact_checkbox);
        photoView = itemView.findViewById(R.id.contact_image);
    }

}
