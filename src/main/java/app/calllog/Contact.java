/*
 * A list row that holds a phone contact or a call-log entry; the type-taking constructors also
 * build header and other rows. It can travel between components as a Parcelable. Its identity is
 * the number with dashes removed: equals and hashCode ignore id, name and the other fields, so
 * "010-1234" and "0101234" count as the same contact in sets and contains checks. The two
 * spannable fields carry highlighted text for display and are not written to a parcel.
 */
package app.calllog;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import com.evdeto.vas.ui.service.view.ListItem;

public class Contact extends ListItem implements Parcelable, Comparable<Contact> {
    public String id;
    public String name;
    public String number;
    public Uri photoUri;
    public long timestamp;
    public boolean selected;

    public SpannableStringBuilder numberSpannable;
    public SpannableStringBuilder titleSpannable;

    /**
     * Builds a MAIN row with only the number set, as when typed search text is turned into a
     * contact.
     */
    public Contact(String number) {
        super(ItemType.MAIN);
        this.number = number;
    }

    public Contact(ItemType type) {
        super(type);
    }

    public Contact(ItemType type, String name) {
        super(type);
        this.name = name;
    }

    public Contact(ItemType type, long timestamp) {
        super(type);
        this.timestamp = timestamp;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The item type is not parcelled,
     * so a restored contact is always MAIN, and both spannables come back null.
     */
    protected Contact(Parcel in) {
        super(ItemType.MAIN);
        id = in.readString();
        name = in.readString();
        number = in.readString();
        photoUri = in.readParcelable(Uri.class.getClassLoader());
        timestamp = in.readLong();
        // The flag travels as an int: 1 is true, anything else is false.
        selected = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(number);
        dest.writeParcelable(photoUri, flags);
        dest.writeLong(timestamp);
        dest.writeInt(selected ? 1 : 0);
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    @Override
    public String getNumber() {
        return number;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;

        // Hashing the dashless number keeps hashCode consistent with equals. A null number gives
        // 31 * 1 + 0 = 31.
        result = prime * result + ((number == null) ? 0 : number.replaceAll("-", "").hashCode());

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof Contact))
            return false;
        Contact other = (Contact) obj;
        // Two null numbers are equal, and a null number never equals a non-null one. Otherwise the
        // dashless forms are compared, so "02-345" equals "02345".
        if (number == null) {
            if (other.number != null)
                return false;
        } else if (number != null && other.number == null) {
            return false;
        } else if (!number.replaceAll("-", "").equals(other.number.replaceAll("-", ""))) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        return "Contact{" +
                "id=" + id +
                ", name=" + name +
                ", tel=" + number +
                '}';
    }

    @Override
    public int compareTo(Contact another) {
        int res = 0;

        try {
            // Compares the raw strings, dashes included, in lexicographic order, so "02" sorts
            // before "1". If either number is null, the NullPointerException is caught and the
            // result stays 0.
            res = this.number.compareTo(another.number);
        } catch (Exception e) {
            // Incomparable numbers are treated as equal
        }

        return res;
    }

}
