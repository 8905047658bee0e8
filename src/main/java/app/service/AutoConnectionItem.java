/*
 * Service list item that stores the mobile number taken from an auto-connection response and
 * builds an AutoConnectionView for it. bind copies the number only when the response carries data;
 * otherwise it logs a warning and keeps the previous value, which starts as an empty string.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import app.coloring.AutoConnectionView;
import app.util.Logger;
import com.evdeto.vas.model.remote.dto.AutoConnectionDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

public class AutoConnectionItem extends ServiceBase<AutoConnectionDto> {
	public String mobileNumber;

	public AutoConnectionItem(final ServiceDto dto) {
		super(dto);
		mobileNumber = "";
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof AutoConnectionItem)) return false;
		if (!super.equals(other)) return false;

		AutoConnectionItem that = (AutoConnectionItem) other;

		// Compared null-safely, since mdn is copied as given and may make mobileNumber null.
		if (mobileNumber != null ? !mobileNumber.equals(that.mobileNumber) : that.mobileNumber != null)
			return false;

		return true;
	}

	@Override
	public void bind(CommonResultDto<AutoConnectionDto> dto) {
		if (dto.data == null) {
			Logger.logWarning("T-VAS", "AutoConnectionDto is null");
			return;
		}
		mobileNumber = dto.data.mdn;
	}

	@Override
	public AutoConnectionView createViewHolder(Context context, ViewGroup parent, NavigationListener navigationListener) {
		return new AutoConnectionView(context, parent, navigationListener);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Folds the number into the parent hash with the 31 multiplier, keeping the same fields
		// equals checks.
		result = 31 * result + (mobileNumber != null ? mobileNumber.hashCode() : 0);
		return result;
	}
}
