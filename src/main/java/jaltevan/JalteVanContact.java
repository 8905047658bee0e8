/*
 * Call-list row. The default constructor makes a MAIN row; the other sets the row type and the
 * inherited timestamp that the adapter shows.
 */
package jaltevan;

import app.calllog.Contact;

import com.evdeto.vas.ui.service.view.ListItem;

public class JalteVanContact extends Contact {

    public int count;

    public JalteVanContact() {
        super(ListItem.ItemType.MAIN);
    }

    public JalteVanContact(ListItem.ItemType itemType, long timestamp) {
        super(itemType);
        this.timestamp = timestamp;
    }
}
