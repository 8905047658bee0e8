/*
 * Common base for service rows. The constructor maps a ServiceDto into mostly final fields, using
 * ServiceCodeMapper to derive the view type and icon type from the service code, and marks the row
 * as an event when the user has not joined an offered event. Subclasses add their own state,
 * usually filled by overriding bind with a typed CommonResultDto, and supply a view holder.
 * isChanged compares a fresh dto against the stored values, and isHidden reads the last removed
 * event index from AccountPreferences.
 */
package app.service;

import app.prefs.AccountPreferences;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.EventServiceDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;

import java.util.Date;

import app.service.codes.ServiceCodeMapper;

public abstract class ServiceBase<T> extends ViewItem<RecyclerView.ViewHolder> {
    public final String naCode;
    public final String name;
    public final int price;
    public final String description;
    public final int naType;
    public final boolean isPackage;
    public String joinTypeCode;
    public Date joinDate;
    public final JoinType joinType;
    public final int eventIdx;

    public enum JoinType {
        NORMAL,
        EVENT,
    }

    public ServiceBase(final ServiceDto serviceDto) {
        // The raw naCode, before the empty-string default below, is what ServiceCodeMapper turns
        // into the view type.
        super(ServiceCodeMapper.parseCodeNumber(serviceDto.naCode));
        this.naCode = valueOrDefault(serviceDto.naCode, "");
        this.name = valueOrDefault(serviceDto.name, "");
        this.price = serviceDto.price;
        this.description = valueOrDefault(serviceDto.description, "");
        this.naType = ServiceCodeMapper.iconForCode(serviceDto.naCode);
        this.isPackage = serviceDto.isPackage();
        this.joinTypeCode = serviceDto.joinTypeCode;
        // joinTypeCode and joinDate stay mutable; joinDate is wrapped in a new Date on each
        // construction.
        this.joinDate = new Date(serviceDto.joinDate);
        // EVENT only when event info is present and the user has not joined; a joined service with
        // event info counts as NORMAL, and isHidden is then always false.
        this.joinType = serviceDto.eventServiceInfo != null && !serviceDto.isJoined() ? JoinType.EVENT : JoinType.NORMAL;
        final EventServiceDto eventServiceInfo = serviceDto.eventServiceInfo;
        // Without event info eventIdx is 0.
        this.eventIdx = eventServiceInfo != null ? eventServiceInfo.eventIdx : 0;
    }

    /**
     * An event card that the user already closed (its event number is at or below the last one
     * removed) stays off the My-services list.
     */
    public boolean isHidden() {
        return joinType == JoinType.EVENT && eventIdx <= AccountPreferences.getLatestEventServiceIndex();
    }

    /**
     * Null fallback used by the subclasses' bind methods: valueOrDefault(null, "") gives "" and
     * valueOrDefault("x", "") gives "x".
     */
    protected <E> E valueOrDefault(final E data, final E defaultValue) {
        return data == null ? defaultValue : data;
    }

    public boolean isChanged(final ServiceDto serviceDto) {
        // Strings are compared ignoring case, so "abc" against "ABC" is no change. Since
        // equalsIgnoreCase(null) is false, a dto with a null name or description always reports a
        // change. Two null joinTypeCodes count as unchanged.
        return (!naCode.equalsIgnoreCase(serviceDto.naCode)) ||
                (!name.equalsIgnoreCase(serviceDto.name)) ||
                (price != serviceDto.price) ||
                (!description.equalsIgnoreCase(serviceDto.description)) ||
                (isPackage != serviceDto.isPackage()) ||
                (joinTypeCode == null ? serviceDto.joinTypeCode != null : !joinTypeCode.equalsIgnoreCase(serviceDto.joinTypeCode));
    }

    public boolean isJoinType02() {
        // Exact, case-sensitive match, so "jtc02" or "JTC02_SMART_CALL_PICK" do not count as type
        // 02.
        return joinTypeCode != null && joinTypeCode.equals("JTC02");
    }

    public boolean isDorleTix() {
        return joinTypeCode != null && joinTypeCode.equals("JTC02_SMART_CALL_PICK");
    }

    public boolean isJoinType03() {
        return joinTypeCode != null && joinTypeCode.equals("JTC03");
    }

    /**
     * Types without their own bind throw IllegalStateException here, so bind may only be called on
     * subclasses that override it.
     */
    public void bind(final CommonResultDto<T> dto) {
        throw new IllegalStateException("Must override this method to call!");
    }
}
