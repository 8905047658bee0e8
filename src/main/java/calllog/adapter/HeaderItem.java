/*
 * Day-header row carrying a timestamp that the adapter formats as a date.
 */
package calllog.adapter;

import com.evdeto.vas.ui.service.view.ListItem;

public class HeaderItem extends ListItem {
    public final long timestamp;

    public HeaderItem(ItemType itemType, long timestamp) {
        super(itemType);
        this.timestamp = timestamp;
    }
}
