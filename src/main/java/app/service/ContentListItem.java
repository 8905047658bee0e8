/*
 * Service list item that mirrors the content list of a call-list response for JalteVanViewHolder.
 * bind replaces the whole list on each response that carries data, leaves it empty when the
 * response has no contentList, and skips the update entirely, keeping old entries, when data is
 * null.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import app.coloring.JalteVanViewHolder;
import app.util.Logger;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.GetCallListDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the call list behind JalteVanViewHolder. contents is final and never null.
 */
public class ContentListItem extends ServiceBase<GetCallListDto> {

	public final List<GetCallListDto.Content> contents = new ArrayList<>();

	public ContentListItem(final ServiceDto dto) {
		super(dto);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ContentListItem)) return false;
		if (!super.equals(other)) return false;

		ContentListItem that = (ContentListItem) other;

		// List equality compares the entries element by element in order.
		if (contents != null ? !contents.equals(that.contents) : that.contents != null)
			return false;

		return true;
	}

	@Override
	public void bind(CommonResultDto<GetCallListDto> dto) {
		if (dto.data == null) {
			Logger.logWarning("T-VAS", "JalteVanListDto is null");
			return;
		}

		// Cleared before refilling so entries from an earlier response do not linger.
		contents.clear();

		if (dto.data.contentList != null)
			contents.addAll(dto.data.contentList);
	}

	@Override
	public JalteVanViewHolder createViewHolder(Context context, ViewGroup parent, NavigationListener navigationListener) {
		return new JalteVanViewHolder(context, parent);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Folds the list hash into the parent hash, covering the same fields equals compares.
		result = 31 * result + (contents != null ? contents.hashCode() : 0);
		return result;
	}
}
