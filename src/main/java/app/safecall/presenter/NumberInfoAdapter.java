/*
 * Shows a list of NumberInfoDto rows in a RecyclerView through SafeNumberItemBinding. Each row
 * binding gets its number and the shared select listener as its click handler. replaceNumbers
 * swaps the whole data set and redraws every row.
 */
package app.safecall.presenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SafeNumberItemBinding;

import com.evdeto.vas.model.remote.dto.safecall.NumberInfoDto;

import java.util.ArrayList;
import java.util.List;

public class NumberInfoAdapter extends RecyclerView.Adapter<NumberInfoAdapter.NumberViewHolder> {

    private List<NumberInfoDto> numbers = new ArrayList<>();
    /**
     * Read only when a row is bound. Setting it later does not change rows that are already bound
     * until they are bound again.
     */
    private NumberSelectListener listener;

    public interface NumberSelectListener {
        void onNumberSelected(NumberInfoDto number);
    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SafeNumberItemBinding binding = SafeNumberItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new NumberViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(NumberViewHolder holder, int position) {
        holder.bind(numbers.get(position));
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    class NumberViewHolder extends RecyclerView.ViewHolder {

        SafeNumberItemBinding binding;

        public NumberViewHolder(SafeNumberItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(NumberInfoDto number) {
            binding.setNumberInfo(number);
            // Passes the adapter's current listener on every bind, so a rebound row always gets
            // the latest one.
            binding.setClickHandler(listener);
        }
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to newNumbers are not
     * shown. notifyDataSetChanged then redraws every row.
     */
    public void replaceNumbers(List<NumberInfoDto> newNumbers) {
        numbers.clear();
        numbers.addAll(newNumbers);
        notifyDataSetChanged();
    }

    public void setSelectListener(NumberSelectListener listener) {
        this.listener = listener;
    }
}
