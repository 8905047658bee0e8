/*
 * Shows ServiceItems as RecyclerView rows. setServices replaces the adapter's own copy and redraws
 * every row. Each view holder writes the name, summary and price, hides the divider under the last
 * row, and shows a tag only for joined items.
 */
package app.renbetro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

import app.binding.PackServiceListBinding;
import app.format.AlveNixTextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.ServiceViewHolder> {

    /**
     * The adapter's own list, so later changes to the caller's collection are not seen.
     */
    private final List<ServiceItem> items;

    public ServiceListAdapter() {
        this.items = new ArrayList<>();
    }

    public void setServices(Collection<ServiceItem> services) {
        // A null collection leaves the current rows as they are, while an empty one clears them.
        if (services == null) {
            return;
        }
        items.clear();
        items.addAll(services);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PackServiceListBinding binding = PackServiceListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ServiceViewHolder(binding, parent.getContext());
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
        ServiceItem item = items.get(position);
        if (item == null) {
            return;
        }
        holder.bindService(item, position);
    }

    /**
     * An inner class, not static, so it can read items to find the last row.
     */
    class ServiceViewHolder extends RecyclerView.ViewHolder {

        private final PackServiceListBinding binding;
        private final Context context;

        public ServiceViewHolder(PackServiceListBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        public void bindService(ServiceItem service, int position) {

            binding.serviceTitle.setText(service.name);
            binding.description.setText(service.summary);
            // The unit string from resources is appended directly after the formatted number, with
            // no space added.
            binding.servicePrice.setText(AlveNixTextUtils.formatNumber(service.price) + context.getString(R.string.service_price_unit));


            // Example: with 3 items, position 2 hides the underline and positions 0 and 1 show it.
            if (position + 1 == items.size()) {
                binding.editUnderline.setVisibility(View.GONE);
            } else {
                binding.editUnderline.setVisibility(View.VISIBLE);
            }

            // joined wins over joinedAsChild for the tag text.
            if (service.joined) {
                binding.tag.setText(context.getString(R.string.cardview_service_join));
            } else if (service.joinedAsChild) {
                binding.tag.setText(service.joinedChildLabel);
            }

            // When hidden, text left from an earlier item on this recycled view may remain but
            // cannot be seen.
            binding.tag.setVisibility(service.joined || service.joinedAsChild ? View.VISIBLE : View.GONE);
        }
    }

}
