/*
 * Tracks a number status made of multiNo, multiNoId and an activation flag. bind copies these from
 * a NumberPlus2StatusDto result. equals and hashCode use exactly these three values and leave out
 * the ServiceBase fields. createViewHolder returns a NumberPlus2View.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.NumberPlus2StatusDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

import app.coloring.NumberPlus2View;
import java.util.Objects;
import app.util.Logger;

public class NumberPlus2Service extends ServiceBase<NumberPlus2StatusDto> {

    public String multiNo = "";
    public String multiNoId = "";
    public boolean isActivate = false;

    public NumberPlus2Service(final ServiceDto serviceDto) {
        super(serviceDto);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // The getClass comparison, rather than instanceof, means an instance of a subclass never
        // equals one of this class, which keeps equals symmetric.
        if (obj == null || NumberPlus2Service.class != obj.getClass()) {
            return false;
        }

        final NumberPlus2Service that = (NumberPlus2Service) obj;

        return this.isActivate == that.isActivate
                && Objects.equals(this.multiNo, that.multiNo)
                && Objects.equals(this.multiNoId, that.multiNoId);
    }

    @Override
    public void bind(final CommonResultDto<NumberPlus2StatusDto> dto) {
        final NumberPlus2StatusDto statusDto = dto.data;
        // A result without data only logs a warning and keeps the current status.
        if (statusDto == null) {
            Logger.logWarning("T-VAS", "NumberPlus2StatusDto is null");
            return;
        }
        // A missing number or id keeps the value from the previous bind, which starts as an empty
        // string.
        multiNo = valueOrDefault(statusDto.multiNo, multiNo);
        multiNoId = valueOrDefault(statusDto.multiNoId, multiNoId);
        // The activation flag is always overwritten, with no fallback, unlike the two strings
        // above.
        isActivate = statusDto.isActivate;
    }

    @Override
    public NumberPlus2View createViewHolder(final Context context, final ViewGroup parent, final NavigationListener navigationListener) {
        return new NumberPlus2View(context, parent, navigationListener);
    }

    @Override
    public int hashCode() {
        // Objects.hash over the same three fields equals compares, so equal instances hash alike.
        return Objects.hash(multiNo, multiNoId, isActivate);
    }
}
