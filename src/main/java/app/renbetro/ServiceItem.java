/*
 * Holds one service for the selection screens. It is built from a ServiceDto, copying fixed
 * details and the three join flags, and then carries mutable selection state. It is Parcelable so
 * it can travel in a Bundle or Intent, and two items are equal when their naCode matches.
 */
package app.renbetro;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdeto.vas.model.remote.dto.ServiceDto;

public class ServiceItem implements Parcelable {
    public static final Creator<ServiceItem> CREATOR = new Creator<ServiceItem>() {
        @Override
        public ServiceItem createFromParcel(Parcel in) {
            return new ServiceItem(in);
        }

        @Override
        public ServiceItem[] newArray(int size) {
            return new ServiceItem[size];
        }
    };
    /**
     * Identity of the item: equals and hashCode use only this field.
     */
    public final String naCode;
    public final String name;
    public final int price;
    public final String description;
    public final String summary;
    public final boolean isPackage;
    public final String parentNaCode;
    /**
     * Not written to a Parcel, so an item read back from one has joined false; joinedChildLabel
     * comes back null for the same reason.
     */
    public boolean joined;
    public boolean joinedAsChild;
    public boolean joinedAsCallPick;
    public String joinedChildLabel;
    public String extraInfo;
    public boolean selected;

    public ServiceItem(ServiceDto service) {
        this.naCode = service.naCode;
        this.name = service.name;
        this.price = service.price;
        this.description = service.description;
        this.summary = service.summary;
        this.parentNaCode = service.parentNaCode;
        this.isPackage = service.isPackage();
        this.joined = service.isJoined();
        this.joinedAsChild = service.isJoinedAsChild();
        this.joinedAsCallPick = service.isJoinedAsCallPick();
    }

    /**
     * The single-argument constructor leaves selected false.
     */
    public ServiceItem(ServiceDto service, boolean selected) {
        this(service);
        this.selected = selected;
    }

    /**
     * Reads must match writeToParcel's order exactly; swapping two reads of the same type would
     * silently move values between fields.
     */
    protected ServiceItem(Parcel in) {
        naCode = in.readString();
        name = in.readString();
        price = in.readInt();
        description = in.readString();
        extraInfo = in.readString();
        summary = in.readString();
        parentNaCode = in.readString();
        isPackage = in.readByte() != 0;
        selected = in.readByte() != 0;
        joinedAsChild = in.readByte() != 0;
        joinedAsCallPick = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ServiceItem)) {
            return false;
        }
        ServiceItem service = (ServiceItem) obj;
        // A null naCode on this item throws NullPointerException here, while hashCode maps it to
        // 0. Example: two items with code A but different selected values are equal, so a set
        // keeps only one.
        return naCode.equals(service.naCode);
    }

    @Override
    public int hashCode() {
        return naCode == null ? 0 : naCode.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(naCode);
        dest.writeString(name);
        dest.writeInt(price);
        dest.writeString(description);
        dest.writeString(extraInfo);
        dest.writeString(summary);
        dest.writeString(parentNaCode);
        dest.writeByte((byte) (isPackage ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (joinedAsChild ? 1 : 0));
        dest.writeByte((byte) (joinedAsCallPick ? 1 : 0));
    }
}
