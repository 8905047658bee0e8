/*
 * Holds five values copied from a SolritoConfigDto by bind: a daily count, a notification bell
 * value, an activation flag, a special-day listen limit and a default-day flag. Equality and
 * hashing look at four of these and leave out dailyCount and the ServiceBase fields.
 * createViewHolder returns a SolritoViewHolder.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.SolritoConfigDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

import app.coloring.SolritoViewHolder;
import java.util.Objects;
import app.util.Logger;

public class SolritoService extends ServiceBase<SolritoConfigDto> {

    /**
     * Set by bind but not part of equals or hashCode, so two instances that differ only here are
     * equal.
     */
    public int dailyCount = 0;

    public int notiBell = 0;
    public boolean isActive = false;

    public int specialDayListenLimit = 0;
    /**
     * true until the first successful bind overwrites it.
     */
    public boolean isDefaultDayUse = true;

    public SolritoService(ServiceDto serviceDto) {
        super(serviceDto);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class check, so a subclass instance never equals a SolritoService.
        if (obj == null || SolritoService.class != obj.getClass()) {
            return false;
        }

        final SolritoService that = (SolritoService) obj;

        // Only the four settings are compared; dailyCount is left out.
        return this.notiBell == that.notiBell
                && this.isActive == that.isActive
                && this.specialDayListenLimit == that.specialDayListenLimit
                && this.isDefaultDayUse == that.isDefaultDayUse;
    }

    @Override
    public void bind(final CommonResultDto<SolritoConfigDto> dto) {
        final SolritoConfigDto configDto = dto.data;
        // A result without data only logs a warning and keeps every current value.
        if (configDto == null) {
            Logger.logWarning("T-VAS", "SolritoConfigDto is null");
            return;
        }

        // All five values are overwritten directly from the dto with no fallback.
        this.dailyCount = configDto.dailyCount;
        this.notiBell = configDto.notiBell;
        this.isDefaultDayUse = configDto.isDefaultDayUse;
        this.specialDayListenLimit = configDto.specialDayListenLimit;
        this.isActive = configDto.isActive;
    }

    @Override
    public SolritoViewHolder createViewHolder(final Context context, final ViewGroup parent, final NavigationListener navigationListener) {
        return new SolritoViewHolder(context, parent, navigationListener);
    }

    @Override
    public int hashCode() {
        // Hashes the same four values that equals compares.
        return Objects.hash(notiBell, isActive, specialDayListenLimit, isDefaultDayUse);
    }

}
