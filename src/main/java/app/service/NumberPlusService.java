/*
 * Holds a service's extra number, which bind reads from a NumberPlusStatusDto after ServiceBase
 * has mapped the ServiceDto. equals requires super.equals and then a matching multiNo, and
 * hashCode mixes multiNo into the super hash. createViewHolder returns a NumberPlusViewHolder.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.NumberPlusStatusDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

import app.coloring.NumberPlusViewHolder;
import app.util.Logger;

public class NumberPlusService extends ServiceBase<NumberPlusStatusDto> {

    public String multiNo = "";

    public NumberPlusService(final ServiceDto serviceDto) {
        super(serviceDto);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NumberPlusService)) {
            return false;
        }
        // instanceof admits subclasses, and super.equals must agree before multiNo is compared.
        if (!super.equals(obj)) {
            return false;
        }

        NumberPlusService that = (NumberPlusService) obj;

        return multiNo != null ? multiNo.equals(that.multiNo) : that.multiNo == null;

    }

    @Override
    public void bind(final CommonResultDto<NumberPlusStatusDto> dto) {
        final NumberPlusStatusDto statusDto = dto.data;
        // A result without data only logs a warning and keeps the current number.
        if (statusDto == null) {
            Logger.logWarning("T-VAS", "NumberPlusStatusDto is null");
            return;
        }

        // A null number keeps the earlier value: "" on the first bind, otherwise whatever the
        // previous bind stored.
        multiNo = valueOrDefault(statusDto.multiNo, multiNo);
    }

    @Override
    public NumberPlusViewHolder createViewHolder(final Context context, final ViewGroup parent, final NavigationListener navigationListener) {
        return new NumberPlusViewHolder(context, parent, navigationListener);
    }

    @Override
    public int hashCode() {
        // Multiplies the super hash by 31 and adds multiNo's hash, with a null multiNo adding 0.
        int result = super.hashCode();
        result = 31 * result + (multiNo != null ? multiNo.hashCode() : 0);
        return result;
    }
}
