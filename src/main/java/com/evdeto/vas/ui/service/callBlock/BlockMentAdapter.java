/*
 * Shows block messages as rows, each with a single-choice radio button, filled from DTOs through
 * setMents. A click on a row's radio button or on the row itself goes through a per-row listener
 * to a static entry point. That entry point stores the index in selectedPosition and rebinds every
 * row, so only the chosen row stays checked.
 */
package com.evdeto.vas.ui.service.callBlock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.vas.model.remote.dto.BlockMentDto;

import java.util.ArrayList;
import java.util.List;

class BlockMentAdapter extends RecyclerView.Adapter<BlockMentViewHolder> {
    private final ArrayList<BlockMentItem> ments = new ArrayList<>();
    /**
     * Index of the chosen row in ments, or -1 when none is chosen; binding checks the radio only
     * for the row whose position matches.
     */
    private int selectedPosition = -1;

    public BlockMentAdapter(Context context) {
    }

    public static void onMentSelected(BlockMentAdapter adapter, int position, View view) {
        adapter.selectByRadio(position, view);
    }

    public static void onMentOptionSelected(BlockMentAdapter adapter, int position, View view) {
        adapter.selectByRow(position, view);
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public BlockMentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BlockMentViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BlockMentViewHolder holder, int position) {
        BlockMentItem blockMentItem = this.ments.get(position);
        holder.titleText.setText(blockMentItem.ment.ment);
        holder.radioButton.setChecked(this.selectedPosition == position);
        // New listeners are made on every bind so each one holds the position this holder shows
        // now, because holders are reused for other rows.
        holder.radioButton.setOnClickListener(new BlockMentSelectListener(this, position));
        holder.itemView.setOnClickListener(new BlockMentRowListener(this, position));
    }

    private void selectByRadio(int position, View view) {
        this.selectedPosition = position;
        // A full rebind is needed so the previously checked radio is cleared as well as the new
        // one set.
        notifyDataSetChanged();
    }

    private void selectByRow(int position, View view) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setMents(List<BlockMentDto> mentDtoList) {
        // A null list leaves the current rows as they are, while an empty list clears them.
        if (mentDtoList == null) {
            return;
        }
        this.ments.clear();
        for (BlockMentDto blockMentDto : mentDtoList) {
            this.ments.add(new BlockMentItem(blockMentDto));
        }
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        // Nothing is notified here, so the checked radio only changes when rows are next bound,
        // for example after setMents.
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return this.ments.size();
    }


    public static class BlockMentItem {
        final BlockMentDto ment;

        public BlockMentItem(BlockMentDto blockMentDto) {
            this.ment = blockMentDto;
        }
    }
}
