/*
 * List entry of type MAIN that carries an index and a label. Equality depends only on the label,
 * compared without regard to case.
 */
package app.alvenix.callback;

import com.evdeto.vas.ui.service.view.ListItem;

import app.format.AlveNixTextUtils;

public class AlveNixItem extends ListItem {
    public final int index;
    public final String label;

    public AlveNixItem(int index, String label) {
        super(ListItem.ItemType.MAIN);
        this.index = index;
        this.label = label;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AlveNixItem)) {
            return false;
        }
        AlveNixItem alveNixItem = (AlveNixItem) obj;
        // Two null labels count as equal, and a null label never equals a non-null one.
        if (this.label == null) {
            if (alveNixItem.label != null) {
                return false;
            }
        } else if (this.label != null && alveNixItem.label == null) {
            return false;
        } else {
            // Example: items (0, "Busy") and (3, "BUSY") are equal, because the labels match
            // ignoring case and index is never compared.
            if (!this.label.equalsIgnoreCase(alveNixItem.label)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Labels equal ignoring case share a hash code.
        return AlveNixTextUtils.caseInsensitiveHash(this.label);
    }
}
