/*
 * Base adapter for contact and call log lists. It builds HEADER, MAIN and SUB view holders, binds
 * date headers and call log rows, and keeps a phone-number-to-contact map from AppRepository's
 * LiveData. Each new map reaches setContacts through ContactMapObserver and refreshes the list; on
 * bind, a MAIN row copies the matching contact's name and photo into its own Contact item. The
 * constructor's Context must also be a LifecycleOwner, because the observation is tied to it.
 */
package app.calllog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.view.BaseViewHolder;
import com.evdeto.vas.ui.service.view.ListItem;

import calllog.adapter.HeaderViewHolder;

import app.util.DateUtil;
import app.util.Logger;
import app.util.PhoneNumbers;

import java.util.HashMap;
import java.util.Map;

public abstract class ContactListAdapter extends BaseContactAdapter {
    // Mapping from phone number to contact item. Loaded contacts recorded here.
    protected final LiveData<Map<String, Contact>> contactsLiveData =
            AppRepository.getInstance().getContactMap();
    /**
     * Starts empty, so rows bound before the first LiveData value keep the unknown name and
     * default photo.
     */
    protected Map<String, Contact> contactMap = new HashMap<>();

    // Observes when the contact set is changed
    protected final Observer<Map<String, Contact>> contactsObserver = new ContactMapObserver(this);

    public ContactListAdapter(Context context) {
        this.context = context;

        // LiveData drops this observer when the owner is destroyed.
        contactsLiveData.observe((LifecycleOwner) context, contactsObserver);
    }

    /**
     * Static bridge that lets ContactMapObserver reach the private setContacts.
     */
    public static void submitContacts(ContactListAdapter adapter, Map map) {
        adapter.setContacts(map);
    }

    private void setContacts(Map contacts) {
        this.contactMap = contacts;
        // Stores the map even when empty, and refreshes whenever the map is present and the items
        // have entries.
        if (contacts != null && items != null && items.size() != 0) {
            notifyDataSetChanged();
        }
    }

    protected abstract BaseViewHolder createSubViewHolder(ViewGroup parent);

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        ListItem item = items.get(position);
        if (item == null) {
            Logger.logError("T-VAS", "기본 아이템 없음");
            return;
        }

        ListItem.ItemType itemType = item.itemType;
        if (itemType == ListItem.ItemType.HEADER) {
            Contact contact = (Contact) item;

            String dateTime = DateUtil.formatDate(context, contact.timestamp);

            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            headerViewHolder.dateText.setText(dateTime);
        } else if (itemType == ListItem.ItemType.MAIN) {
            Contact contact = (Contact) item;

            CallLogViewHolder callLogViewHolder = (CallLogViewHolder) viewHolder;
            String phoneNumber = PhoneNumbers.formatPhoneNumber(context, contact.number);
            callLogViewHolder.numberText.setText(phoneNumber);
            // Each MAIN row first gets the unknown-name text, its time and the default thumbnail,
            // so a recycled holder never keeps the previous row's contact.
            String contactName = context.getResources().getString(R.string.list_item_default_calllogs_unknown);
            callLogViewHolder.nameText.setText(contactName);

            callLogViewHolder.timeText.setVisibility(View.VISIBLE);
            callLogViewHolder.checkBox.setVisibility(View.VISIBLE);
            String time = DateUtil.formatAmPmTime(contact.timestamp);
            callLogViewHolder.timeText.setText(time);

            callLogViewHolder.photoView.setImageResource(R.drawable.ui_img_thumb_default_contact);

            // Service codes are stripped and the number is formatted before the contactMap lookup;
            // a miss leaves the defaults set above.
            String number = PhoneNumbers.stripServiceCodes(contact.number);

            number = PhoneNumbers.formatPhoneNumber(context, number);
            Contact contactItem = contactMap.get(PhoneNumbers.formatPhoneNumber(context, number));
            if (contactItem != null) {
                // The contact's photo and name are written into the call log item itself, so the
                // entry keeps them; bindContact then redraws number, name and photo.
                contact.photoUri = contactItem.photoUri;
                contact.name = contactItem.name;
                callLogViewHolder.bindContact(context, contact);
            }

        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are compared with ItemType ordinals, and any other type gets null.
        if (viewType == ListItem.ItemType.HEADER.ordinal()) {
            return new HeaderViewHolder(parent);
        }

        if (viewType == ListItem.ItemType.MAIN.ordinal()) {
            return new CallLogViewHolder(parent);
        }

        if (viewType == ListItem.ItemType.SUB.ordinal()) {
            return createSubViewHolder(parent);
        }

        return null;
    }

}
