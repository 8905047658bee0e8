/*
 * Lists lettering items as single-choice rows, each with a radio button and a name. The selection
 * is kept in the base adapter. A click on the row or on its radio button carries the bound
 * position through a listener object and a static forwarder to setSelectedPosition. Binding then
 * checks only the row whose position equals selectedPosition.
 */
package com.evdeto.vas.ui.service.lettering;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.view.BaseViewHolder;
import com.evdeto.vas.ui.service.view.CallLogAdapter;

class LetteringListAdapter extends CallLogAdapter<LetteringItem> {

    private void selectFromCheck(int position, View view) {
        setSelectedPosition(position);
    }

    private void selectFromRow(int position, View view) {
        setSelectedPosition(position);
    }

    public static void onRowClick(final LetteringListAdapter adapter, int position, View view) {
        adapter.selectFromRow(position, view);
    }

    public static void onCheckClick(final LetteringListAdapter adapter, int position, View view) {
        adapter.selectFromCheck(position, view);
    }
    class ViewHolder extends BaseViewHolder {
        public final RadioButton checkBox;
        public final TextView letteringText;

        public ViewHolder(ViewGroup root) {
            super(root, R.layout.item_lettering_list);

            checkBox = (RadioButton) itemView.findViewById(R.id.checkbox);
            letteringText = (TextView) itemView.findViewById(R.id.lettering_text);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final LetteringItem item = (LetteringItem) items.get(position);

        // A null or empty name hides the row and returns before the text, checked state and
        // listeners are set.
        if (item.name == null || item.name.length() == 0) {
            viewHolder.itemView.setVisibility(View.GONE);
            return;
        }

        // Visibility is restored explicitly because a holder hidden for an unnamed item may later
        // be bound to a named one.
        viewHolder.itemView.setVisibility(View.VISIBLE);
        viewHolder.letteringText.setText(item.name);

        boolean checked = (position == selectedPosition);
        viewHolder.checkBox.setChecked(checked);

        // Fresh listeners are made on each bind, so a click reports the position this holder was
        // last bound to here.
        viewHolder.itemView.setOnClickListener(new ItemRowClickListener(this, position));

        viewHolder.checkBox.setOnClickListener(new ItemCheckClickListener(this, position));
    }
}
