/*
 * Binds BlockNumberDto entries in an expandable list. Each MAIN row shows a number, and the SUB
 * row beneath it offers setting and delete buttons. SUB row clicks go through the listener classes
 * to the static call helpers, then to openBlockSetting or removeBlockNumber, which hand the work
 * to BlockNumberListener. Contact details for a row are looked up in statusMap by the formatted
 * number. The constructor registers statusObserver on statusLiveData.
 */
package com.evdeto.vas.ui.service.callBlock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.BlockNumberDto;
import com.evdeto.vas.ui.service.view.BaseViewHolder;
import com.evdeto.vas.ui.service.view.ListItem;

import app.callblock.ui.BlockListSubViewHolder;
import app.callblock.ui.ContactViewHolder;
import callblock.OpenBlockSettingClickListener;
import callblock.RemoveBlockNumberClickListener;
import app.util.PhoneNumbers;

public class BlockNumberAdapter extends com.evdeto.vas.ui.service.view.BaseItemAdapter<BlockNumberDto> {
    private final Context context;
    private final BlockNumberListener listener;

    public interface BlockNumberListener {
        void onOpenRequested(BlockNumberDto item);

        void onRemoveRequested(int index);
    }

    public BlockNumberAdapter(Context context, BlockNumberListener listener) {
        this.context = context;
        this.listener = listener;
        // The context must also be a LifecycleOwner, such as an activity; any other context fails
        // this cast with ClassCastException.
        final androidx.lifecycle.LifecycleOwner fragmentActivity = (androidx.lifecycle.LifecycleOwner) context;
        // LiveData drops this observer when the owner is destroyed, so no manual removal is
        // needed.
        statusLiveData.observe(fragmentActivity, statusObserver);
    }

    // Entry points for the item click listeners.
    public static void callRemoveBlockNumber(BlockNumberAdapter adapter, BlockNumberDto item, int position, View v) {
        adapter.removeBlockNumber(item, position, v);
    }

    public static void callOpenBlockSetting(BlockNumberAdapter adapter, BlockNumberDto item, View v) {
        adapter.openBlockSetting(item, v);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ListItem baseItem = items.get(position);
        if (baseItem.itemType == ListItem.ItemType.MAIN) {
            // MAIN rows are the DTOs themselves, so the list item is cast back to BlockNumberDto.
            BlockNumberDto item = (BlockNumberDto) items.get(position);
            ContactViewHolder viewHolder = (ContactViewHolder) holder;
            // The formatted string is both shown and used as the statusMap key, so map keys must
            // be in the same format to be found.
            String formatedNumber = PhoneNumbers.formatPhoneNumber(context, item.mdn);
            viewHolder.numberText.setText(formatedNumber);
            // The name is set to the unknown label here, before bindContact receives the statusMap
            // entry for this number. That entry is null when the map has none.
            viewHolder.nameText.setText(context.getResources().getString(R.string.list_item_default_calllogs_unknown));
            viewHolder.callButton.setVisibility(item.isVoiceBlockActive ? View.VISIBLE : View.GONE);
            viewHolder.messageButton.setVisibility(item.isSmsBlockActive ? View.VISIBLE : View.GONE);
            viewHolder.photoView.setImageResource(R.drawable.ui_img_thumb_default_contact);
            viewHolder.bindContact(context, statusMap.get(formatedNumber));
        } else if (baseItem.itemType == ListItem.ItemType.SUB) {
            // A SUB row sits right after its MAIN row, so its DTO is read from position - 1; the
            // list must keep that pairing.
            BlockNumberDto item = (BlockNumberDto) items.get(position - 1);
            BlockListSubViewHolder viewHolder = (BlockListSubViewHolder) holder;
            viewHolder.settingButton.setOnClickListener(new OpenBlockSettingClickListener(this,item));
            // The position captured here is the SUB row's index at bind time.
            viewHolder.deleteButton.setOnClickListener(new RemoveBlockNumberClickListener(this,item, position));
        }
    }

    private void removeBlockNumber(BlockNumberDto item, int position, View v) {
        // Passes the DTO's blockNumberIdx, not the row position; ChoiceCallBlockFragment forwards
        // it to BlockNumberPresenter.requestBlockNumber.
        listener.onRemoveRequested(item.blockNumberIdx);
        // The row is removed as soon as the listener returns; this removal does not check any
        // result of the request.
        removeSubItem(position);
    }

    private void openBlockSetting(BlockNumberDto item, View v) {
        listener.onOpenRequested(item);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ListItem.ItemType.MAIN.ordinal()) {
            return new ContactViewHolder(parent);
        } else if (viewType == ListItem.ItemType.SUB.ordinal()) {
            return new BlockListSubViewHolder(parent);
        }
        return null;
    }

}
