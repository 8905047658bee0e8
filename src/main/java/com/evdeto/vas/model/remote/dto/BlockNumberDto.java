/*
 * Represents one blocked number both as a MAIN-type list item and as a Parcelable that can be
 * written to and read back from a Parcel. Every constructor passes ItemType.MAIN to ListItem.
 */
package com.evdeto.vas.model.remote.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evdeto.vas.ui.service.view.ListItem;

public class BlockNumberDto extends ListItem implements Parcelable {
    public BlockNumberDto(String mdn) {
        super(ItemType.MAIN);
        this.mdn = mdn;
    }

    public BlockNumberDto() {
        super(ItemType.MAIN);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: int, String, int, String, then
     * two ints holding the booleans as 1 or 0. A new field must go in the same position on both
     * sides.
     */
    protected BlockNumberDto(Parcel in) {
        super(ItemType.MAIN);
        blockNumberIdx = in.readInt();
        mdn = in.readString();
        mentIdx = in.readInt();
        ment = in.readString();
        isVoiceBlockActive = in.readInt() == 1;
        isSmsBlockActive = in.readInt() == 1;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances, so it must stay public
     * and static.
     */
    public static final Creator<BlockNumberDto> CREATOR = new Creator<BlockNumberDto>() {
        @Override
        public BlockNumberDto createFromParcel(Parcel in) {
            return new BlockNumberDto(in);
        }

        @Override
        public BlockNumberDto[] newArray(int size) {
            return new BlockNumberDto[size];
        }
    };

    @SerializedName("blockNumberIdx")
    public int blockNumberIdx;
    @SerializedName("mdn")
    public String mdn;
    @SerializedName("mentIdx")
    public int mentIdx;
    @SerializedName("ment")
    public String ment;
    @SerializedName("isVoiceBlockActive")
    public boolean isVoiceBlockActive;
    @SerializedName("isSmsBlockActive")
    public boolean isSmsBlockActive;

    @Override
    public String toString() {
        return "BlockNumberDto{"
                + "blockNumberIdx=" + blockNumberIdx
                + ", mdn='" + mdn
                + '\'' + ", mentIdx=" + mentIdx
                + ", ment='" + ment + '\''
                + ", isVoiceBlockActive=" + isVoiceBlockActive
                + ", isSmsBlockActive=" + isSmsBlockActive
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(blockNumberIdx);
        dest.writeString(mdn);
        dest.writeInt(mentIdx);
        dest.writeString(ment);
        dest.writeInt(isVoiceBlockActive ? 1 : 0);
        dest.writeInt(isSmsBlockActive ? 1 : 0);
    }
}
