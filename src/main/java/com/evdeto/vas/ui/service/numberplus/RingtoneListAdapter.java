/*
 * Lists ringtone choices as radio rows and forwards a tapped choice to the listener. It then
 * redraws every row so each radio reflects the selected flags. Each bind attaches a click listener
 * that holds the row's current item.
 */
package com.evdeto.vas.ui.service.numberplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

import numberplus.RingtoneChoice;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows show item.selected as a radio button. The adapter never changes that flag, so the listener
 * must update the items before the redraw.
 */
class RingtoneListAdapter extends RecyclerView.Adapter<RingtoneListAdapter.ItemViewHolder> {
    final private OnRingtoneSelectedListener listener;
    /**
     * Replaced by reference in setItems; bound rows read selected and title from these objects.
     */
    protected List<RingtoneChoice> items = new ArrayList<>();

    public RingtoneListAdapter(OnRingtoneSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged runs after the listener returns, so the redraw reads whatever flags the
     * listener set; the view argument is unused.
     */
    void onItemClicked(RingtoneChoice item, View view) {
        listener.onRingtoneSelected(item);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final RingtoneChoice item = items.get(position);

        holder.checkBox.setChecked(item.selected);
        holder.letteringText.setText(item.title);
        // A new listener per bind keeps recycled rows tied to the item now at their position.
        holder.itemView.setOnClickListener(new RingtoneItemClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(parent);
    }

    /**
     * Stores the given list without copying and without notifying, so a redraw needs a separate
     * notify call.
     */
    public void setItems(List<RingtoneChoice> items) {
        this.items = items;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final RadioButton checkBox;
        public final TextView letteringText;

        public ItemViewHolder(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches row views itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lettering_list, parent, false));

            checkBox = (RadioButton) itemView.findViewById(R.id.checkbox);
            letteringText = (TextView) itemView.findViewById(R.id.lettering_text);
        }
    }

    public interface OnRingtoneSelectedListener {
        void onRingtoneSelected(RingtoneChoice item);
    }
}
