/*
 * Holds one terms entry read by Gson, adding url and svcCode to the code, title and type fields
 * declared in TermsDto. It can also be passed between Android components as a Parcelable. The
 * Parcel constructor reads the five strings in the same order that writeToParcel writes them:
 * code, title, type, url, svcCode. equals and hashCode use only url and svcCode, so two entries
 * that differ only in code, title or type compare equal.
 */
package com.evdeto.vas.model.remote.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TermsInfoDto extends TermsDto implements Parcelable {

    @SerializedName("url")
    public String url;

    @SerializedName("svcCode")
    public String svcCode;

    public TermsInfoDto() {
    }

    /**
     * The read order must match writeToParcel exactly; reordering either side shifts every value
     * into the wrong field.
     */
    protected TermsInfoDto(Parcel in) {
        this.code = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.url = in.readString();
        this.svcCode = in.readString();
    }

    /**
     * Sets only svcCode and leaves url null, so under equals it matches only entries whose url is
     * also null.
     */
    public TermsInfoDto(String serviceCode) {
        this.svcCode = serviceCode;
    }

    /**
     * Throws NullPointerException when termsType is null; a null type field just gives false.
     */
    public boolean isTypeOf(String termsType) {
        return termsType.equals(this.type);
    }

    @Override
    public String toString() {
        return "Terms{" +
                "code:" + this.code +
                ", title:" + this.title +
                ", type:" + this.type +
                ", url:" + this.url +
                ", svcCode:" + this.svcCode +
                "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.url);
        dest.writeString(this.svcCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TermsInfoDto> CREATOR = new Parcelable.Creator<TermsInfoDto>() {
        @Override
        public TermsInfoDto createFromParcel(Parcel source) {
            return new TermsInfoDto(source);
        }

        @Override
        public TermsInfoDto[] newArray(int size) {
            return new TermsInfoDto[size];
        }
    };


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TermsInfoDto that = (TermsInfoDto) o;

        // A null-safe comparison in which two null urls count as equal.
        if(url != null ? !url.equals(that.url) : that.url != null) return false;
        return svcCode != null ? svcCode.equals(that.svcCode) : that.svcCode == null;

    }

    @Override
    public int hashCode() {
        // Null fields add 0, which keeps the hash consistent with equals treating two nulls as
        // equal.
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (svcCode != null ? svcCode.hashCode() : 0);
        return result;
    }
}
