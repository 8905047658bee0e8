/*
 * Click consumer for a repeating-schedule row. Each click event emitted by RxView calls accept,
 * which opens the settings screen for the schedule captured when the row was bound. The event
 * object is forwarded but never read.
 */
package com.evdeto.vas.ui.service.tars;

import com.evdeto.vas.model.remote.dto.tars.TarsScheduleDto;

public final class BindingScheduleDetailListener implements io.reactivex.functions.Consumer {

    public final ScheduleAdapter.RepeatScheduleHolder holder;
    public final TarsScheduleDto.ScheduleDto schedule;

    public BindingScheduleDetailListener(ScheduleAdapter.RepeatScheduleHolder repeatScheduleHolder, TarsScheduleDto.ScheduleDto scheduleDto) {
        this.holder = repeatScheduleHolder;
        this.schedule = scheduleDto;
    }

    @Override
    public final void accept(Object obj) {
        this.holder.openScheduleFragment(this.schedule, obj);
    }
}
