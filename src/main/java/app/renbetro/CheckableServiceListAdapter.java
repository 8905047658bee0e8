/*
 * Shows ServiceItem rows with title, description, price, a checkbox and a join tag. It reports
 * each row click through the selection LiveData as an (item, new checked state) pair. setItems
 * copies the entries into the adapter's own list and redraws every row. setCheckEnabled and
 * setJoinEnabled only change flags that bind reads, so rows already on screen keep their old look
 * until they are bound again.
 */
package app.renbetro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemPackServiceListBinding;
import app.format.AlveNixTextUtils;
import app.mvp.SingleEventLiveData;

import com.galtanor.vas.R;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pair;

public class CheckableServiceListAdapter extends RecyclerView.Adapter<CheckableServiceListAdapter.ServiceViewHolder> {

    /**
     * Set from toggleItem on every row click, with the clicked item and the checkbox state after
     * the flip.
     */
    public final SingleEventLiveData<Pair<ServiceItem, Boolean>> selection = new SingleEventLiveData<>();

    private final List<ServiceItem> items = new ArrayList<>();
    private boolean checkEnabled = true;
    private boolean joinEnabled = true;

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPackServiceListBinding binding = ItemPackServiceListBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new ServiceViewHolder(binding, parent.getContext());
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
        ServiceItem item = items.get(position);

        // A null entry returns early, so a recycled holder keeps showing the row it last bound.
        if (item == null) {return;}

        holder.bind(item,position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ServiceItem> items) {
        // A null list is ignored and the current rows stay; an empty list clears every row.
        if (items == null) {return;}

        // Only the list is copied: the ServiceItem objects are shared with the caller, so
        // toggleItem's change to selected is visible in the caller's items too.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setCheckEnabled(boolean enabled) {
        this.checkEnabled = enabled;
    }

    public void setJoinEnabled(boolean enabled) {
        this.joinEnabled = enabled;
    }

    class ServiceViewHolder extends RecyclerView.ViewHolder {

        private final ItemPackServiceListBinding binding;
        private final Context context;

        public ServiceViewHolder(ItemPackServiceListBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        public void bind(ServiceItem item, int position) {
            binding.serviceTitle.setText(item.name);
            binding.description.setText(item.description);
            // The unit string is appended directly after the formatted number, with no separator
            // added here.
            binding.servicePrice.setText(AlveNixTextUtils.formatNumber(item.price) +
                    context.getString(R.string.service_price_unit));

            // joined takes precedence over joinedAsChild; with neither, the tag keeps its old text but
            // is hidden below.
            if (item.joined) {
                binding.tag.setText(context.getString(R.string.cardview_service_join));
            } else if (item.joinedAsChild) {
                binding.tag.setText(item.joinedChildLabel);
            }

            // With checking disabled the box shows unchecked even if item.selected is true;
            // toggleItem starts from the box, not the item.
            boolean shouldShowCheckbox = checkEnabled && item.selected;
            binding.checkbox.setChecked(shouldShowCheckbox);

            boolean shouldShowTag = joinEnabled && (item.joined || item.joinedAsChild);
            binding.tag.setVisibility(shouldShowTag ? View.VISIBLE : View.GONE);

            // Hides the divider under the last row only; with 3 items, position 2 hides it and
            // positions 0 and 1 show it. Both branches set visibility because recycled holders
            // keep their old state.
            if (position + 1 == items.size()) {
                binding.editUnderline.setVisibility(View.GONE);
            } else {
                binding.editUnderline.setVisibility(View.VISIBLE);
            }

            // A new listener is made on each bind, so a click acts on the item bound most recently
            // to this holder.
            binding.rootLayout.setOnClickListener(new ServiceItemClickAdapterListener(this,item));
        }

        private void toggleItem(ServiceItem item, View view) {
            // Read the box before flipping it: an unchecked box gives item.selected = true, the box
            // becomes checked, and (item, true) is emitted.
            item.selected = !binding.checkbox.isChecked();
            binding.checkbox.setChecked(!binding.checkbox.isChecked());
            selection.setValue(new Pair<>(item, binding.checkbox.isChecked()));

        }

        /**
         * Static bridge to the private toggleItem; the view is passed along but toggleItem does
         * not use it.
         */
        public static void handleItemClick(ServiceViewHolder holder, ServiceItem item, View view) {
            holder.toggleItem(item, view);
        }
    }
}
