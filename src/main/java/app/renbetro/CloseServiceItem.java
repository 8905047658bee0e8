/*
 * Holds one service shown in the close list. Equality and hashing use only the service code, so
 * two items with the same code match in collections even when their other fields differ.
 */
package app.renbetro;

import com.evdeto.vas.ui.service.dorletix.CloseType;

public class CloseServiceItem {
    public CloseType closeType;
    public boolean closed = false;
    public String name;
    public String packageName;
    public final String serviceCode;
    public String title;

    public CloseServiceItem(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    @Override
    public boolean equals(Object obj) {
        String str = this.serviceCode;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseServiceItem)) {
            return false;
        }
        CloseServiceItem rhs = (CloseServiceItem) obj;
        // An item with a null code equals only itself, through the identity check above.
        if (str == null || rhs.serviceCode == null) {
            return false;
        }
        return str.equals(rhs.serviceCode);
    }

    @Override
    public int hashCode() {
        return this.serviceCode == null ? 0 : this.serviceCode.hashCode();
    }
}
