package app.service;

import android.os.Parcel;

/** A section title row (view type 3) of the recommended list. */
public class SectionHeaderRow extends ListItem {

    public static final Creator<SectionHeaderRow> CREATOR = new Creator<SectionHeaderRow>() {
        @Override
        public SectionHeaderRow createFromParcel(Parcel in) {
            return new SectionHeaderRow(in);
        }

        @Override
        public SectionHeaderRow[] newArray(int size) {
            return new SectionHeaderRow[size];
        }
    };

    public String title;

    public SectionHeaderRow(String title) {
        viewType = 3;
        this.title = title;
    }

    protected SectionHeaderRow(Parcel in) {
        super(in);
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
