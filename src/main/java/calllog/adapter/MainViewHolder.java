/*
 * Creates the main row from its layout and finds its number, name, time, photo and block-icon
 * views by id, filling both inherited fields and its own.
 */
package calllog.adapter;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.calllog.BaseContactViewHolder;

import com.galtanor.vas.R;

/**
 * Contact row holder. Fields inherited from BaseContactViewHolder are looked up here in the main row
 * layout.
 */
public class MainViewHolder extends BaseContactViewHolder {
    public final TextView timeText2;
    public final ImageView blockImage;

    /**
     * The adapter writes timeText2 and blockImage on every bind, so both ids must resolve in this
     * layout.
     */
    public MainViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_call_log_list_main);

        CheckBox checkbox = itemView.findViewById(R.id.contact_checkbox);
        numberText = itemView.findViewById(R.id.call_log_number);
        nameText = itemView.findViewById(R.id.call_log_name);
        timeText2 = itemView.findViewById(R.id.time);
        photoView = itemView.findViewById(R.id.contact_image);
        blockImage = itemView.findViewById(R.id.block_image);
    }

}
