/*
 * Shows one row per service to be closed, with a message chosen by the item's close type and a
 * close button. Rows are filled from a private copy made by setItems. A tap on a row's button goes
 * through CloseButtonClickListener back into the holder, which pushes the item onto clickSubject
 * for subscribers. getManualCloseNames reads the same list to build a comma-separated text of the
 * manual services not yet closed.
 */
package app.renbetro;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DorleTixItemBinding;
import io.reactivex.subjects.PublishSubject;

import com.galtanor.vas.R;

import java.util.ArrayList;
import java.util.List;

public class CloseServiceAdapter extends RecyclerView.Adapter<CloseServiceAdapter.CloseServiceViewHolder> {
    /**
     * Emits the item whose close button was tapped; a PublishSubject delivers only to subscribers
     * present at the moment of the tap.
     */
    public final PublishSubject<CloseServiceItem> clickSubject = PublishSubject.create();
    private final List<CloseServiceItem> items = new ArrayList();

    class CloseServiceViewHolder extends RecyclerView.ViewHolder {
        private final DorleTixItemBinding binding;
        private final Context context;

        public CloseServiceViewHolder(DorleTixItemBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        public static void onCloseButtonClick(CloseServiceViewHolder holder, CloseServiceItem item, View view) {
            holder.handleCloseButtonClick(item, view);
        }

        private void handleCloseButtonClick(CloseServiceItem item, View view) {
            // Reaches the outer adapter's subject through the inner-class reference to the
            // adapter.
            CloseServiceAdapter.this.clickSubject.onNext(item);
        }

        public void bind(CloseServiceItem item, int position) {
            this.binding.contentText.setText(this.context.getString(R.string.smart_call_pick_close_service, new Object[]{item.name}));
            // A new listener is set on every bind, so a recycled holder reports the item it now
            // shows, not the one it showed before.
            this.binding.closeButton.setOnClickListener(new CloseButtonClickListener(this, item));
            // A closed item gets the finished label, is disabled so it cannot be tapped again, and
            // is drawn in sub_grey; an open item gets the title label in red_point.
            this.binding.closeButton.setText(item.closed ? R.string.smart_call_pick_close_btn_finish : R.string.smart_call_pick_close_btn_title);
            this.binding.closeButton.setEnabled(!item.closed);
            this.binding.closeButton.setTextColor(ContextCompat.getColor(this.context, item.closed ? R.color.sub_grey : R.color.red_point));
            switch (item.closeType) {
                case MANUAL_CLOSE:
                    this.binding.titleText.setText(Html.fromHtml(this.context.getString(R.string.smart_call_pick_single_manual_close_msg, new Object[]{item.title, item.name})));
                    // Only manual close shows the button (0 is View.VISIBLE); the two auto close
                    // types hide it with 8, View.GONE.
                    this.binding.closeButton.setVisibility(0);
                    break;
                case AUTO_CLOSE_SINGLE:
                    this.binding.titleText.setText(Html.fromHtml(this.context.getString(R.string.smart_call_pick_single_auto_close_msg, new Object[]{item.title, item.name})));
                    this.binding.closeButton.setVisibility(8);
                    break;
                case AUTO_CLOSE_PACKAGE:
                    TextView textView = this.binding.titleText;
                    // The package message takes the item name twice and then the package name as
                    // its format arguments.
                    textView.setText(Html.fromHtml(this.context.getString(R.string.smart_call_pick_package_close_msg, new Object[]{item.name, item.name, item.packageName})));
                    this.binding.closeButton.setVisibility(8);
                    break;
                default:
                    break;
            }
            // Only the last row hides its divider: with 3 items, position 2 gives 2 + 1 == 3, so
            // only that row's divider is GONE.
            if (position + 1 == CloseServiceAdapter.this.items.size()) {
                this.binding.divider.setVisibility(8);
            } else {
                this.binding.divider.setVisibility(0);
            }
        }
    }

    /**
     * Example: manual items "A" open, "B" closed and "C" open give "A, C"; auto close items are
     * skipped, and an empty list gives "".
     */
    public String getManualCloseNames() {
        String names = "";
        for (CloseServiceItem item : this.items) {
            if (item.closeType == com.evdeto.vas.ui.service.dorletix.CloseType.MANUAL_CLOSE && !item.closed) {
                if (names.length() > 0) {
                    names = names + ", ";
                }
                names = names + item.name;
                // After each append, drops one trailing space from the joined text.
                if (names.endsWith(" ")) {
                    names = names.substring(0, names.length() - 1);
                }
            }
        }
        return names;
    }

    @Override
    public void onBindViewHolder(CloseServiceViewHolder holder, int position) {
        CloseServiceItem item = (CloseServiceItem) this.items.get(position);
        // A null entry is not bound, so the holder keeps whatever it showed before.
        if (item != null) {
            holder.bind(item, position);
        }
    }

    @Override
    public CloseServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CloseServiceViewHolder(DorleTixItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext());
    }

    /**
     * Copies the list, so later changes to the caller's list do not reach the rows. A null list
     * empties the rows.
     */
    public void setItems(List<CloseServiceItem> items) {
        if (items == null) {
            this.items.clear();
            notifyDataSetChanged();
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
