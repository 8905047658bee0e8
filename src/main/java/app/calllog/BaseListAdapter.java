/*
 * Binds a mixed list of header, contact, title and sub rows. It picks a holder type from each
 * item's ItemType ordinal and fills the holder from the Contact stored at that position. Title
 * rows carry a result count and may show a show-all button. A click on that button pushes the
 * title item into selectionSubject through ItemBindConsumer and bindItem. Subclasses supply only
 * the holder for sub rows.
 */
package app.calllog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import app.util.ClickSubscriptions;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.PhoneNumbers;
import calllog.adapter.HeaderViewHolder;
import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.view.BaseViewHolder;
import com.evdeto.vas.ui.service.view.ListItem;

public abstract class BaseListAdapter
        extends BaseContactAdapter {

    /**
     * Holds the click subscriptions made for show-all buttons in onBindViewHolder.
     */
    private final ClickSubscriptions showAllClicks = new ClickSubscriptions();

    public BaseListAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ListItem listItem = items.get(position);

        // A null slot is logged and left unbound instead of being cast.
        if (listItem == null) {
            Logger.logError("T-VAS", "기본 아이템 없음");
            return;
        }

        switch (listItem.itemType) {
            case HEADER:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                Contact headerItem = (Contact) items.get(position);
                headerViewHolder.dateText.setText(headerItem.name);
                break;
            case MAIN:
                Contact mainItem = (Contact) items.get(position);
                ContactViewHolder mainViewHolder = (ContactViewHolder) holder;

                if (mainItem.titleSpannable != null) {
                    mainViewHolder.nameText.setText(mainItem.titleSpannable);
                } else {
                    // Falls back to the unknown-caller string when the name is null or empty.
                    mainViewHolder.nameText.setText(mainItem.name != null && mainItem.name.length() > 0 ? mainItem.name : context.getString(R.string.list_item_default_calllogs_unknown));
                }

                if (mainItem.numberSpannable == null) {
                    mainViewHolder.numberText.setText(PhoneNumbers.formatPhoneNumber(context, mainItem.number));
                } else {
                    mainViewHolder.numberText.setText(mainItem.numberSpannable);
                }

                ImageLoader.loadUri(context, mainItem.photoUri, R.drawable.ui_img_thumb_default_contact, mainViewHolder.photoView);

                break;
            case TITLE:
                Contact titleItem = (Contact) items.get(position);
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;

                titleViewHolder.titleView.setText(titleItem.name);

                // For title rows the number field holds the result count as text, so a non-numeric
                // value throws NumberFormatException here.
                int searchCount = Integer.parseInt(titleItem.number);

                titleViewHolder.searchCountView.setText(context.getString(R.string.service_search_count, searchCount));

                int showAllButtonCount = 3;
                // The divider above a title is hidden only when the title is the first row.
                titleViewHolder.topLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

                // Three or fewer results need no show-all button. This early return also skips the
                // click setup below.
                if (searchCount <= showAllButtonCount) {
                    titleViewHolder.showAllButton.setVisibility(View.GONE);
                    return;
                }

                ListItem expectedSubItem = null;
                // The button shows only when exactly three rows follow the title, so the row at
                // position+4 must be the list end or the next title. For example, a title at 0
                // with count 5, rows 1 to 3 and another title at 4 makes the button visible. If
                // row 4 were a contact, the button would be hidden.
                if (items.size() > position + showAllButtonCount + 1) { // title 다음의 subItem 수를 더함
                    expectedSubItem = items.get(position + showAllButtonCount + 1);
                }
                titleViewHolder.showAllButton.setVisibility(items.size() == position + showAllButtonCount + 1 || (expectedSubItem != null && expectedSubItem.itemType == ListItem.ItemType.TITLE) ? View.VISIBLE : View.GONE);

                // Each click emits this title item through selectionSubject.
                showAllClicks.subscribe(titleViewHolder.showAllButton, RxView.clicks(titleViewHolder.showAllButton), new ItemBindConsumer(this, titleItem));

                break;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ListItem.ItemType.HEADER.ordinal()) {
            return new HeaderViewHolder(parent);
        }

        if (viewType == ListItem.ItemType.MAIN.ordinal()) {
            return new ContactViewHolder(parent);
        }

        if (viewType == ListItem.ItemType.SUB.ordinal()) {
            return createSubViewHolder(parent);
        }

        if (viewType == ListItem.ItemType.TITLE.ordinal()) {
            return new TitleViewHolder(parent);
        }

        return null;
    }

    /**
     * Static entry point that ItemBindConsumer uses to reach the private applyItem.
     */
    public static void bindItem(BaseListAdapter adapter, Contact item, Object value) {
        adapter.applyItem(item, value);
    }

    /**
     * The click value is ignored; only the item is emitted.
     */
    private void applyItem(Contact item, Object value) {
        selectionSubject.onNext(item);
    }

    protected abstract BaseViewHolder createSubViewHolder(ViewGroup parent);
}
