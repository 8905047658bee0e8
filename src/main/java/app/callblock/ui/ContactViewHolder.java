/*
 * Row holder for the blocked-number list: it inflates R.layout.item_block_number_list_main through
 * BaseContactViewHolder. It then fills the inherited number, name and photo fields along with its
 * own call and message buttons.
 */
package app.callblock.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtanor.vas.R;

public class ContactViewHolder extends app.calllog.BaseContactViewHolder {
    public final ImageView callButton;
    public final ImageView messageButton;

    public ContactViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_block_number_list_main);

        // numberText, nameText and photoView are inherited rather than declared here, and they are
        // set only after super returns.
        numberText = (TextView) itemView.findViewById(R.id.contact_number);
        nameText = (TextView) itemView.findViewById(R.id.contact_name);
        photoView = (ImageView) itemView.findViewById(R.id.contact_image);
        callButton = (ImageView) itemView.findViewById(R.id.contact_call);
        messageButton = (ImageView) itemView.findViewById(R.id.contact_message);
    }

}
