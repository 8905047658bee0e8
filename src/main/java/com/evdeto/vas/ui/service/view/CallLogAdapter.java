/*
 * Base RecyclerView adapter for a call-log list of ListItem rows, in which tapping a MAIN row
 * opens a single SUB row directly below it that holds action buttons. toggleSubItem keeps at most
 * one SUB row by moving it rather than adding another. The insert and remove helpers refresh every
 * row from the change downward, so that bound positions stay current. bindItem wires the SUB row's
 * buttons to listener classes, which call back through the static bridges into private handlers
 * that report to ActionListener, drop rows, or start dial and SMS intents. productCode, listener
 * and context, which this class never assigns, must be set before those clicks.
 */
package com.evdeto.vas.ui.service.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;
import io.reactivex.subjects.PublishSubject;
import app.numberplus.PhoneUriUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class CallLogAdapter<T extends ListItem> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * onRemove fires before the adapter drops the rows, and onSelect fires from a block-list row's
     * settings button.
     */
    public interface ActionListener {
        void onRemove(ListItem i);
        void onSelect(ListItem i);
    }

    protected Context context;
    protected String productCode;
    protected ActionListener listener;

    /**
     * Index of the highlighted row, or NO_POSITION (-1) when there is none; setItems leaves it
     * unchanged.
     */
    protected int selectedPosition = RecyclerView.NO_POSITION;

    /**
     * Emits the item passed to setSelectedPosition; as a PublishSubject it reaches only
     * subscribers present at that moment.
     */
    public final PublishSubject<ListItem> selectionSubject = PublishSubject.create();

    protected final ArrayList<ListItem> items = new ArrayList<>();

    public List<String> labels;

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The enum ordinal is the view type, so holders created per type depend on the order of the
     * ItemType constants.
     */
    @Override
    public int getItemViewType(int position) {
        ListItem item = items.get(position);
        return item.itemType.ordinal();
    }

    public void setItems(ArrayList<T> entityItems) {
        items.clear();
        items.addAll(entityItems);
        notifyDataSetChanged();
    }

    public void setItems(List<T> entityItems) {
        items.clear();
        items.addAll(entityItems);
        notifyDataSetChanged();
    }

    /**
     * Rows from position to the end are refreshed because bindItem captures row positions in its
     * click listeners, and those positions shift by one after an insert.
     */
    public void insertItem(int position, ListItem item) {

        items.add(position, item);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, items.size() - position);

    }

    /**
     * Refreshes to the end for the same reason as insertItem, since every row below the removed
     * one moves up by one.
     */
    public void removeItemAt(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size() - position);
    }

    /**
     * pos is a SUB row, and it goes together with the MAIN row above it: both removals hit index
     * pos - 1, and the second takes the SUB row that slid down into it. For pos 4, items 3 and 4
     * go and item 5 becomes 3. pos must be at least 1.
     */
    public void removeSubItemPair(int pos) {

        int position;

        position = pos - 1;

        items.remove(position);
        items.remove(position);

        int positionStart;

        positionStart = position <= 0 ? 0 : position;

        notifyItemRangeRemoved(positionStart, 2);
        notifyItemRangeChanged(position, items.size() - position);

    }

    /**
     * Refreshes the old and new rows so both redraw their highlight, then publishes the item;
     * position must be a valid index or items.get throws.
     */
    public void setSelectedPosition(int position) {

        int prePosition = selectedPosition;
        selectedPosition = position;

        notifyItemChanged(prePosition);
        notifyItemChanged(position);

        selectionSubject.onNext(items.get(position));

    }

    public void clearSelection() {

        int prePosition = selectedPosition;
        selectedPosition = RecyclerView.NO_POSITION;

        notifyItemChanged(prePosition);

        if (prePosition != RecyclerView.NO_POSITION) {
            return;
        }

        // 선택해제 시, 서브 메뉴 제거
        int subItemPosition = findSubItemPosition();
        if (subItemPosition != RecyclerView.NO_POSITION) {
            removeItemAt(subItemPosition);
        }

    }

    /**
     * Linear scan that returns the first SUB index, or NO_POSITION; toggleSubItem keeps the count
     * of SUB rows at one or zero.
     */
    private int findSubItemPosition() {

        for (int i = 0; i < items.size(); ++i) {
            ListItem in = items.get(i);
            if (in.itemType == ListItem.ItemType.SUB) {
                return i;
            }
        }

        return RecyclerView.NO_POSITION;

    }

    /**
     * Opens, closes or moves the SUB row for the MAIN row at pos; taps on non-MAIN rows are
     * ignored. With M0 M1 M2 S3 M4 and pos 0, the SUB row lies after the tap, so pos becomes 1;
     * removing index 3 then leaves M0 M1 M2 M4, and the new SUB row lands at 1. With M0 S1 M2 M3
     * and pos 3, removing index 1 shifts M3 to 2, so inserting at the unchanged 3 again lands
     * right after it.
     */
    public void toggleSubItem(int pos) {

        ListItem item = items.get(pos);
        if (item.itemType != ListItem.ItemType.MAIN) {
            return;
        }

        int subItemPosition;

        subItemPosition = findSubItemPosition();

        if (subItemPosition == RecyclerView.NO_POSITION) {
            insertItem(pos + 1, new ListItem<>(ListItem.ItemType.SUB));
        } else {
            if (subItemPosition == pos + 1) {   // 이전 포지션과 현재 포지션 값이 같으면 제거한다.
                removeItemAt(subItemPosition);
            } else {
                // 서브 항목이 현재 항목 뒤에 있으면 삽입 위치를 한 칸 뒤로 옮긴다.
                if (subItemPosition >= pos) {
                    ++pos;
                }
                removeItemAt(subItemPosition);
                insertItem(pos, new ListItem<>(ListItem.ItemType.SUB));
            }
        }

    }

    /**
     * Binds a SUB row's buttons to the MAIN item one row above it. The unadjusted SUB position
     * goes to the remove listeners, and removeSubItemPair shifts it back by one, so position must
     * be at least 1. Remove and block-list listeners are attached only when listener is set,
     * because their handlers call it without a null check.
     */
    protected void bindItem(final BaseViewHolder holder, final int position) {

        int finalPosition;

        finalPosition = position - 1;

        final ListItem item = items.get(finalPosition);
        if (holder instanceof CallMessageDeleteViewHolder) {
            CallMessageDeleteViewHolder viewHolder = (CallMessageDeleteViewHolder) holder;
            viewHolder.callLayout.setOnClickListener(new MainDialClickListener(this, item));
            viewHolder.messageLayout.setOnClickListener(new MainMessageClickListener(this, item));
            if (listener != null) {
                viewHolder.deleteLayout.setOnClickListener(new MainRemoveClickListener(this, item, position));
            }
        } else if (holder instanceof CallDeleteViewHolder) {
            CallDeleteViewHolder viewHolder = (CallDeleteViewHolder) holder;
            viewHolder.callLayout.setOnClickListener(new SubDialClickListener(this, item));
            if (listener != null) {
                viewHolder.deleteLayout.setOnClickListener(new SubRemoveClickListener(this, item, position));
            }
        } else if (holder instanceof BlockListHolder) {
            // Without a listener, neither block-list button gets a click handler.
            if (listener == null) {
                return;
            }
            BlockListHolder viewHolder = (BlockListHolder) holder;
            viewHolder.settingButton.setOnClickListener(new SelectItemClickListener(this, item));
            viewHolder.deleteButton.setOnClickListener(new HeaderRemoveClickListener(this, item, position));
        } else if (holder instanceof CallLogHolder) {
            CallLogHolder viewHolder = (CallLogHolder) holder;
            viewHolder.callLayout.setOnClickListener(new ItemDialClickListener(this, item));
            viewHolder.messageLayout.setOnClickListener(new SubMessageClickListener(this, item));
        }

    }

    // Bridges called by the click listener classes of this package.

    public static void removeMainItem(CallLogAdapter adapter, ListItem i, int position, View v) {
        adapter.removeMainItemAt(i, position, v);
    }

    public static void removeSubItem(CallLogAdapter adapter, ListItem i, int position, View v) {
        adapter.removeSubItemAt(i, position, v);
    }

    public static void removeHeaderItem(CallLogAdapter adapter, ListItem i, int position, View v) {
        adapter.removeHeaderItemAt(i, position, v);
    }

    public static void selectItem(CallLogAdapter adapter, ListItem i, View v) {
        adapter.selectItemAt(i, v);
    }

    public static void dialMainItem(CallLogAdapter adapter, ListItem i, View v) {
        adapter.dialMainItem(i, v);
    }

    public static void dialItem(CallLogAdapter adapter, ListItem i, View v) {
        adapter.dialItem(i, v);
    }

    public static void dialSubItem(CallLogAdapter adapter, ListItem i, View v) {
        adapter.dialSubItem(i, v);
    }

    public static void sendMessageMainItem(CallLogAdapter adapter, ListItem i, View v) {
        adapter.sendMessageMainItem(i, v);
    }

    public static void sendMessageSubItem(CallLogAdapter adapter, ListItem i, View v) {
        adapter.sendMessageSubItem(i, v);
    }

    /**
     * Each remove handler reports the item first, then drops the clicked SUB row and the MAIN row
     * above it through removeSubItemPair.
     */
    private void removeMainItemAt(ListItem i, int position, View v) {
        listener.onRemove(i);
        removeSubItemPair(position);
    }

    private void removeSubItemAt(ListItem i, int position, View v) {
        listener.onRemove(i);
        removeSubItemPair(position);
    }

    private void removeHeaderItemAt(ListItem i, int position, View v) {
        listener.onRemove(i);
        removeSubItemPair(position);
    }

    private void selectItemAt(ListItem i, View v) {
        listener.onSelect(i);
    }

    /**
     * Only the product code NA00004073 logs an analytics event. The URI comes from
     * PhoneUriUtils.buildTelUri, and ACTION_DIAL opens the dialer with the number filled in
     * without placing the call. productCode must be non-null, since equalsIgnoreCase is called on
     * it.
     */
    private void dialMainItem(ListItem i, View v) {

        if (productCode.equalsIgnoreCase("NA00004073")) {
            Analytics.getInstance().logEvent("view_item", "item_name", "넘버플러스II_통화");
        }

        Intent dial = new Intent(Intent.ACTION_DIAL, PhoneUriUtils.buildTelUri(productCode, i.getNumber()));
        context.startActivity(dial);

    }

    /**
     * Same dial intent as dialMainItem, without the analytics event.
     */
    private void dialItem(ListItem i, View v) {

        Intent dial = new Intent(Intent.ACTION_DIAL, PhoneUriUtils.buildTelUri(productCode, i.getNumber()));
        context.startActivity(dial);

    }

    private void dialSubItem(ListItem i, View v) {

        if (productCode.equalsIgnoreCase("NA00004073")) {
            Analytics.getInstance().logEvent("view_item", "item_name", "넘버플러스II_통화");
        }

        Intent dial = new Intent(Intent.ACTION_DIAL, PhoneUriUtils.buildTelUri(productCode, i.getNumber()));
        context.startActivity(dial);

    }

    /**
     * ACTION_SENDTO with the URI from buildSmsUri opens a messaging app addressed to the number;
     * the same product code alone logs an event.
     */
    private void sendMessageMainItem(ListItem i, View v) {

        if (productCode.equalsIgnoreCase("NA00004073")) {
            Analytics.getInstance().logEvent("view_item", "item_name", "넘버플러스II_문자");
        }

        Intent message = new Intent(Intent.ACTION_SENDTO, PhoneUriUtils.buildSmsUri(productCode, i.getNumber()));
        context.startActivity(message);
    }

    private void sendMessageSubItem(ListItem i, View v) {

        if (productCode.equalsIgnoreCase("NA00004073")) {
            Analytics.getInstance().logEvent("view_item", "item_name", "넘버플러스II_문자");
        }

        Intent message = new Intent(Intent.ACTION_SENDTO, PhoneUriUtils.buildSmsUri(productCode, i.getNumber()));
        context.startActivity(message);

    }

    /**
     * Feeds every dial and SMS URI and gates the analytics events.
     */
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }
}
