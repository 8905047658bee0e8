package app.service;

import android.os.Parcel;

/** The footer row (view type 0) that the recommended list shows while more rows load. */
public class LoadingRow extends ListItem {

    public static final Creator<LoadingRow> CREATOR = new Creator<LoadingRow>() {
        @Override
        public LoadingRow createFromParcel(Parcel in) {
            return new LoadingRow(in);
        }

        @Override
        public LoadingRow[] newArray(int size) {
            return new LoadingRow[size];
        }
    };

    public LoadingRow() {
        viewType = 0;
    }

    protected LoadingRow(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
