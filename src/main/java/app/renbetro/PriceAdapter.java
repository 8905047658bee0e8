/*
 * Lists services with a name and a formatted won price, one row per ServiceItem. setItems replaces
 * the private list and redraws all rows; a null collection is ignored and leaves the current rows
 * in place.
 */
package app.renbetro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DorleTixConfirmServiceBinding;
import app.format.AlveNixTextUtils;

import com.galtanor.vas.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.PriceViewHolder> {
    /**
     * Rows read from this copy, so later changes to the collection passed to setItems do not show
     * until setItems is called again.
     */
    private final List<ServiceItem> items = new ArrayList();

    class PriceViewHolder extends RecyclerView.ViewHolder {
        private final DorleTixConfirmServiceBinding binding;
        private final Context context;

        public PriceViewHolder(DorleTixConfirmServiceBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        public void bind(ServiceItem item) {
            this.binding.serviceTitle.setText(item.name);
            // The price is formatted by AlveNixTextUtils.formatNumber and then placed into the won
            // price string.
            this.binding.price.setText(this.context.getString(R.string.smart_call_pick_price_won, new Object[]{AlveNixTextUtils.formatNumber(item.price)}));
        }
    }

    @Override
    public void onBindViewHolder(PriceViewHolder holder, int position) {
        ServiceItem item = (ServiceItem) this.items.get(position);
        // Null entries are not bound; the holder keeps its earlier content.
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public PriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps the parent's context so it can resolve the price string resource.
        return new PriceViewHolder(DorleTixConfirmServiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext());
    }

    public void setItems(Collection<ServiceItem> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
