/*
 * RecyclerView adapter for the call list with three row kinds. HEADER rows show a formatted date.
 * MAIN rows show a formatted number, the unknown-caller name and the time. SUB rows open the
 * dialer for the contact above them. View types are matched against ItemType ordinals in both
 * onCreateViewHolder and onBindViewHolder, so the two must stay in step. Status from the base
 * class's live data is observed for the context's lifecycle and looked up by formatted number
 * during binding.
 */
package jaltevan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.calllog.CallLogViewHolder;
import app.calllog.Contact;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.view.BaseCallLogAdapter;
import com.evdeto.vas.ui.service.view.BaseViewHolder;
import com.evdeto.vas.ui.service.view.CallDeleteViewHolder;
import com.evdeto.vas.ui.service.view.ListItem;

import calllog.adapter.HeaderViewHolder;

import app.util.DateUtil;
import app.util.PhoneNumbers;

public class JalteVanListAdapter extends BaseCallLogAdapter<JalteVanContact, CallDeleteViewHolder> {

    public JalteVanListAdapter(Context context, ActionListener listener) {
        super(context);
        this.actionListener = listener;
        // The context must be a LifecycleOwner or this cast throws; the observation then lasts as
        // long as that lifecycle.
        statusLiveData.observe((LifecycleOwner) this.context, this.statusObserver);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        super.onBindViewHolder(baseViewHolder, i);
        ListItem item = items.get(i);
        int ordinal = item.itemType.ordinal();
        if (ordinal == ListItem.ItemType.HEADER.ordinal()) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) baseViewHolder;
            headerViewHolder.dateText.setText(DateUtil.formatDate(context, ((Contact) item).timestamp));
        } else if (ordinal == ListItem.ItemType.MAIN.ordinal()) {
            JalteVanContact jalteVanContact = (JalteVanContact) items.get(i);
            CallLogViewHolder viewHolder = (CallLogViewHolder) baseViewHolder;
            // The formatted number is shown and is also the statusMap key, so status entries must
            // be keyed in the same format.
            String number = PhoneNumbers.formatPhoneNumber(context, jalteVanContact.number);
            viewHolder.numberText.setText(number);
            // The name always shows the unknown-caller string; no contact lookup is done here.
            viewHolder.nameText.setText(context.getResources().getString(R.string.list_item_default_calllogs_unknown));
            viewHolder.timeText.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.timeText.setText(DateUtil.formatAmPmTime(jalteVanContact.timestamp));
            viewHolder.bindContact(context, statusMap.get(number));
        } else if (ordinal == ListItem.ItemType.SUB.ordinal()) {
            // The sub row belongs to the main row right above it
            JalteVanContact jalteVanContact2 = (JalteVanContact) items.get(i - 1);
            ((CallDeleteViewHolder) baseViewHolder).callLayout.setOnClickListener(new DialClickListener(this, jalteVanContact2));
        }
    }

    private void dialNumber(JalteVanContact jalteVanContact, View view) {
        // DIAL opens the dialer with the tel: URI filled in and does not place the call itself.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + jalteVanContact.number));
        context.startActivity(intent);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == ListItem.ItemType.HEADER.ordinal()) {
            return new HeaderViewHolder(viewGroup);
        }
        if (i == ListItem.ItemType.MAIN.ordinal()) {
            return new CallLogViewHolder(viewGroup);
        }
        if (i == ListItem.ItemType.SUB.ordinal()) {
            return new CallDeleteViewHolder(viewGroup);
        }
        return null;
    }

    /**
     * Static bridge that lets DialClickListener reach the private dialNumber.
     */
    public static void handleDialClick(JalteVanListAdapter adapter, JalteVanContact jalteVanContact, View view) {
        adapter.dialNumber(jalteVanContact, view);
    }
}
