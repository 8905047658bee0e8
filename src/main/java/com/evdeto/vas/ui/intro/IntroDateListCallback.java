/*
 * Captures a presenter, a list and a date when built, then on each accepted IntroView passes all
 * four to IntroPresenter.relayAdvertisementToasts; only the list reference is stored, so later
 * changes to that list are seen.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueConsumer;

import java.util.Date;
import java.util.List;

public final class IntroDateListCallback implements ValueConsumer {
    public final IntroPresenter presenter;
    public final List items;
    public final Date date;

    public IntroDateListCallback(IntroPresenter presenter, List list, Date date) {
        this.presenter = presenter;
        this.items = list;
        this.date = date;
    }

    @Override
    public final void accept(Object obj) {
        IntroPresenter.relayAdvertisementToasts(this.presenter, this.items, this.date, (IntroView) obj);
    }
}
