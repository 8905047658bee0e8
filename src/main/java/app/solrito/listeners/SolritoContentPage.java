/*
 * List item of type MAIN that wraps one SolritoContent for a ListItem-based list.
 */
package app.solrito.listeners;

import com.evdeto.vas.model.remote.dto.SolritoContent;

import com.evdeto.vas.ui.service.view.ListItem;

public class SolritoContentPage extends ListItem {
    public final SolritoContent content;

    public SolritoContentPage(SolritoContent content) {
        super(ListItem.ItemType.MAIN);
        this.content = content;
    }
}
