/*
 * Holds one service row whose only extra state is an active flag read from the server's status
 * reply. bind copies the flag in, createViewHolder supplies the matching row view, and equals and
 * hashCode add the flag to the base comparison, so two items with the same service data but
 * different flags are not equal.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import app.coloring.AlveNixViewHolder;
import app.coloring.ServiceViewHolder;
import app.util.Logger;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.AlveNixStatusDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.main.MyListFragment;

public class AlveNixItem extends ServiceBase<AlveNixStatusDto> {
    public boolean active = false;

    public AlveNixItem(ServiceDto dto) {
        super(dto);
    }

    @Override
    public void bind(CommonResultDto<AlveNixStatusDto> data) {
        // A missing reply or missing payload logs and returns, leaving active at its last value,
        // which is false before any bind.
        if (data == null || data.data == null) {
            Logger.logWarning("T-VAS", "AlveNixStatusDto is null");
            return;
        }

        active = data.data.isActive;
    }

    @Override
    public ServiceViewHolder createViewHolder(Context context, ViewGroup parent, MyListFragment.NavigationListener listener) {
        return new AlveNixViewHolder(context, parent, listener);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // For example, a base hash of 7 with active true gives 31*7+1 = 218.
        result = 31 * result + (active ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AlveNixItem)) return false;
        if (!super.equals(o)) return false;

        AlveNixItem that = (AlveNixItem) o;

        return active == that.active;
    }
}
