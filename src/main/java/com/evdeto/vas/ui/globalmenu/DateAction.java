/*
 * Holds a date and, when accepted, passes it with the argument cast to ServiceLeaveView to
 * ServiceLeavePresenter.showLeaveAnnouncement.
 */
package com.evdeto.vas.ui.globalmenu;

import java.util.Date;

import app.callback2.ValueConsumer;

public final class DateAction implements ValueConsumer {
    public final Date date;

    public DateAction(Date date) {
        this.date = date;
    }

    @Override
    public final void accept(Object m) {
        ServiceLeavePresenter.showLeaveAnnouncement(date, (ServiceLeaveView) m);
    }
}
