/*
 * Holds the schedule settings of an ARS: a target type code, an always-active flag and a list of
 * ScheduleDto entries. ScheduleDto is a static nested Parcelable. It keeps dates, times and repeat
 * days as raw strings and takes its identity from scheduleName, ignoring case.
 */
package com.evdeto.vas.model.remote.dto.tars;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import androidx.core.util.ObjectsCompat;

import app.format.AlveNixTextUtils;

public class TarsScheduleDto {
	@SerializedName("mdn")
	public String mdn;
	@SerializedName("arsId")
	public String arsId;
	@SerializedName("createDate")
	public Date createDate;
	@SerializedName("targetTypeCode")
	public String targetTypeCode;
	@SerializedName("isUseAlwaysActive")
	public boolean isUseAlwaysActive;
	/**
	 * The Java name differs from the JSON key "schedules".
	 */
	@SerializedName("schedules")
	public List<ScheduleDto> scheduleList;

	@Override
	public String toString() {
		return "TarsScheduleDto{" +
				"mdn='" + mdn + '\'' +
				", arsId='" + arsId + '\'' +
				", createDate=" + createDate +
				", targetTypeCode='" + targetTypeCode + '\'' +
				", isUseAlwaysActive=" + isUseAlwaysActive +
				", scheduleList=" + scheduleList +
				'}';
	}

	/**
	 * Static, so it can be created and unparcelled without an enclosing TarsScheduleDto.
	 */
	public static class ScheduleDto implements Parcelable {
		@SerializedName("scheduleId")
		public int scheduleId;
		@SerializedName("scheduleName")
		public String scheduleName;
		@SerializedName("scheduleCode")
		public String scheduleCode;
		@SerializedName("startDate")
		public String startDate;
		@SerializedName("endDate")
		public String endDate;
		@SerializedName("repeatDays")
		public String repeatDays;
		@SerializedName("startTime")
		public String startTime;
		@SerializedName("endTime")
		public String endTime;

		public ScheduleDto() {}

		/**
		 * Reads the eight fields in the same order writeToParcel writes them, because the Parcel
		 * holds values by position only.
		 */
		protected ScheduleDto(Parcel in) {
			scheduleId = in.readInt();
			scheduleName = in.readString();
			scheduleCode = in.readString();
			startDate = in.readString();
			endDate = in.readString();
			repeatDays = in.readString();
			startTime = in.readString();
			endTime = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof ScheduleDto)) return false;

			ScheduleDto that = (ScheduleDto) o;

			// Compares only scheduleName, ignoring case, so "Night" and "NIGHT" are equal even
			// with different ids or times. A null name equals only another null name.
			return this.scheduleName == null ? that.scheduleName == null : this.scheduleName.equalsIgnoreCase(that.scheduleName);

		}

		@Override
		public int hashCode() {
			// Hashes the case-insensitive name hash so that names differing only in case hash
			// alike, which equals requires.
			return ObjectsCompat.hash(AlveNixTextUtils.caseInsensitiveHash(scheduleName));
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The order of these writes is the contract with the Parcel constructor, and changing
			// one side requires the same change on the other.
			dest.writeInt(scheduleId);
			dest.writeString(scheduleName);
			dest.writeString(scheduleCode);
			dest.writeString(startDate);
			dest.writeString(endDate);
			dest.writeString(repeatDays);
			dest.writeString(startTime);
			dest.writeString(endTime);
		}

		/**
		 * Android rebuilds ScheduleDto instances through this public static field.
		 */
		public static final Creator<ScheduleDto> CREATOR = new Creator<ScheduleDto>() {
			@Override
			public ScheduleDto createFromParcel(Parcel in) {
				return new ScheduleDto(in);
			}

			@Override
			public ScheduleDto[] newArray(int size) {
				return new ScheduleDto[size];
			}
		};
	}
}
