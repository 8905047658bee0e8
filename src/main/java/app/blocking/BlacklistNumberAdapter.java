/*
 * Binds blocked-number entries to a list in which each MAIN row is followed by a SUB row. The MAIN
 * row shows the formatted number, a name and which block types are active, and the SUB row holds
 * setting and delete buttons. Taps on the SUB buttons go through listener objects into the static
 * handle methods, which call the private handlers and then the BlockNumberListener supplied by the
 * host. A row's contact status is looked up in the inherited statusMap, keyed by its formatted
 * number.
 */
package app.blocking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.BlockNumberDto;
import com.evdeto.vas.ui.service.view.BaseItemAdapter;
import com.evdeto.vas.ui.service.view.BaseViewHolder;
import com.evdeto.vas.ui.service.view.ListItem;
import app.callblock.ui.BlockListSubViewHolder;
import app.callblock.ui.ContactViewHolder;
import app.util.PhoneNumbers;

public class BlacklistNumberAdapter extends BaseItemAdapter<BlockNumberDto> {
	private final Context context;
	private final BlockNumberListener listener;

	public BlacklistNumberAdapter(Context context, BlockNumberListener listener) {
		this.context = context;
		this.listener = listener;
		// The context is cast to LifecycleOwner, so any other Context type makes this
		// constructor throw ClassCastException.
		statusLiveData.observe((androidx.lifecycle.LifecycleOwner) context, statusObserver);
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		ListItem.ItemType itemType = items.get(position).itemType;
		if (itemType == ListItem.ItemType.MAIN) {
			BlockNumberDto data = (BlockNumberDto) items.get(position);
			ContactViewHolder mainHolder = (ContactViewHolder) holder;

			// The formatted number is both the text shown and the key into statusMap, so both must
			// use the same formatting.
			final String formattedNumber = PhoneNumbers.formatPhoneNumber(context, data.mdn);

			mainHolder.numberText.setText(formattedNumber);
			// Default name for the row; only the own-number branch below overwrites it, and it
			// does so after bindContact runs.
			mainHolder.nameText.setText(R.string.list_item_default_calllogs_unknown);
			mainHolder.bindContact(context, statusMap.get(formattedNumber));

			if (PhoneNumbers.isOwnNumber(context, data.mdn)) {
				mainHolder.nameText.setText(R.string.list_item_default_my_number);
				mainHolder.numberText.setText(formattedNumber);
				// Clears the row's click listener, so tapping the user's own number does nothing.
				mainHolder.itemView.setOnClickListener(null);
			}
			// INVISIBLE rather than GONE keeps each button's space, so rows stay aligned whether
			// or not a block type is active.
			mainHolder.callButton.setVisibility(data.isVoiceBlockActive ? View.VISIBLE : View.INVISIBLE);
			mainHolder.messageButton.setVisibility(data.isSmsBlockActive ? View.VISIBLE : View.INVISIBLE);
		}
		else if (itemType == ListItem.ItemType.SUB) {
			// A SUB row has no data of its own and reads the entry directly above it, so every SUB
			// item must sit right after its MAIN item.
			BlockNumberDto data = (BlockNumberDto) items.get(position - 1);
			BlockListSubViewHolder subHolder = (BlockListSubViewHolder) holder;

			subHolder.settingButton.setOnClickListener(new BlockNumberItemClickListener(this, data));
			// The position is the SUB row's adapter position captured at bind time, and it is the
			// row deleteBlockNumber later removes.
			subHolder.deleteButton.setOnClickListener(new BlockNumberIndexedClickListener(this, data, position));
		}
	}

	private void onBlockItemSelected(BlockNumberDto data, View view) {
		listener.onBlockNumberSelected(data);
	}

	/**
	 * Reports the entry's blockNumberIdx to the listener first, then removes the SUB row at the
	 * captured position; the View argument is unused.
	 */
	private void deleteBlockNumber(BlockNumberDto data, int position, View view) {
		listener.onDeleteBlockNumber(data.blockNumberIdx);
		removeSubItem(position);
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == ListItem.ItemType.MAIN.ordinal()) {
			return new ContactViewHolder(parent);
		}
		else if (viewType == ListItem.ItemType.SUB.ordinal()) {
			return new BlockListSubViewHolder(parent);
		}
		// Any view type other than MAIN or SUB gets null.
		return null;
	}

	public interface BlockNumberListener {
		void onDeleteBlockNumber(int blockNumber);

		void onBlockNumberSelected(BlockNumberDto dto);
	}

	/**
	 * Static entry points that the click listener classes use to reach the private handlers.
	 */
	public static void handleItemClick(BlacklistNumberAdapter adapter, BlockNumberDto dto, View view) {
		adapter.onBlockItemSelected(dto, view);
	}

	public static void handleDeleteClick(BlacklistNumberAdapter adapter, BlockNumberDto dto, int position, View view) {
		adapter.deleteBlockNumber(dto, position, view);
	}
}
