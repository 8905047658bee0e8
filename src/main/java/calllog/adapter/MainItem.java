/*
 * Data for one main call-log row: its number, time, block kind and the content index sent when it
 * is deleted.
 */
package calllog.adapter;

import com.evdeto.vas.ui.service.view.ListItem;

public class MainItem extends ListItem {

    public String phoneNumber;
    /**
     * Defaults to NONE, which hides the block icon.
     */
    public CallType callType = CallType.NONE;
    public Long time;

    public int contentIndex;

    public MainItem(ItemType itemType) {
        super(itemType);
    }

    public enum CallType {
        NONE,
        CALL,
        SMS
    }
}
