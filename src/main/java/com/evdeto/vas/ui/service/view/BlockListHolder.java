/*
 * Row holder for the block-list SUB layout. It looks up the settings and delete buttons once, when
 * built, so BaseCallLogAdapter can bind click listeners to them.
 */
package com.evdeto.vas.ui.service.view;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galtanor.vas.R;

public class BlockListHolder extends LayoutHolder {

    public final RelativeLayout settingButton;
    public final RelativeLayout deleteButton;

    public BlockListHolder(ViewGroup parent) {
        super(parent, R.layout.item_block_list_sub);
        settingButton = itemView.findViewById(R.id.setting_btn);
        deleteButton = itemView.findViewById(R.id.delete_btn);
    }

}
