/*
 * Shows AlveNixItem labels as a single-choice list. The row at selectedPosition is drawn in the
 * main font colour with its radio button checked, and every other row is grey and unchecked. Each
 * bind attaches row and radio-button listeners that hold that row's position, and a click on
 * either goes through a static entry point to setSelectedPosition. storeSelectedPosition only
 * assigns the field and calls nothing else.
 */
package app.blocklist.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import app.alvenix.callback.AlveNixItem;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.view.BaseViewHolder;
import com.evdeto.vas.ui.service.view.CallLogAdapter;

/**
 * Single-choice list of AlveNixItem labels. selectedPosition marks the one row that is highlighted
 * and checked.
 */
public class BlockContentAdapter extends CallLogAdapter<AlveNixItem> {
    /**
     * Used only to resolve the two text colours in onBindViewHolder.
     */
    private final Context context3;

    public BlockContentAdapter(Context context) {
        this.context3 = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BlockContentViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        BlockContentViewHolder blockContentViewHolder = (BlockContentViewHolder) viewHolder;
        AlveNixItem item = (AlveNixItem) items.get(position);

        blockContentViewHolder.contentText.setText(item.label);
        // For example, with selectedPosition 2, row 2 gets font_main, while rows 0, 1 and 3 get
        // sub_grey and are shown unchecked.
        blockContentViewHolder.contentText.setTextColor(selectedPosition == position ?
                context3.getResources().getColor(R.color.font_main) :
                context3.getResources().getColor(R.color.sub_grey));
        blockContentViewHolder.checkBox.setChecked(selectedPosition == position);

        // New listeners are created on each bind, so the position they carry matches the row that
        // was just bound.
        blockContentViewHolder.itemView.setOnClickListener(new BlockRowClickListener(this, position));
        blockContentViewHolder.checkBox.setOnClickListener(new BlockCheckClickListener(this, position));
    }

    public static void onRowClick(BlockContentAdapter adapter, int position, View view) {
        adapter.selectRow(position, view);
    }

    public static void onCheckClick(BlockContentAdapter adapter, int position, View view) {
        adapter.checkRow(position, view);
    }

    private void selectRow(int position, View view) {
        setSelectedPosition(position);
    }

    /**
     * Does the same as selectRow, so a tap on the row and a tap on its radio button select the row
     * alike.
     */
    private void checkRow(int position, View view) {
        setSelectedPosition(position);
    }

    public void storeSelectedPosition(int position) {
        selectedPosition = position;
    }

    static class BlockContentViewHolder extends BaseViewHolder {
        public final TextView contentText = itemView.findViewById(R.id.lettering_text);
        public final RadioButton checkBox = itemView.findViewById(R.id.checkbox);

        public BlockContentViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_block_content_list);
        }
    }
}
