/*
 * MAIN-type list item that carries only a text label set at construction.
 */
package app.numberplus;

import com.evdeto.vas.ui.service.view.ListItem;

public class NumberItem extends ListItem {
    public String label;

    public NumberItem(String str) {
        super(ItemType.MAIN);
        this.label = str;
    }
}
