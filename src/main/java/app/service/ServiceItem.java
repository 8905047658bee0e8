/*
 * Flattens a ServiceDto into a list row and lets it travel through Android Parcels. The DTO
 * constructor replaces null strings with "", maps the code to a category and copies the join
 * flags. writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * after the ListItem fields, because Parcel data carries no field names. CREATOR is the hook
 * Android uses to rebuild instances from a Parcel.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.service.codes.ServiceCodeMapper;
import com.evdeto.vas.model.remote.dto.ServiceDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServiceItem extends ListItem {
    public final String naCode;
    public final String name;
    public final int price;
    public final String summary;
    public final int joinCount;
    public int count = 0;
    public final int category;
    public final boolean isPackage;
    public List<String> tagList = new ArrayList<>();
    public boolean selected = false;

    public final boolean joined;
    public final boolean joinedAsChild;
    public final boolean joinedAsCallPick;

    public final String parentNaCode;

    protected ServiceItem(Parcel in) {
        // ListItem's fields are read first, matching super.writeToParcel at the start of
        // writeToParcel.
        super(in);
        naCode = in.readString();
        name = in.readString();
        price = in.readInt();
        summary = in.readString();
        joinCount = in.readInt();
        count = in.readInt();
        category = in.readInt();
        // Booleans travel as one byte: true is written as 1, and any nonzero byte reads back as
        // true.
        isPackage = in.readByte() != 0;
        tagList = in.createStringArrayList();
        joined = in.readByte() != 0;
        joinedAsChild = in.readByte() != 0;
        joinedAsCallPick = in.readByte() != 0;
        parentNaCode = in.readString();
        selected = in.readByte() != 0;
    }

    /**
     * Returns arg1 unless it is null; for example, defaultIfNull(null, "") gives "".
     */
    protected <E> E defaultIfNull(E arg1, E arg2) {
        return arg1 == null ? arg2 : arg1;
    }

    public ServiceItem(ServiceDto dto) {
        super();

        naCode = defaultIfNull(dto.naCode, "");
        name = defaultIfNull(dto.name, "");
        price = dto.price;
        summary = defaultIfNull(dto.summary, "");
        joinCount = dto.joinCount;
        // The category is computed from the raw dto.naCode, not the defaulted field.
        category = ServiceCodeMapper.iconForCode(dto.naCode);
        isPackage = dto.isPackage();
        // tagList keeps its empty initial list when dto.tag is null.
        if (dto.tag != null) {
            tagList.addAll(dto.getTagList());
        }

        new Date(dto.joinDate);
        joined = dto.isJoined();
        joinedAsChild = dto.isJoinedAsChild();
        joinedAsCallPick = dto.isJoinedAsCallPick();
        parentNaCode = dto.parentNaCode;

        // viewType is inherited from ListItem, and every ServiceItem built from a DTO gets 1.
        viewType = 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be written here and read in the Parcel constructor at the same position, or
     * every field after it reads shifted values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(naCode);
        dest.writeString(name);
        dest.writeInt(price);
        dest.writeString(summary);
        dest.writeInt(joinCount);
        dest.writeInt(count);
        dest.writeInt(category);
        dest.writeByte((byte) (isPackage ? 1 : 0));
        dest.writeStringList(tagList);
        dest.writeByte((byte) (joined ? 1 : 0));
        dest.writeByte((byte) (joinedAsChild ? 1 : 0));
        dest.writeByte((byte) (joinedAsCallPick ? 1 : 0));
        dest.writeString(parentNaCode);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ServiceItem> CREATOR = new Parcelable.Creator<ServiceItem>() {
        @Override
        public ServiceItem createFromParcel(Parcel in) {
            return new ServiceItem(in);
        }

        @Override
        public ServiceItem[] newArray(int size) {
            return new ServiceItem[size];
        }
    };
}
