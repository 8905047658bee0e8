/*
 * Binds click handlers for an expandable call-log list built on BaseItemAdapter's MAIN/SUB row
 * model. A MAIN row toggles the single SUB row below it. The SUB row's buttons act on the row just
 * above it: they launch the dialer or an SMS app through the stored Context, or report settings
 * and delete actions to an ActionListener. Each handler is a small listener class that calls a
 * public static on* method, which forwards to a private method here. Deletes tell the listener
 * first, then drop the SUB row and its MAIN row from the list.
 */
package com.evdeto.vas.ui.service.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public abstract class BaseCallLogAdapter<T extends ListItem, E extends LayoutHolder> extends BaseItemAdapter<T> {

    /**
     * Context used to start the dial and SMS intents.
     */
    protected final Context context;
    /**
     * Receives settings and delete actions. The delete handlers call it without a null check, so
     * it has to be set before any delete button is tapped.
     */
    protected ActionListener actionListener;

    public BaseCallLogAdapter(Context context) {
        this.context = context;
    }

    /**
     * Same toggle as a base-class item click, reached through MainItemClickListener.
     */
    private void expandItem(int position, View view) {
        toggleSubItem(position);
    }

    private void callNumber(ListItem item, View view) {
        // ACTION_DIAL only prefills the dialer with the number; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getNumber()));
        context.startActivity(intent);
    }

    private void sendSms(ListItem item, View view) {
        // ACTION_SENDTO with an sms: URI opens a messaging app addressed to the item's number.
        Intent service = new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:" + item.getNumber()));
        context.startActivity(service);
    }

    /**
     * The listener is told first, while the item is still in the list; then removeSubItem drops
     * the SUB row at position and the MAIN row above it.
     */
    private void deleteAndRemove(ListItem item, int position, View view) {
        actionListener.onDelete(item);
        removeSubItem(position);
    }

    /**
     * Same dial intent as callNumber, reached from the call button of CallDeleteViewHolder rows.
     */
    private void dialNumber(ListItem item, View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getNumber()));
        context.startActivity(intent);
    }

    /**
     * Same steps as deleteAndRemove, reached from the CallDeleteViewHolder delete button.
     */
    private void deleteRowAt(ListItem item, int position, View view) {
        actionListener.onDelete(item);
        removeSubItem(position);
    }

    /**
     * Only reports the item; the list is left unchanged.
     */
    private void openSettings(ListItem item, View view) {
        actionListener.onSetting(item);
    }

    /**
     * Same steps again, reached from the block-list delete button.
     */
    private void deleteEntryAt(ListItem item, int position, View view) {
        actionListener.onDelete(item);
        removeSubItem(position);
    }

    /**
     * Replaces the base binding rather than extending it, so MAIN rows get MainItemClickListener
     * instead of ItemClickListener; both end in toggleSubItem.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        ListItem.ItemType type = items.get(position).itemType;
        if (type == ListItem.ItemType.MAIN) {
            holder.itemView.setOnClickListener(new MainItemClickListener(this, position));

        } else if (type == ListItem.ItemType.SUB) {

            // toggleSubItem inserts a SUB row directly after its MAIN row, so the item its buttons
            // act on sits at position - 1.
            ListItem item = items.get(position - 1);

            // The holder's class decides which buttons get bound, checked in this order; a holder
            // matching none of them gets no listeners.
            if (holder instanceof CallMessageDeleteViewHolder) {
                CallMessageDeleteViewHolder callMessageDeleteViewHolder = (CallMessageDeleteViewHolder) holder;
                callMessageDeleteViewHolder.callLayout.setOnClickListener(new CallClickListener(this, item));
                callMessageDeleteViewHolder.messageLayout.setOnClickListener(new SmsClickListener(this, item));
                callMessageDeleteViewHolder.deleteLayout.setOnClickListener(new DeleteItemClickListener(this, item, position));

            } else if (holder instanceof CallDeleteViewHolder) {
                CallDeleteViewHolder callDeleteViewHolder = (CallDeleteViewHolder) holder;
                callDeleteViewHolder.callLayout.setOnClickListener(new DialClickListener(this, item));
                callDeleteViewHolder.deleteLayout.setOnClickListener(new SubDeleteClickListener(this, item, position));

            } else if (holder instanceof BlockListHolder) {
                // Block-list buttons only report to the listener, so while none is set nothing is
                // bound and the method returns.
                if (actionListener == null) {
                    return;
                }
                BlockListHolder blockListHolder = (BlockListHolder) holder;
                blockListHolder.settingButton.setOnClickListener(new SettingClickListener(this, item));
                blockListHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, item, position));
            }

        }
    }

    /**
     * These static entry points let the listener classes reach the private handlers; each passes
     * its arguments through unchanged.
     */
    public static void onSubDeleteClicked(final BaseCallLogAdapter adapter, ListItem param, int param1, View view) {
        adapter.deleteRowAt(param, param1, view);
    }

    public static void onSettingClicked(final BaseCallLogAdapter adapter, ListItem param, View view) {
        adapter.openSettings(param, view);
    }

    public static void onSmsClicked(final BaseCallLogAdapter adapter, ListItem param, View view) {
        adapter.sendSms(param, view);
    }

    public static void onDeleteClicked(final BaseCallLogAdapter adapter, ListItem param, int param1, View view) {
        adapter.deleteEntryAt(param, param1, view);
    }

    public static void onDialClicked(final BaseCallLogAdapter adapter, ListItem param, View view) {
        adapter.dialNumber(param, view);
    }

    public static void onCallClicked(final BaseCallLogAdapter adapter, ListItem param, View view) {
        adapter.callNumber(param, view);
    }

    public static void onDeleteItemClicked(final BaseCallLogAdapter adapter, ListItem param, int param1, View view) {
        adapter.deleteAndRemove(param, param1, view);
    }

    public static void onMainItemClicked(final BaseCallLogAdapter adapter, int param, View view) {
        adapter.expandItem(param, view);
    }


    /**
     * Callback for settings and delete requests; onDelete is called before the rows are removed.
     */
    public interface ActionListener {

        void onSetting(ListItem listItem);

        void onDelete(ListItem listItem);

    }

}
