/*
 * Lists services, each with a checkbox and a nested terms list. Tapping a row flips the item's
 * checked flag in place, updates its checkbox and posts the item on selectionEvent; isAllChecked
 * reads the same flags. setItems ignores null and otherwise replaces the rows with a copy of the
 * given list.
 */
package app.renbetro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TermJoinServiceBinding;
import app.mvp.SingleEventLiveData;

import java.util.ArrayList;
import java.util.List;

public class ServiceSelectAdapter extends RecyclerView.Adapter<ServiceSelectAdapter.ServiceSelectViewHolder> {
    /**
     * Carries the item just toggled, so an observer can read its new checked value.
     */
    public SingleEventLiveData<SelectableService> selectionEvent = new SingleEventLiveData();
    private final List<SelectableService> items = new ArrayList();
    private final Context context;

    class ServiceSelectViewHolder extends RecyclerView.ViewHolder {
        private final TermJoinServiceBinding binding;

        public ServiceSelectViewHolder(TermJoinServiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static void onItemClick(ServiceSelectViewHolder holder, SelectableService item, View view) {
            holder.toggleChecked(item, view);
        }

        private void toggleChecked(SelectableService item, View view) {
            SelectableService selectableService = item;
            // The flag is changed on the shared item object, so the caller's list sees the change
            // too, and a later bind shows the same state.
            boolean z = !item.checked;
            selectableService.checked = z;
            this.binding.checkBox.setChecked(z);
            ServiceSelectAdapter.this.selectionEvent.setValue(item);
        }

        public void bind(SelectableService item, int position) {
            this.binding.title.setText(item.name);
            this.binding.checkBox.setChecked(item.checked);
            this.binding.clickLayout.setOnClickListener(new ServiceSelectClickListener(this, item));
            // A fresh TermsListAdapter is made on every bind, using the adapter's context, and
            // filled with the item's terms.
            TermsListAdapter termsListAdapter = new TermsListAdapter(ServiceSelectAdapter.this.context);
            this.binding.subListView.setAdapter(termsListAdapter);
            termsListAdapter.setTerms(item.terms);
            // Hides the section line under the last row only: with two items, only position 1
            // hides it.
            if (position + 1 == ServiceSelectAdapter.this.items.size()) {
                this.binding.dialSectionLine.setVisibility(8);
            } else {
                this.binding.dialSectionLine.setVisibility(View.VISIBLE);
            }
        }
    }

    public ServiceSelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns true for an empty list, since no item is found unchecked.
     */
    public boolean isAllChecked() {
        for (SelectableService item : this.items) {
            if (!item.checked) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBindViewHolder(ServiceSelectViewHolder holder, int position) {
        SelectableService item = (SelectableService) this.items.get(position);
        if (item != null) {
            holder.bind(item, position);
        }
    }

    @Override
    public ServiceSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceSelectViewHolder(TermJoinServiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setItems(List<SelectableService> items) {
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
