/*
 * Holds the radio button and title text of one item_block_setting_list row, looked up once in the
 * constructor so binding code can reuse them without further searches.
 */
package com.evdeto.vas.ui.service.callBlock;

import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.view.BaseViewHolder;

public class BlockMentViewHolder extends BaseViewHolder {
    final RadioButton radioButton;
    final TextView titleText;

    public BlockMentViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_block_setting_list);

        radioButton = itemView.findViewById(R.id.radio_checked);
        titleText = itemView.findViewById(R.id.mention_title);
    }
}
