/*
 * Carries a featured category (a title image, a description and a list of service strings), filled
 * from JSON and passed between Android components as a Parcelable. In code the fields are final
 * and set only by the Parcel constructor, so writeToParcel must write the title image, the
 * description and then the list, in that same order.
 */
package com.evdeto.vas.model.remote.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FeaturedCategory implements Parcelable
{
    @SerializedName("rcmmdTitleImage")
    public final String titleImage;

    public final String description;

    @SerializedName("rcmmdSvcsList")
    public final List<String> serviceList;

    protected FeaturedCategory(Parcel in)
    {
        titleImage = in.readString();
        description = in.readString();
        // createStringArrayList reads back the list that writeStringList wrote; a null list
        // written there comes back as null.
        serviceList = in.createStringArrayList();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel through the
     * protected constructor.
     */
    public static final Creator<FeaturedCategory> CREATOR = new Creator<FeaturedCategory>()
    {
        @Override
        public FeaturedCategory createFromParcel(Parcel in)
        {
            return new FeaturedCategory(in);
        }

        @Override
        public FeaturedCategory[] newArray(int size)
        {
            return new FeaturedCategory[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public String toString()
    {
        return "FeaturedCategory{" +
                "titleImage='" + titleImage + '\'' +
                ", description='" + description + '\'' +
                ", serviceList=" + serviceList +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(titleImage);
        dest.writeString(description);
        dest.writeStringList(serviceList);
    }
}
