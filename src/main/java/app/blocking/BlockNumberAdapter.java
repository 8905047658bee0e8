/*
 * Adapter that binds rows like BlacklistNumberAdapter, then hides some buttons so rows have no
 * call, message or setting actions.
 */
package app.blocking;

import android.content.Context;
import android.view.View;

import app.callblock.ui.BlockListSubViewHolder;
import app.callblock.ui.ContactViewHolder;
import com.evdeto.vas.ui.service.view.BaseViewHolder;
import com.evdeto.vas.ui.service.view.ListItem;

public class BlockNumberAdapter extends BlacklistNumberAdapter {
    public BlockNumberAdapter(Context context, BlacklistNumberAdapter.BlockNumberListener blockNumberListener) {
        super(context, blockNumberListener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // The parent binds first, so the visibility changes below override whatever it set.
        super.onBindViewHolder(baseViewHolder, i);
        ListItem.ItemType itemType = items.get(i).itemType;
        // MAIN rows are assumed to use ContactViewHolder and SUB rows BlockListSubViewHolder;
        // other item types are left as the parent bound them.
        if (itemType == ListItem.ItemType.MAIN) {
            ContactViewHolder contactViewHolder = (ContactViewHolder) baseViewHolder;
            contactViewHolder.callButton.setVisibility(View.GONE);
            contactViewHolder.messageButton.setVisibility(View.GONE);
        } else if (itemType == ListItem.ItemType.SUB) {
            BlockListSubViewHolder blockListSubViewHolder = (BlockListSubViewHolder) baseViewHolder;
            blockListSubViewHolder.settingButton.setVisibility(View.GONE);
        }

    }
}
