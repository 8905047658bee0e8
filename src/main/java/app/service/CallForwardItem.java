/*
 * Service list item holding call-forward settings: mobile number, voice and SMS usage codes and an
 * allow flag. bind copies them from the response, passing the current usage codes to
 * valueOrDefault as fallbacks, and createViewHolder hands naCode to CallForwardViewHolder.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import app.coloring.CallForwardViewHolder;
import app.util.Logger;
import com.evdeto.vas.model.remote.dto.CallForwardDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;
import java.util.Objects;

public class CallForwardItem extends ServiceBase<CallForwardDto> {
	public String mobileNumber;

	public String voiceUsageCode;

	public String smsUsageCode;

	public boolean allowed;

	public CallForwardItem(final ServiceDto dto) {
		super(dto);
		mobileNumber = "";
		// Both codes start as CUC01, which is the fallback bind offers until a response supplies
		// other codes.
		voiceUsageCode = "CUC01";
		smsUsageCode = "CUC01";
		allowed = false;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		// Exact class match, so subclasses are never equal; super.equals is not consulted here.
		if (null == other || CallForwardItem.class != other.getClass()) return false;

		CallForwardItem that = (CallForwardItem) other;

		return allowed == that.allowed &&
				Objects.equals(mobileNumber, that.mobileNumber) &&
				Objects.equals(voiceUsageCode, that.voiceUsageCode) &&
				Objects.equals(smsUsageCode, that.smsUsageCode);
	}

	@Override
	public void bind(CommonResultDto<CallForwardDto> dto) {
		if (dto.data == null) {
			Logger.logWarning("T-VAS", "CallForwardDto is null");
			return;
		}
		// mdn is copied as is and may become null, whereas the usage codes go through a fallback.
		mobileNumber = dto.data.mdn;
		voiceUsageCode = valueOrDefault(dto.data.voiceUsageCd, voiceUsageCode);

		smsUsageCode = valueOrDefault(dto.data.smsUsageCd, smsUsageCode);

		allowed = dto.data.isAllow;
	}

	@Override
	public CallForwardViewHolder createViewHolder(Context context, ViewGroup parent, NavigationListener navigationListener) {
		return new CallForwardViewHolder(context, parent, naCode, navigationListener);
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields equals compares, so equal items get equal hashes.
		return Objects.hash(mobileNumber, voiceUsageCode, smsUsageCode, allowed);
	}
}
