/*
 * Holds one recommended pack, read by Gson from an rcmmdPackList entry, with a name, a marketing
 * phrase, a description and a list of vp service codes. It can also be passed between Android
 * components as a Parcelable. writeToParcel writes three strings and then the string list, and the
 * Parcel constructor must read them back in that same order. No equals or hashCode is defined, so
 * two packs compare by identity only.
 */
package com.evdeto.vas.model.remote.dto.dorletix;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdeto.vas.model.remote.dto.BaseDto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DorleTixRecommendDto extends BaseDto implements Parcelable {

    @SerializedName("name")
    public String name;

    @SerializedName("marketingPhrase")
    public String marketingPhrase;

    @SerializedName("description")
    public String description;

    @SerializedName("vpSvcCodeList")
    public List<String> vpSvcCodeList;

    /**
     * Reads fields in writeToParcel's order; createStringArrayList pairs with writeStringList and
     * gives back null when a null list was written.
     */
    protected DorleTixRecommendDto(Parcel in) {
        this.name = in.readString();
        this.marketingPhrase = in.readString();
        this.description = in.readString();
        this.vpSvcCodeList = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.marketingPhrase);
        dest.writeString(this.description);
        dest.writeStringList(this.vpSvcCodeList);
    }

    /**
     * Android finds this static CREATOR field by name when it rebuilds instances, or arrays of
     * them, from a Parcel.
     */
    public static final Parcelable.Creator<DorleTixRecommendDto> CREATOR = new Parcelable.Creator<DorleTixRecommendDto>() {
        @Override
        public DorleTixRecommendDto createFromParcel(Parcel source) {
            return new DorleTixRecommendDto(source);
        }

        @Override
        public DorleTixRecommendDto[] newArray(int size) {
            return new DorleTixRecommendDto[size];
        }
    };

    @Override
    public String toString() {
        return "DorleTixRecommendDto{" +
                "name='" + name + '\'' +
                ", marketingPhrase='" + marketingPhrase + '\'' +
                ", description='" + description + '\'' +
                ", vpSvcCodeList=" + vpSvcCodeList +
                '}';
    }
}
