/*
 * Lists menu entries in a RecyclerView, one row per entry, sorted by their natural order. Each row
 * shows the last digit of menuOrder and the menuName. When the adapter is clickable, a tap goes
 * through GreetingClickListener and dispatchClick to emitClick, which pushes the entry's menuOrder
 * onto clicks.
 */
package app.tars.bridge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ArsDialBinding;
import com.evdeto.vas.model.remote.api.tars.MenuUploadRequest;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GreetingAdapter extends RecyclerView.Adapter<GreetingAdapter.GreetingViewHolder> {

    private final List<MenuUploadRequest> items = new ArrayList<>();
    /**
     * Emits the menuOrder of each tapped row. As a PublishSubject, it reaches only the subscribers
     * present at the moment of the click.
     */
    public final PublishSubject<String> clicks = PublishSubject.create();
    /**
     * Read in bind, so a change affects only rows bound afterwards. setClickable does not refresh
     * the list.
     */
    private boolean clickable = true;

    @Override
    public GreetingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflate = LayoutInflater.from(parent.getContext());
        ArsDialBinding binding = ArsDialBinding.inflate(inflate, parent, false);
        return new GreetingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(GreetingViewHolder holder, int position) {
        MenuUploadRequest item = items.get(position);
        // A null entry leaves the recycled row showing whatever it held before.
        if (item == null) {
            return;
        }

        holder.bind(item, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Null is ignored and keeps the current items. Otherwise the caller's list is sorted in place,
     * copied in, and the whole list is redrawn.
     */
    public void setItems(List<MenuUploadRequest> menus) {
        if (menus == null) {
            return;
        }
        items.clear();
        Collections.sort(menus);
        items.addAll(menus);
        notifyDataSetChanged();
    }

    class GreetingViewHolder extends RecyclerView.ViewHolder {
        public final ArsDialBinding binding;

        public GreetingViewHolder(ArsDialBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * menuOrder must parse as an integer or Integer.valueOf throws; for example, "13" is shown
         * as 3.
         */
        public void bind(MenuUploadRequest item, int position) {
            // The dial number shown is the last digit of the menu order.
            binding.dialNo.setText(String.valueOf(Integer.valueOf(item.menuOrder) % 10));
            binding.dialDesc.setText(item.menuName);
            if (!clickable) {
                binding.actionIcon.setVisibility(View.GONE);
                binding.rootLayout.setClickable(false);
                return;
            }
            binding.actionIcon.setVisibility(View.VISIBLE);
            binding.rootLayout.setOnClickListener(
                    new GreetingClickListener(this, item)
            );
        }

        public static void dispatchClick(GreetingViewHolder holder, MenuUploadRequest item, View view) {
            holder.emitClick(item, view);
        }

        private void emitClick(MenuUploadRequest item, View view) {
            clicks.onNext(item.menuOrder);
        }
    }
}
