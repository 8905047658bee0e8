/*
 * Carries one duration in ms to the attached view through ProgressTicker.sendDuration, which sets
 * the ring's max.
 */
package com.evdeto.vas.ui.service.coloring;

import app.callback2.ValueConsumer;

final class DurationAction implements ValueConsumer {
    final long durationMs;

    DurationAction(long durationMs) {
        this.durationMs = durationMs;
    }

    @Override
    public void accept(Object o) {
        ProgressTicker.sendDuration(durationMs, (ColoringView) o);
    }
}
