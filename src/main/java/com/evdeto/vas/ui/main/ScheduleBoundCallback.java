/*
 * Pairs a FlagService with one ScheduleDto and, when called with a ServiceResultView, passes item,
 * schedule and view to ServicePresenter.onScheduleBound; both fields are final, so each instance
 * serves one pair.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.tars.TarsScheduleDto;
import app.service.FlagService;

public final class ScheduleBoundCallback implements ValueConsumer {
   public final FlagService item;
   public final TarsScheduleDto.ScheduleDto schedule;

   public ScheduleBoundCallback(FlagService item, TarsScheduleDto.ScheduleDto schedule) {
      this.item = item;
      this.schedule = schedule;
   }

   @Override
   public final void accept(Object view) {
      ServicePresenter.onScheduleBound(this.item, this.schedule, (ServiceResultView) view);
   }
}
