/*
 * Turns an Rx click event into a call that opens the guide screen for one row. The holder and row
 * data are captured at bind time, and the event object is passed through unchanged.
 */
package app.service.tars;

import com.evdeto.vas.model.remote.dto.tars.TarsInfoDto;

public final class ArsDetailConsumer implements io.reactivex.functions.Consumer {

    public final TarsAdapter.TarsViewHolder holder;
    public final TarsInfoDto dto;

    public ArsDetailConsumer(TarsAdapter.TarsViewHolder holder, TarsInfoDto dto) {
        this.holder = holder;
        this.dto = dto;
    }

    @Override
    public final void accept(Object o) {
        TarsAdapter.TarsViewHolder.callOpenArsFragment(holder, dto, o);
    }
}
