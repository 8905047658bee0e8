/*
 * A stateless Comparator singleton that casts both arguments to SortableItem and returns
 * ServicePresenter.compareItems for them; use instance, since the constructor is private.
 */
package app.ui.callbacks;

import app.service.SortableItem;
import com.evdeto.vas.ui.main.ServicePresenter;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
    public static final ItemComparator instance = new ItemComparator();

    private ItemComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return ServicePresenter.compareItems((SortableItem) obj, (SortableItem) obj2);
    }
}
