/*
 * Service list item that gathers SMS manager state from four separate responses: amount used,
 * daily counts, free counts and registration. Each apply method overwrites only its own group of
 * fields and the groups do not overlap, so the responses can be applied in any order. Every field
 * starts as 0 or an empty string; equals and hashCode cover all sixteen fields, and
 * createViewHolder returns an SmsManagerViewHolder.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import app.coloring.ServiceViewHolder;
import app.coloring.SmsManagerViewHolder;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.model.remote.dto.SmsManagerAmountUsedDto;
import com.evdeto.vas.model.remote.dto.SmsManagerDailyCountDto;
import com.evdeto.vas.model.remote.dto.SmsManagerFreeCountDto;
import com.evdeto.vas.model.remote.dto.SmsManagerRegisteredDto;
import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

/**
 * Uses the raw ServiceBase type; its data comes in through the four apply methods below rather
 * than a typed response.
 */
public class SmsManagerItem extends ServiceBase {

	/**
	 * These four strings are set together by applyRegistered.
	 */
	public String svcCode;
	public String upgradePossible;
	public String upgradeSvcCode;
	public String regDate;
	/**
	 * The SMS and MMS use and max values are set together by applyAmountUsed.
	 */
	public int smsUse;
	public int smsMax;
	public int mmsUse;
	public int mmsMax;
	/**
	 * The four day, month and reserve counts are set together by applyDailyCount.
	 */
	public int dayCount;
	public int maxDayCount;
	public int monthCount;
	public int reserveCount;
	/**
	 * freeCount, flatTypeCode, flatCount and icaStatusTypeCode are set together by applyFreeCount.
	 */
	public int freeCount;
	public String flatTypeCode;
	public int flatCount;
	public String icaStatusTypeCode;

	public SmsManagerItem(final ServiceDto dto) {
		super(dto);
		// Strings start empty rather than null, but the apply methods copy values as given, so
		// they may later be null; equals and hashCode handle that case.
		svcCode = "";
		upgradePossible = "";
		upgradeSvcCode = "";
		regDate = "";
		smsUse = 0;
		smsMax = 0;
		mmsUse = 0;
		mmsMax = 0;
		dayCount = 0;
		maxDayCount = 0;
		monthCount = 0;
		reserveCount = 0;
		freeCount = 0;
		flatTypeCode = "";
		flatCount = 0;
		icaStatusTypeCode = "";
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (null == other || SmsManagerItem.class != other.getClass()) return false;

		SmsManagerItem that = (SmsManagerItem) other;

		// Every field is compared. hashCode uses the same set and must stay in
		// step with it.
		if (smsUse != that.smsUse) return false;
		if (smsMax != that.smsMax) return false;
		if (mmsUse != that.mmsUse) return false;
		if (mmsMax != that.mmsMax) return false;
		if (dayCount != that.dayCount) return false;
		if (maxDayCount != that.maxDayCount) return false;
		if (monthCount != that.monthCount) return false;
		if (reserveCount != that.reserveCount) return false;
		if (freeCount != that.freeCount) return false;
		if (flatCount != that.flatCount) return false;
		// Strings are compared null-safely; a null field equals only another null.
		if (svcCode != null ? !svcCode.equals(that.svcCode) : that.svcCode != null) return false;
		if (upgradePossible != null ? !upgradePossible.equals(that.upgradePossible) : that.upgradePossible != null) return false;
		if (upgradeSvcCode != null ? !upgradeSvcCode.equals(that.upgradeSvcCode) : that.upgradeSvcCode != null) return false;
		if (regDate != null ? !regDate.equals(that.regDate) : that.regDate != null) return false;
		if (flatTypeCode != null ? !flatTypeCode.equals(that.flatTypeCode) : that.flatTypeCode != null) return false;
		if (icaStatusTypeCode != null ? !icaStatusTypeCode.equals(that.icaStatusTypeCode) : that.icaStatusTypeCode != null) return false;

		return true;
	}

	@Override
	public ServiceViewHolder createViewHolder(Context context, ViewGroup parent, NavigationListener navigationListener) {
		return new SmsManagerViewHolder(context, parent);
	}

	@Override
	public int hashCode() {
		// Starts from svcCode and folds in each field with the 31 multiplier; int overflow wraps
		// as usual in Java, and field order differs from equals without affecting the result.
		int result = svcCode != null ? svcCode.hashCode() : 0;
		result = 31 * result + (upgradePossible != null ? upgradePossible.hashCode() : 0);
		result = 31 * result + (upgradeSvcCode != null ? upgradeSvcCode.hashCode() : 0);
		result = 31 * result + (regDate != null ? regDate.hashCode() : 0);
		result = 31 * result + smsUse;
		result = 31 * result + smsMax;
		result = 31 * result + mmsUse;
		result = 31 * result + mmsMax;
		result = 31 * result + dayCount;
		result = 31 * result + maxDayCount;
		result = 31 * result + monthCount;
		result = 31 * result + reserveCount;
		result = 31 * result + freeCount;
		result = 31 * result + (flatTypeCode != null ? flatTypeCode.hashCode() : 0);
		result = 31 * result + flatCount;
		result = 31 * result + (icaStatusTypeCode != null ? icaStatusTypeCode.hashCode() : 0);
		return result;
	}

	/**
	 * Overwrites the four usage fields from one amount-used response; a null dto throws
	 * NullPointerException.
	 */
	public void applyAmountUsed(SmsManagerAmountUsedDto dto) {
		smsUse = dto.smsUse;
		smsMax = dto.smsMax;
		mmsUse = dto.mmsUse;
		mmsMax = dto.mmsMax;
	}

	/**
	 * Overwrites the day, max-day, month and reserve counts; other groups are untouched.
	 */
	public void applyDailyCount(SmsManagerDailyCountDto dto) {
		dayCount = dto.dayCount;
		maxDayCount = dto.maxDayCount;
		monthCount = dto.monthCount;
		reserveCount = dto.reserveCount;
	}

	/**
	 * Overwrites the free and flat counts and the two type codes from one response.
	 */
	public void applyFreeCount(SmsManagerFreeCountDto dto) {
		freeCount = dto.freeCount;
		flatTypeCode = dto.flatTypeCode;
		flatCount = dto.flatCount;
		icaStatusTypeCode = dto.icaStatusTypeCode;
	}

	/**
	 * Overwrites the registration strings, including the service and upgrade codes.
	 */
	public void applyRegistered(SmsManagerRegisteredDto dto) {
		svcCode = dto.svcCode;
		upgradePossible = dto.upgradePossible;
		upgradeSvcCode = dto.upgradeSvcCode;
		regDate = dto.regDate;
	}
}
