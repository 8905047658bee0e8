package app.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of the recommended/search service lists. viewType picks the row layout (1 service,
 * 2 featured categories, 3 section header) and is the only state this base parcels.
 */
public abstract class ListItem implements Parcelable {

    public int viewType;

    protected ListItem() {
    }

    protected ListItem(Parcel in) {
        viewType = in.readInt();
    }

    public int getViewType() {
        return viewType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(viewType);
    }
}
