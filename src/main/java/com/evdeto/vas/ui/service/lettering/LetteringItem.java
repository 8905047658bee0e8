/*
 * List entry of the MAIN item type holding a lettering name and an optional subtitle, which the
 * three-argument constructor fills from the last-synced text.
 */
package com.evdeto.vas.ui.service.lettering;

import com.evdeto.vas.ui.service.view.ListItem;

public class LetteringItem extends ListItem {
    public final String name;
    public String subtitle;

    public LetteringItem(String name) {
        super(ItemType.MAIN);
        this.name = name;
    }

    public LetteringItem(String letteringName, String lastSynced, boolean initialized) {
        super(ItemType.MAIN);
        this.name = letteringName;
        this.subtitle = lastSynced;
    }

    /**
     * Two LetteringItems are equal when both names are null or the names match, and subtitles are
     * ignored, so two items named "A" with different sync times count as the same item; any other
     * object is compared by the superclass.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof LetteringItem)) {
            return super.equals(object);
        }

        LetteringItem item = (LetteringItem) object;
        if (this.name == null && item.name == null) {
            return true;
        }

        if (item.name != null && item.name.equals(this.name)) {
            return true;
        }

        if (this.name != null && this.name.equals(item.name)) {
            return true;
        }

        return false;
    }
}
