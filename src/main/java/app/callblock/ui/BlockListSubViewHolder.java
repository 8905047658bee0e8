/*
 * Row holder for a block-list sub item: it inflates R.layout.item_block_list_sub through
 * BaseViewHolder and exposes that row's setting and delete buttons as fields.
 */
package app.callblock.ui;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.view.BaseViewHolder;

public class BlockListSubViewHolder extends BaseViewHolder {
    public final RelativeLayout settingButton;
    public final RelativeLayout deleteButton;

    public BlockListSubViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_block_list_sub);

        // Both ids must exist in the layout as RelativeLayout: a missing id leaves null, and
        // another view type throws ClassCastException.
        settingButton = (RelativeLayout) itemView.findViewById(R.id.setting_btn);
        deleteButton = (RelativeLayout) itemView.findViewById(R.id.delete_btn);
    }



}
