/*
 * RecyclerView adapter listing contacts mixed with header rows. Each entry's itemType ordinal is
 * its view type: the HEADER ordinal gets a CallLogHeaderBinding holder and every other type a
 * contact row. Tapping a contact row validates its number, flips its selection on the model and
 * checkbox, then publishes the contact on clickSubject.
 */
package app.tars.bridge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CallLogHeaderBinding;
import app.binding.TarsContactBinding2;
import app.calllog.Contact;
import io.reactivex.subjects.PublishSubject;
import app.util.ImageLoader;
import app.util.PhoneNumbers;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.view.ListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class TarsItemAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    /**
     * Owned by the adapter; setItems copies the caller's entries in, so later changes to the
     * caller's list are not shown until setItems is called again.
     */
    private final List<Contact> items = new ArrayList<>();

    /**
     * Emits a contact each time its selection is toggled; a PublishSubject delivers only to
     * observers subscribed at that moment, with no replay.
     */
    public final PublishSubject<Contact> clickSubject = PublishSubject.create();


    public TarsItemAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<Contact> list) {
        // A null list is ignored and the current rows stay; an empty list clears every row.
        if (list == null) {
            return;
        }
        this.items.clear();
        this.items.addAll(list);
        // Full rebind, since no per-item diff is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i10) {
        // onCreateViewHolder compares this same ordinal with HEADER.ordinal(), so both sides stay
        // consistent even if the enum order changes.
        return this.items.get(i10).itemType.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i10) {
        Contact item = this.items.get(i10);
        if (item == null) {
            return;
        }
        // The holder class was chosen from this position's view type, so a header position always
        // reaches HeaderViewHolder here.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindHeader(item);
        } else {
            ((ItemViewHolder) holder).bindItem(item, i10);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than HEADER, not just a single item type, gets a contact row.
        if (viewType == ListItem.ItemType.HEADER.ordinal()) {
            CallLogHeaderBinding binding =
                    CallLogHeaderBinding.inflate(
                            LayoutInflater.from(parent.getContext()), parent, false);
            return new HeaderViewHolder(binding);
        }
        TarsContactBinding2 contactBinding =
                TarsContactBinding2.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(contactBinding);
    }

    // Returns true (after showing a toast) when the number is not a valid dialable number.
    private boolean validateNumber(String number) {
        // Dashes are stripped first, so "010-1234-5678" becomes "01012345678", 11 digits, which
        // passes.
        String normalized = number.replace("-", "");
        int errorStringResId = 0;
        // Fails on any non-digit such as "+" or a space, on an empty string because the pattern
        // needs at least one digit, or on 12 or more digits.
        if (!Pattern.matches("^[0-9]+$", normalized) || normalized.length() > 11) {
            errorStringResId = R.string.tars_invalid_number;
        }
        if (errorStringResId != 0) {
            // Shown before returning so the user sees why the row did not toggle.
            Toast.makeText(this.context, errorStringResId, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    class ItemViewHolder
    extends RecyclerView.ViewHolder {

        public final TarsContactBinding2 binding;


        public ItemViewHolder(TarsContactBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Static entry point for TarsContactToggleListener to reach the private toggle.
         */
        public static void dispatchToggle(ItemViewHolder holder, Contact item, View view) {
            holder.toggleChecked(item, view);
        }

        public void bindItem(Contact item, int i10) {
            // A prepared spannable title takes precedence over the plain name. The view named
            // contactNumber carries this title line, while contactName below carries the number
            // line.
            if (item.titleSpannable != null) {
                this.binding.contactNumber.setText(item.titleSpannable);
            } else {
                TextView textView = this.binding.contactNumber;
                // A null or empty name falls back to the default unknown-caller string.
                textView.setText((item.name != null && item.name.length() > 0) ? item.name : context.getString(R.string.list_item_default_calllogs_unknown));
            }

            if (item.numberSpannable != null) {
                this.binding.contactName.setText(item.numberSpannable);
            } else {
                this.binding.contactName.setText(
                        PhoneNumbers.formatPhoneNumber(TarsItemAdapter.this.context, item.number));
            }
            // Set on every bind so a recycled row shows this contact's state, not the previous
            // one's.
            this.binding.contactCheckbox.setChecked(item.selected);
            // A new listener per bind ties the click to the contact now in this row.
            this.binding.clickableLayout.setOnClickListener(new TarsContactToggleListener(this, item));
            ImageLoader.loadUri(TarsItemAdapter.this.context, item.photoUri,
                    R.drawable.ui_img_thumb_default_contact, this.binding.contactImage);
        }

        /**
         * Invalid number: a toast is shown and nothing changes or is emitted. Otherwise the new
         * state is the inverse of the checkbox, written to both the model and the view before the
         * contact is published.
         */
        private void toggleChecked(Contact contact, View view) {
            if (TarsItemAdapter.this.validateNumber(contact.number)) {
                return;
            }
            // bindItem sets the checkbox from contact.selected, so the two normally agree when
            // this is read.
            boolean checked = !this.binding.contactCheckbox.isChecked();
            contact.selected = checked;
            this.binding.contactCheckbox.setChecked(checked);
            // Emitted after the model is updated, so subscribers read the new selected value.
            TarsItemAdapter.this.clickSubject.onNext(contact);
        }
    }

    class HeaderViewHolder
    extends RecyclerView.ViewHolder {

        public final CallLogHeaderBinding binding;


        public HeaderViewHolder(CallLogHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindHeader(Contact item) {
            // Guards a direct call with null; onBindViewHolder has already filtered null entries.
            if (item == null) {
                return;
            }
            // For header entries the Contact's name field holds the text shown as the header.
            this.binding.headerDate.setText(item.name);
        }
    }
}
