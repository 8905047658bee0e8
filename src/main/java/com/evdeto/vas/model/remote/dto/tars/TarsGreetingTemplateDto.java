/*
 * Describes one greeting template read from JSON, grouped by category and carrying the template
 * text. It also implements Parcelable so it can travel through Android Parcels. writeToParcel and
 * the Parcel constructor must read and write fields in the same order, because a Parcel has no
 * field names.
 */
package com.evdeto.vas.model.remote.dto.tars;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class TarsGreetingTemplateDto implements Parcelable {
	@SerializedName("categoryId")
	public int categoryId;
	@SerializedName("categoryName")
	public String categoryName;
	@SerializedName("templateId")
	public int templateId;
	@SerializedName("templateName")
	public String templateName;
	@SerializedName("greetingTypeCd")
	public String greetingTypeCd;
	@SerializedName("templateText")
	public String templateText;
	@SerializedName("createDate")
	public Date createDate;

	public boolean isSelected;

	/**
	 * Reads fields in exactly the order writeToParcel writes them. createDate is not in the
	 * parcel, so an instance rebuilt here has a null createDate.
	 */
	protected TarsGreetingTemplateDto(Parcel in) {
		categoryId = in.readInt();
		categoryName = in.readString();
		templateId = in.readInt();
		templateName = in.readString();
		greetingTypeCd = in.readString();
		templateText = in.readString();
		// The boolean is stored as a byte, and any nonzero byte reads as true.
		isSelected = in.readByte() != 0;
	}

	@Override
	public String toString() {
		return "TarsGreetingTemplateDto{" +
				"categoryId=" + categoryId +
				", categoryName='" + categoryName + '\'' +
				", templateId=" + templateId +
				", templateName='" + templateName + '\'' +
				", greetingTypeCd='" + greetingTypeCd + '\'' +
				", templateText='" + templateText + '\'' +
				", createDate=" + createDate +
				", isSelected=" + isSelected +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(categoryId);
		dest.writeString(categoryName);
		dest.writeInt(templateId);
		dest.writeString(templateName);
		dest.writeString(greetingTypeCd);
		dest.writeString(templateText);
		// Writes 1 for true and 0 for false, matching the read in the constructor.
		dest.writeByte((byte) (isSelected ? 1 : 0));
	}

	/**
	 * Android rebuilds instances through this public static CREATOR field, which delegates to the
	 * Parcel constructor.
	 */
	public static final Creator<TarsGreetingTemplateDto> CREATOR = new Creator<TarsGreetingTemplateDto>() {
		@Override
		public TarsGreetingTemplateDto createFromParcel(Parcel in) {
			return new TarsGreetingTemplateDto(in);
		}

		@Override
		public TarsGreetingTemplateDto[] newArray(int size) {
			return new TarsGreetingTemplateDto[size];
		}
	};
}
