/*
 * Carries one position in ms to the attached view through ProgressTicker.sendPosition, which sets
 * the ring's progress.
 */
package com.evdeto.vas.ui.service.coloring;

import app.callback2.ValueConsumer;

final class PositionAction implements ValueConsumer {
    final long positionMs;

    PositionAction(long positionMs) {
        this.positionMs = positionMs;
    }

    @Override
    public void accept(Object o) {
        ProgressTicker.sendPosition(positionMs, (ColoringView) o);
    }
}
