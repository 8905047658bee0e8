/*
 * Holds the rows of a RecyclerView list in which a MAIN row can be expanded by one SUB row placed
 * right after it, with optional HEADER rows. Each row's view type is its ItemType ordinal.
 * Clicking a MAIN row calls toggleSubItem, which finds the SUB row and inserts, removes or moves
 * it through insertItem and removeItem, so RecyclerView gets fine-grained notifications. A contact
 * map from AppRepository's LiveData can be fed in through statusObserver, which stores it and
 * redraws all rows.
 */
package com.evdeto.vas.ui.service.view;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.calllog.AppRepository;
import app.calllog.Contact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseItemAdapter<T extends ListItem> extends RecyclerView.Adapter<BaseViewHolder> {

    @Override
    public int getItemViewType(int position) {
        // Ordinals are 0 HEADER, 1 MAIN, 2 SUB and 3 TITLE, not the enum's type field, so viewType
        // 1 means MAIN.
        return items.get(position).itemType.ordinal();
    }

    /**
     * Shared row list. Every in-place change must be followed by the matching notify call.
     */
    protected final ArrayList<ListItem> items = new ArrayList<>();

    /**
     * LiveData of contacts keyed by string, taken from the AppRepository singleton when the
     * adapter is built; statusObserver is the matching observer to register on it.
     */
    protected final LiveData<Map<String, Contact>> statusLiveData = AppRepository.getInstance().getContactMap();
    /**
     * Latest contact map; starts empty and can be replaced by null through setStatusMap.
     */
    protected Map<String, Contact> statusMap = new HashMap<>();

    protected final Observer<Map<String, Contact>> statusObserver = new StatusObserver(this);

    private void handleItemClick(int position, View view) {
        toggleSubItem(position);
    }

    /**
     * Static bridge that lets ItemClickListener reach the private click handler.
     */
    public static void onItemClicked(final BaseItemAdapter adapter, int position, View view) {
        adapter.handleItemClick(position, view);
    }

    public static void onStatusChanged(final BaseItemAdapter adapter, Map param) {
        adapter.setStatusMap(param);
    }

    /**
     * The map is stored before the checks, so a null or empty map still replaces the old one; a
     * full redraw happens only when both the map and the list have entries.
     */
    private void setStatusMap(Map param) {
        statusMap = param;
        if (statusMap == null ||
                items == null ||
                statusMap.size() == 0 ||
                items.size() == 0) {
            return;
        }

        notifyDataSetChanged();
    }

    /**
     * Only MAIN rows get a click listener, and it holds the position as it was at bind time.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        ListItem.ItemType type = items.get(position).itemType;

        if (type == ListItem.ItemType.MAIN) {
            holder.itemView.setOnClickListener(new ItemClickListener(this, position));
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the given rows into the owned list, so later changes to the caller's list are not
     * seen.
     */
    public void setItems(final List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Same body as the List overload; Java picks this one for ArrayList arguments.
     */
    public void setItems(ArrayList<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void insertItem(int position, ListItem item) {
        items.add(position, item);
        // The tail from position onward is passed to notifyItemRangeChanged with its new length. For
        // example, 10 items after inserting at 4 gives (4, 6).
        notifyItemInserted(position);
        notifyItemRangeChanged(position, items.size() - position);
    }

    /**
     * Rows after position shift up by one, so the changed range runs to the new end; for example,
     * removing row 3 of 10 leaves 9 rows and notifies (3, 6).
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size() - position);
    }

    /**
     * Removes a SUB row together with the MAIN row above it. Example [HEADER, MAIN, SUB] with
     * removePosition 2: the SUB row goes, no MAIN row follows, MAIN is at 1 and HEADER is at 0, so
     * all three go and the list is redrawn. Example [MAIN, SUB, MAIN] with removePosition 1: rows
     * 1 and 0 go, then (0, 2) is reported removed and (0, 1) changed.
     */
    public void removeSubItem(int removePosition) {
        int position = removePosition - 1;

        items.remove(removePosition);

        // Checked after the SUB row is gone, so removePosition now points at the row that followed
        // it.
        boolean nextMainItem = removePosition < items.size() && items.get(removePosition).itemType == ListItem.ItemType.MAIN;

        if (position == 1 && items.get(position).itemType == ListItem.ItemType.MAIN && items.get(0).itemType == ListItem.ItemType.HEADER && !nextMainItem) {
            items.remove(position);
            items.remove(0);
            notifyDataSetChanged();
        } else {
            items.remove(position);
            // Two rows, the MAIN row and its SUB row, leave starting at position; the rows from
            // there to the end are rebound.
            notifyItemRangeRemoved(position > 0 ? position : 0, 2);
            notifyItemRangeChanged(position, items.size() - position);
        }

    }


    /**
     * Keeps at most one SUB row open. With none, one is added after the clicked MAIN row; clicking
     * the row that owns it closes it; otherwise it moves. Example: SUB at 3, click MAIN 5;
     * removing 3 shifts that MAIN to 4, so the new SUB goes at 5. Click MAIN 1 instead; nothing
     * above it shifts, so the new SUB goes at 2.
     */
    public void toggleSubItem(int position) {
        // Main Item Click Check
        if (items.get(position).itemType != ListItem.ItemType.MAIN) return;
        // Sub Item Position
        int index = findSubItemIndex();
        // Insert Sub Item
        if (index == -1) {
            insertItem(position + 1, new ListItem(ListItem.ItemType.SUB));

        } else if (index == position + 1) {

            // Same Item Click -> Sub remove
            removeItem(index);

        } else {

            // Item changed
            int insertPosition = index < position ? position : position + 1;
            // Sub remove
            removeItem(index);
            // New Sub insert
            insertItem(insertPosition, new ListItem(ListItem.ItemType.SUB));

        }


    }

    /**
     * Same count as getItemCount, so HEADER and SUB rows are included.
     */
    public int getDataCount() {
        return items.size();
    }


    /**
     * Linear scan that returns the first SUB row's index, or -1 when no row is expanded.
     */
    protected int findSubItemIndex() {
        int index = -1;
        // Find Sub item
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).itemType == ListItem.ItemType.SUB) {
                index = i;
                break;
            }
        }
        return index;
    }


}
