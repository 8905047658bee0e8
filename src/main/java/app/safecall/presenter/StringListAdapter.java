/*
 * Shows a list of strings in a RecyclerView through ItemSafeCallIssueNumberListBinding. Each row
 * binding gets its string and the shared StringItemListener as its click handler. replaceItems
 * swaps the whole data set and redraws every row.
 */
package app.safecall.presenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemSafeCallIssueNumberListBinding;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.StringViewHolder> {

    private List<String> items = new ArrayList<>();
    /**
     * Read only when a row is bound, so a listener set after rows are bound reaches them only once
     * they are bound again.
     */
    private StringItemListener listener;

    @Override
    public StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSafeCallIssueNumberListBinding binding = ItemSafeCallIssueNumberListBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new StringViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(StringViewHolder holder, int position) {
        holder.bind(items.get(position));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    class StringViewHolder extends RecyclerView.ViewHolder {
        ItemSafeCallIssueNumberListBinding binding;

        public StringViewHolder(ItemSafeCallIssueNumberListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(String item) {
            binding.setItem(item);
            // Passes the adapter's current listener on every bind, so a rebound row gets the
            // latest one.
            binding.setClickHandler(listener);
        }
    }

    public void setListener(StringItemListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to newNumbers are not
     * shown. notifyDataSetChanged then redraws every row.
     */
    public void replaceItems(List<String> newNumbers) {
        items.clear();
        items.addAll(newNumbers);
        notifyDataSetChanged();
    }
}
