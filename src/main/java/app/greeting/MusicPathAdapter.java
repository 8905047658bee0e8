/*
 * RecyclerView adapter for a list of StringPair rows. setItems copies the given list into the
 * adapter's own. Each bind shows the pair's second value as text and the icon only when selected.
 * A row click is routed through ItemClickListener and dispatchClick to the listener set by
 * setOnItemClickListener.
 */
package app.greeting;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MusicPathAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<StringPair> items = new ArrayList<StringPair>();


    private OnItemClickListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final StringPair item = items.get(position);
        final MusicPathViewHolder viewHolder = (MusicPathViewHolder) holder;

        // A new listener is made on each bind so it carries the item now at this position, even
        // when the holder is reused.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, item));

        viewHolder.musicPathIcon.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        viewHolder.musicPathText.setText(item.second);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MusicPathViewHolder(parent);
    }

    public interface OnItemClickListener {
        void onItemClick(StringPair item);
    }

    // ItemClickListener owner itemPath -> onItemClick
    public static void dispatchClick(MusicPathAdapter owner, StringPair itemPath, View view) {
        owner.handleItemClick(itemPath, view);
    }

    private void handleItemClick(StringPair itemPath, View view) {
        // A listener must be set before any row is clicked.
        listener.onItemClick(itemPath);
    }

    public void setItems(List<StringPair> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Position is one-based: 1 returns the first item, and 0, negatives or anything above the size
     * return null.
     */
    public StringPair getItem(int i) {
        if (i <= 0 || i > items.size()) {
            return null;
        }
        return items.get(i - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }


}
