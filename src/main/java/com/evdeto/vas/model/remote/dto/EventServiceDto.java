/*
 * Carries one event entry that Gson can fill from JSON keys and that Android can pass between
 * components as a Parcelable. The Parcel constructor and writeToParcel must read and write the
 * five fields in the same order and with matching types, because a Parcel stores no field names.
 */
package com.evdeto.vas.model.remote.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EventServiceDto implements Parcelable
{
    @SerializedName("svcTypeCd")
    public String svcTypeCd;

    @SerializedName("eventIdx")
    public int eventIdx;

    @SerializedName("isDisplay")
    public boolean isDisplay;

    @SerializedName("description")
    public String description;

    @SerializedName("eventTitleImage")
    public String eventTitleImage;

    /**
     * Empty constructor, so instances can be made without a Parcel.
     */
    public EventServiceDto()
    {
    }

    protected EventServiceDto(Parcel in)
    {
        svcTypeCd = in.readString();
        eventIdx = in.readInt();
        // The boolean travels as one byte: writeToParcel writes 1 for true and 0 for false, and
        // any non-zero byte reads back as true.
        isDisplay = in.readByte() != 0;
        description = in.readString();
        eventTitleImage = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel;
     * createFromParcel hands off to the protected Parcel constructor.
     */
    public static final Creator<EventServiceDto> CREATOR = new Creator<EventServiceDto>()
    {
        @Override
        public EventServiceDto createFromParcel(Parcel in)
        {
            return new EventServiceDto(in);
        }

        @Override
        public EventServiceDto[] newArray(int size)
        {
            return new EventServiceDto[size];
        }
    };

    @Override
    public int describeContents()
    {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public String toString()
    {
        return "EventServiceDto{" +
                "svcTypeCd='" + svcTypeCd + '\'' +
                ", eventIdx=" + eventIdx +
                ", isDisplay=" + isDisplay +
                ", description='" + description + '\'' +
                ", eventTitleImage='" + eventTitleImage + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(svcTypeCd);
        dest.writeInt(eventIdx);
        dest.writeByte((byte) (isDisplay ? 1 : 0));
        dest.writeString(description);
        dest.writeString(eventTitleImage);
    }
}
