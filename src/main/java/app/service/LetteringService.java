/*
 * Holds a lettering card's settings: a default and a time-based content name, a start and end
 * time, and a member list. ServiceBase fills the common fields from the ServiceDto. bind later
 * overwrites these settings from a LetteringConfigDto result, replacing missing values with empty
 * strings, zero or an empty list. equals and hashCode chain to the super implementations and then
 * cover all five settings, and createViewHolder returns a LetteringCardHolder.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.LetteringConfigDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

import java.util.ArrayList;
import java.util.List;

import app.coloring.LetteringCardHolder;
import app.util.Logger;

public class LetteringService extends ServiceBase<LetteringConfigDto> {
    public String defaultContentName = "";
    public String timeContentName = "";
    /**
     * Boxed Integers, but bind replaces a missing dto value with 0, so after a successful bind
     * they hold a number.
     */
    public Integer startTime = 0;
    public Integer endTime = 0;
    /**
     * Final and reused: bind clears and refills this same list instead of replacing it, so any
     * reference to it sees the new members.
     */
    public final List<LetteringConfigDto.Member> memberList = new ArrayList<>();

    public LetteringService(ServiceDto serviceDto) {
        super(serviceDto);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LetteringService)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }

        LetteringService that = (LetteringService) obj;

        // Each setting is compared null-safely. memberList follows List.equals, which compares
        // element by element in order.
        if (defaultContentName != null ? !defaultContentName.equals(that.defaultContentName) : that.defaultContentName != null)
            return false;
        if (timeContentName != null ? !timeContentName.equals(that.timeContentName) : that.timeContentName != null)
            return false;
        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null)
            return false;
        if (endTime != null ? !endTime.equals(that.endTime) : that.endTime != null) return false;
        return memberList != null ? memberList.equals(that.memberList) : that.memberList == null;

    }

    @Override
    public void bind(final CommonResultDto<LetteringConfigDto> dto) {
        final LetteringConfigDto configDto = dto.data;
        // Without data the method only logs a warning and keeps the previous settings, the member
        // list included.
        if (configDto == null) {
            Logger.logWarning("T-VAS", "LetteringConfigDto is null");
            return;
        }

        // Every setting is reset, unlike fields that fall back to their old value: a missing name
        // becomes "" and a missing time 0, so nothing from an earlier bind survives.
        defaultContentName = valueOrDefault(configDto.defaultContentName, "");
        timeContentName = valueOrDefault(configDto.timeContentName, "");
        startTime = valueOrDefault(configDto.startTime, 0);
        endTime = valueOrDefault(configDto.endTime, 0);
        // Cleared before the null check, so a result with no member list leaves the list empty
        // rather than stale.
        memberList.clear();
        if (configDto.memberList != null) {
            memberList.addAll(configDto.memberList);
        }

    }

    @Override
    public LetteringCardHolder createViewHolder(final Context context, final ViewGroup parent, final NavigationListener navigationListener) {
        return new LetteringCardHolder(context, parent, navigationListener);
    }

    @Override
    public int hashCode() {
        // Covers the same fields as equals, combined with multiplier 31 on top of the super hash.
        int result = super.hashCode();
        result = 31 * result + (defaultContentName != null ? defaultContentName.hashCode() : 0);
        result = 31 * result + (timeContentName != null ? timeContentName.hashCode() : 0);
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        result = 31 * result + (memberList != null ? memberList.hashCode() : 0);
        return result;
    }
}
