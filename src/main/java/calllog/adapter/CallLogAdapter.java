/*
 * Binds a flat list of header, main and sub rows for the call log. Headers show a day; main rows
 * show a number, a time and a block icon; each sub row offers call, message and delete actions for
 * the main row just above it. Sub-row clicks reach this adapter through the small click-listener
 * classes. The adapter then forwards the parent row's number or content index to the
 * CallActionListener. A delete also removes the sub row from the local list.
 */
package calllog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.util.DateUtil;
import app.util.Logger;
import app.util.PhoneNumbers;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.view.BaseItemAdapter;
import com.evdeto.vas.ui.service.view.BaseViewHolder;
import com.evdeto.vas.ui.service.view.ListItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CallLogAdapter extends BaseItemAdapter<ListItem> {
    /**
     * Callbacks to the hosting screen. deleteItem receives the entry's content index, not a list
     * position.
     */
    public interface CallActionListener {
        void dialNumber(String number);
        void sendMessage(String number);
        void deleteItem(int item);
    }

    private final CallActionListener listener;

    private final Context context;
    private final SimpleDateFormat dateFormat;

    public CallLogAdapter(Context context, CallActionListener listener) {
        this.listener = listener;
        this.context = context;
        // Day headers print year, month and day separated by dots.
        this.dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA);
        // The cast requires the context to be a LifecycleOwner; any other context makes
        // construction throw ClassCastException.
        statusLiveData.observe((LifecycleOwner) context, statusObserver);
    }

    void dialNumber(MainItem item, View view) {
        listener.dialNumber(item.phoneNumber);
    }

    void sendMessage(MainItem item, View view) {
        listener.sendMessage(item.phoneNumber);
    }

    /**
     * Notifies the listener before removing the sub row. The position is the sub row's index as
     * captured when it was bound.
     */
    void deleteItem(MainItem item, int position, View view) {
        listener.deleteItem(item.contentIndex);
        removeSubItem(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ListItem item = items.get(position);

        if (item == null) {
            Logger.logError("T-VAS", "기본 아이템 없음");
            return;
        }

        ListItem.ItemType type = item.itemType;

        // Each case casts both the item and the holder, so a row's item class and holder class
        // must match its ItemType, or the cast throws.
        switch (type) {
            case HEADER:
                final HeaderItem headerItem = (HeaderItem) item;
                final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

                // format receives the long boxed as a Number and treats it as epoch milliseconds.
                String dateText = dateFormat.format(headerItem.timestamp);
                headerViewHolder.dateText.setText(dateText);
                break;
            case MAIN:
                final MainItem mainItem = (MainItem) item;
                final MainViewHolder mainViewHolder = (MainViewHolder) holder;

                String phoneNumber = PhoneNumbers.formatPhoneNumber(context, mainItem.phoneNumber);
                mainViewHolder.numberText.setText(phoneNumber);
                // The name is reset to the unknown label on every bind, so a recycled holder does
                // not keep a previous row's name.
                mainViewHolder.nameText.setText(context.getResources().getString(R.string.list_item_default_calllogs_unknown));
                mainViewHolder.timeText2.setVisibility(View.VISIBLE);
                mainViewHolder.timeText2.setText(DateUtil.formatAmPmTime(mainItem.time));
                if(mainItem.callType == MainItem.CallType.CALL) {
                    mainViewHolder.blockImage.setImageResource(R.drawable.ui_icon_blockcall_grey);
                }else if(mainItem.callType == MainItem.CallType.SMS) {
                    mainViewHolder.blockImage.setImageResource(R.drawable.ui_icon_blocksms_grey);
                }
                // NONE hides the icon. Visibility is set on every bind so a recycled row does not
                // keep an earlier icon showing.
                mainViewHolder.blockImage.setVisibility(mainItem.callType == MainItem.CallType.NONE? View.GONE : View.VISIBLE);

                // The status map is looked up by the formatted number, not the raw one.
                mainViewHolder.bindContact(context, statusMap.get(phoneNumber));
                break;
            case SUB:
                // the sub row belongs to the main row directly above it
                final MainItem parentItem = (MainItem) items.get(position - 1);
                final SubViewHolder subViewHolder = (SubViewHolder) holder;

                // New listeners are created on each bind, so they capture the current parent row
                // and position.
                subViewHolder.callLayout.setOnClickListener(new CallClickListener(this, parentItem));
                subViewHolder.messageLayout.setOnClickListener(new MessageClickListener(this, parentItem));
                subViewHolder.deleteLayout.setOnClickListener(new DeleteClickListener(this, parentItem, position));
                break;
        }
    }

    @Override
    public void setItems(ArrayList<ListItem> items) {
        super.setItems(items);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are matched against ItemType ordinals; any other value returns null.
        BaseViewHolder baseViewHolder = null;

        if (viewType == ListItem.ItemType.HEADER.ordinal()) {
            baseViewHolder = new HeaderViewHolder(parent);
        } else if (viewType == ListItem.ItemType.MAIN.ordinal()) {
            baseViewHolder = new MainViewHolder(parent);
        } else if (viewType == ListItem.ItemType.SUB.ordinal()) {
            baseViewHolder = new SubViewHolder(parent);
        }


        return baseViewHolder;
    }
}
