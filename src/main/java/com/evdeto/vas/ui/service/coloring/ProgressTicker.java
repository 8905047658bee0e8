/*
 * Runs on the presenter's handler and reposts itself each time; the loop ends by itself once the
 * presenter's player is null.
 */
package com.evdeto.vas.ui.service.coloring;

// Pushes the player's duration and position to the view every 200 ms while playing.
class ProgressTicker implements Runnable {
    final ColoringPresenter presenter;

    ProgressTicker(ColoringPresenter presenter) {
        this.presenter = presenter;
    }

    static void sendDuration(long durationMs, ColoringView view) {
        // The int cast keeps millisecond values exact up to about 24 days; a 30-second clip is
        // 30000.
        view.setMax((int) durationMs);
    }

    static void sendPosition(long positionMs, ColoringView view) {
        view.setProgress((int) positionMs);
    }

    @Override
    public void run() {
        if (presenter.player == null) return;

        long duration = presenter.player.getDuration();
        long position = presenter.player.getCurrentPosition();

        presenter.invokeView(new DurationAction(duration));
        presenter.invokeView(new PositionAction(position));

        presenter.handler.postDelayed(this, 200L);
    }
}
