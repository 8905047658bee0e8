/*
 * Plays one file at a time and keeps a progress bar and an elapsed-time label in step. playAudio
 * loads and starts the file, then starts a loop on the main thread that shows the position every
 * 100 ms while playing. The completion listener shows the full length at the end. releasePlayer
 * stops the loop before freeing the player.
 */
package com.evdeto.vas.ui.service.ralvarel;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.Locale;

import app.mvp.BaseDialogFragment;
import app.mvp.BasePresenter;
import app.util.Logger;

/**
 * A presenter dialog that plays one audio file and shows its progress in getProgressBar() and the
 * elapsed time in getTimeView(). The single-file counterpart of BaseMediaDialogFragment.
 */
public abstract class AudioPlayerDialog<P extends BasePresenter> extends BaseDialogFragment<P> {

    /**
     * About ten progress updates per second.
     */
    private static final long PROGRESS_INTERVAL_MS = 100L;

    private MediaPlayer player;
    private final Handler progressHandler = new Handler(Looper.getMainLooper());

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Stops quietly when the player is gone or in a state where it cannot be queried; the
            // loop is then not rescheduled.
            if (player == null) return;
            int position;
            boolean playing;
            try {
                position = player.getCurrentPosition();
                playing = player.isPlaying();
            } catch (IllegalStateException e) {
                return;
            }
            showProgress(position);
            // Rescheduling only while playing ends the loop on pause, stop or completion.
            if (playing) {
                progressHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    protected abstract ProgressBar getProgressBar();

    protected abstract TextView getTimeView();

    /** Creates a fresh player; at the end of playback the progress is shown full. */
    protected void preparePlayer() {
        // Any earlier player and its update loop are dropped first.
        releasePlayer();
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> showProgress(getDuration()));
    }

    /** Plays the file at path from the start. */
    protected void playAudio(String path) {
        if (player == null) {
            preparePlayer();
        }
        try {
            // reset returns the player to the idle state, the only state in which setDataSource is
            // allowed, so a second file can be loaded into the same player.
            player.reset();
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IOException | IllegalStateException e) {
            Logger.logWarning(tag, "!! cannot play " + path + ": " + e);
            // On failure no progress is shown and the loop is not started.
            return;
        }
        ProgressBar progressBar = getProgressBar();
        if (progressBar != null) {
            progressBar.setMax(getDuration());
            progressBar.setProgress(0);
        }
        // Removing the pending callback first keeps a replay from running two loops at once.
        progressHandler.removeCallbacks(progressUpdater);
        progressHandler.post(progressUpdater);
    }

    /** Length of the loaded file in milliseconds, 0 if none is loaded. */
    protected int getDuration() {
        if (player == null) return 0;
        try {
            // MediaPlayer reports -1 when no duration is known; this turns it into 0.
            return Math.max(player.getDuration(), 0);
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    protected void releasePlayer() {
        progressHandler.removeCallbacks(progressUpdater);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Milliseconds as mm:ss, or hh:mm:ss from one hour up. */
    protected String formatTime(int ms) {
        // For example, 75,000 ms gives 01:15, and 3,723,000 ms is 62 minutes 3 seconds, which
        // gives 01:02:03.
        int seconds = ms / 1000 % 60;
        int minutes = ms / 1000 / 60;
        if (minutes < 60) {
            return String.format(Locale.KOREA, "%02d:%02d", minutes, seconds);
        }
        return String.format(Locale.KOREA, "%02d:%02d:%02d", minutes / 60, minutes % 60, seconds);
    }

    private void showProgress(int position) {
        ProgressBar progressBar = getProgressBar();
        if (progressBar != null) {
            progressBar.setProgress(position);
        }
        TextView timeView = getTimeView();
        if (timeView != null) {
            timeView.setText(formatTime(position));
        }
    }
}
