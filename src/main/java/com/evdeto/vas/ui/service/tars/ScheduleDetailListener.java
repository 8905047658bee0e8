/*
 * Click consumer for a one-time schedule row. Each click event emitted by RxView calls accept,
 * which asks the holder to open the settings screen for the schedule captured at bind time. The
 * event object is passed along but ignored.
 */
package com.evdeto.vas.ui.service.tars;

import com.evdeto.vas.model.remote.dto.tars.TarsScheduleDto;

public final class ScheduleDetailListener implements io.reactivex.functions.Consumer {

    public final ScheduleAdapter.OneTimeScheduleHolder holder;
    public final TarsScheduleDto.ScheduleDto schedule;

    public ScheduleDetailListener(ScheduleAdapter.OneTimeScheduleHolder oneTimeScheduleHolder, TarsScheduleDto.ScheduleDto scheduleDto) {
        this.holder = oneTimeScheduleHolder;
        this.schedule = scheduleDto;
    }

    @Override
    public final void accept(Object obj) {
        this.holder.openScheduleFragment(this.schedule, obj);
    }
}
