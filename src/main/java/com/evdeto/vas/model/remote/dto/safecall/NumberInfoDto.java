/*
 * Holds one registered number entry from pnInfos, with recording, call and two more flags, its
 * pnIndex position, a label index and a changeable marker. It can also be passed between Android
 * components as a Parcelable. Only the number string decides equality, and two entries with null
 * numbers are never equal unless they are the same object. When the number is null, hashCode falls
 * back to the identity hash, which stays consistent with that equals.
 */
package com.evdeto.vas.model.remote.dto.safecall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NumberInfoDto implements Parcelable {

    @SerializedName("pn")
    public String number;

    public boolean recordFlag;
    public boolean callFlag;

    public boolean sorisemFlag;
    public boolean mentringFlag;

    @SerializedName("pnIndex")
    public int index;

    public int labelIndex;
    public boolean changeable;

    public NumberInfoDto() {

    }

    /**
     * Sets only index and leaves number null, so this entry equals only itself until a number is
     * assigned.
     */
    public NumberInfoDto(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NumberInfoDto that = (NumberInfoDto) o;

        // A null number makes this false even when both sides are null, so entries without a
        // number stay distinct in sets and list lookups.
        return number != null && that.number != null && number.equals(that.number);
    }

    @Override
    public int hashCode() {
        return number != null ? number.hashCode() : super.hashCode();
    }

    @Override
    public String toString() {
        return "NumberInfoDto{" +
                "number='" + number + '\'' +
                ", recordFlag=" + recordFlag +
                ", callFlag=" + callFlag +
                ", sorisemFlag=" + sorisemFlag +
                ", mentringFlag=" + mentringFlag +
                ", index=" + index +
                ", labelIndex=" + labelIndex +
                ", changeable=" + changeable +
                '}';
    }

    /**
     * Each boolean is carried as a single byte, where any non-zero value means true; the read
     * order must follow writeToParcel field by field.
     */
    protected NumberInfoDto(Parcel in) {
        number = in.readString();
        recordFlag = in.readByte() != 0;
        callFlag = in.readByte() != 0;
        sorisemFlag = in.readByte() != 0;
        mentringFlag = in.readByte() != 0;
        index = in.readInt();
        labelIndex = in.readInt();
        changeable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeByte((byte) (recordFlag ? 1 : 0));
        dest.writeByte((byte) (callFlag ? 1 : 0));
        dest.writeByte((byte) (sorisemFlag ? 1 : 0));
        dest.writeByte((byte) (mentringFlag ? 1 : 0));
        dest.writeInt(index);
        dest.writeInt(labelIndex);
        dest.writeByte((byte) (changeable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NumberInfoDto> CREATOR = new Parcelable.Creator<NumberInfoDto>() {
        @Override
        public NumberInfoDto createFromParcel(Parcel in) {
            return new NumberInfoDto(in);
        }

        @Override
        public NumberInfoDto[] newArray(int size) {
            return new NumberInfoDto[size];
        }
    };
}
