/*
 * Shows phone numbers from NumberItem labels as a single-choice radio list, coloring the first
 * match of the current filter text in each formatted number. The chosen item lives in
 * selectedItem. A check change stores it (or null when unchecked), reports it to the listener and
 * rebinds every row, so only the matching row stays checked. The listener has to be set before a
 * user can check a row, because updateSelection calls it directly.
 */
package com.evdeto.vas.ui.service.serviceinfo;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import app.numberplus.NumberItem;
import app.util.PhoneNumbers;

import com.galtanor.vas.R;

import com.evdeto.vas.ui.service.view.BaseViewHolder;
import com.evdeto.vas.ui.service.view.CallLogAdapter;

class LetteringAdapter extends CallLogAdapter<NumberItem> {
    private String filterText = "";
    private OnItemSelectedListener itemSelectedListener;
    private NumberItem selectedItem;

    public interface OnItemSelectedListener {
        void onItemSelected(NumberItem numberItem);
    }

    static class LetteringViewHolder extends BaseViewHolder {
        /**
         * Tapping anywhere on the row toggles this radio button, which fires the checked-change
         * listener installed in onBindViewHolder.
         */
        final RadioButton checkBox = ((RadioButton) this.itemView.findViewById(R.id.checkbox));
        final TextView textView = ((TextView) this.itemView.findViewById(R.id.lettering_text));

        LetteringViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.item_lettering_list);
            this.itemView.setOnClickListener(view -> toggleCheck(view));
        }

        private void toggleCheck(View view) {
            this.checkBox.toggle();
        }
    }

    // Colors the first occurrence of str2 inside str.
    private CharSequence highlight(String str, String str2) {
        // With str "010-1234" and str2 "12", indexOf gives 4, so the span covers 4 to 6. A missing
        // match returns the plain string. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        int indexOf = str.indexOf(str2);
        if (indexOf <= -1) {
            return str;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.red_point)), indexOf, str2.length() + indexOf, 33);
        return spannableStringBuilder;
    }

    /**
     * Unchecking clears the selection, so the listener receives null. notifyDataSetChanged then
     * rebinds all rows against the new selectedItem.
     */
    private void updateSelection(NumberItem numberItem, CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            numberItem = null;
        }
        this.selectedItem = numberItem;
        this.itemSelectedListener.onItemSelected(this.selectedItem);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        LetteringViewHolder letteringViewHolder = (LetteringViewHolder) baseViewHolder;
        NumberItem numberItem = (NumberItem) this.items.get(i);
        letteringViewHolder.textView.setText(highlight(PhoneNumbers.formatPhoneNumber(this.context, numberItem.label), this.filterText));
        // The listener is detached first so that setChecked on a recycled holder does not fire the
        // previous item's listener. The selection is matched by reference.
        letteringViewHolder.checkBox.setOnCheckedChangeListener(null);
        letteringViewHolder.checkBox.setChecked(numberItem == this.selectedItem);
        letteringViewHolder.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> updateSelection(numberItem, compoundButton, isChecked));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LetteringViewHolder(viewGroup);
    }

    public void setFilterText(String str) {
        this.filterText = str;
    }

    public void setItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.itemSelectedListener = onItemSelectedListener;
    }

    public LetteringAdapter(Context context) {
        this.context = context;
    }
}
