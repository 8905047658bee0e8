/*
 * Plays a list of audio files back to back inside a dialog, with a progress bar, a running time
 * and a total time. preparePlayers creates one MediaPlayer per path and prepares each one
 * synchronously. It then gives each player a prepared listener: a MediaPreparedListener leads to
 * linkNextPlayer, which adds that player's duration to totalDuration and chains it to the
 * following player. onLastPlayerPrepared, reached through the static onLastPlayerStatic, adds the
 * last duration, starts the first player and shows the total. startPlayback fetches the subclass
 * views and posts progressUpdater every 50 ms until the progress reaches totalDuration. Dismissing
 * the dialog releases every player.
 */
package app.tars.bridge;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.BaseDialogFragment;
import app.ui.BaseViewModel;
import app.util.Logger;
import app.util.WeakCallbackHandler;

import com.galtanor.vas.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BaseMediaDialogFragment<T extends BaseViewModel> extends BaseDialogFragment<T> {
    /**
     * Its callback is MessageCallbackHolder, which returns false for every message. Here the
     * handler only posts progressUpdater with a delay.
     */
    private final WeakCallbackHandler handler = new WeakCallbackHandler(MessageCallbackHolder.INSTANCE);
    private List<MediaPlayer> players = new ArrayList<>();
    /**
     * Sum of getDuration() in milliseconds over the players whose prepared callbacks have run. The
     * updater stops once the progress equals it.
     */
    private int totalDuration = 0;
    /**
     * Shows the total length once the last player is prepared. Nothing is assigned here, so
     * nothing is written unless a subclass sets it.
     */
    protected TextView durationView = null;
    private ProgressBar progressBar;
    /**
     * Running-time label taken from getDurationView() in startPlayback. It is separate from
     * durationView, which shows the total.
     */
    private TextView durationText;
    // Sums the positions of all players; once none is playing, the bar is filled to the total duration.
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (progressBar == null) {
                return;
            }
            long duration = 0;
            boolean allDone = true;
            for (MediaPlayer player : players) {
                duration += player.getCurrentPosition();
                allDone = allDone && !player.isPlaying();
            }
            // Example: durations 3000 and 2000 give totalDuration 5000. With positions 1200 and 0
            // while playing, the progress is 1200 and another update is posted. Once neither
            // player is playing, the progress is forced to 5000 and the loop ends. An empty list
            // also counts as done.
            if (allDone) {
                duration = totalDuration;
            }
            progressBar.setMax(totalDuration);
            progressBar.setProgress((int) duration);
            if (durationText != null) {
                durationText.setText(formatTime((int) duration));
            }
            if (totalDuration != duration) {
                scheduleProgressUpdate();
            }
        }
    };

    private static boolean ignoreMessage(Message message) {
        return false;
    }

    /**
     * index is the position of the following player, so player i is chained to player i+1 and its
     * own duration is added to the total.
     */
    private void linkNextPlayer(int index, MediaPlayer player) {
        this.totalDuration += player.getDuration();
        player.setNextMediaPlayer(players.get(index));
    }

    private void onLastPlayerPrepared(MediaPlayer player) {
        this.totalDuration += player.getDuration();
        startPlayback();
        if (durationView != null) {
            durationView.setText(formatTime(this.totalDuration));
        }
    }

    public static boolean dispatchMessage(Message message) {
        return ignoreMessage(message);
    }

    public static void onPlayerPrepared(BaseMediaDialogFragment fragment, int index, MediaPlayer player) {
        fragment.linkNextPlayer(index, player);
    }

    public static void onLastPlayerStatic(BaseMediaDialogFragment fragment, MediaPlayer player) {
        fragment.onLastPlayerPrepared(player);
    }

    /**
     * Converts milliseconds to mm:ss, or to hh:mm:ss from one hour up, dropping fractions of a
     * second. 125000 gives 02:05 and 3725000 gives 01:02:05.
     */
    protected String formatTime(int totalTime) {
        int seconds = totalTime / 1000 % 60;
        int minutes = totalTime / 1000 / 60;
        if (minutes < 60) {
            return String.format(Locale.KOREA, "%02d:%02d", minutes, seconds);
        } else {
            int hour = minutes / 60;
            minutes %= 60;
            return String.format(Locale.KOREA, "%02d:%02d:%02d", hour, minutes, seconds);
        }
    }

    protected abstract ProgressBar getProgressBar();

    protected abstract TextView getDurationView();

    /**
     * The updater calls this again on each run until the progress reaches the total.
     */
    protected void scheduleProgressUpdate() {
        handler.postDelayed(progressUpdater, 50);
    }

    /**
     * Stops only the first player, then releases all of them and empties the list. Does nothing
     * when the list is empty.
     */
    protected void releasePlayers() {
        if (players.size() == 0) {
            return;
        }
        players.get(0).stop();
        for (MediaPlayer player: players) {
            player.release();
        }
        players.clear();
    }

    /**
     * prepare() blocks until each file is ready. On an IOException the failing player is released,
     * the error is logged, a toast is shown and the dialog is dismissed. Players added before the
     * failure stay in the list. A RuntimeException also releases that player but propagates out of
     * this method.
     */
    protected void preparePlayers(List<String> paths) {
        players.clear();
        try {
            for (String path : paths) {
                MediaPlayer player = new MediaPlayer();
                try {
                    player.setDataSource(path);
                    player.prepare();
                } catch (IOException | RuntimeException e) {
                    player.release();
                    throw e;
                }
                players.add(player);
            }
        } catch (IOException e) {
            Logger.logException(e);
            showToast(getString(R.string.tars_invalid_wav), Toast.LENGTH_LONG);
            dismiss();
            return;
        }
        if (players.size() == 0) {
            return;
        }
        // Each player chains to the next one; the last one starts playback.
        for (int i = 0; i < players.size(); ++i) {
            MediaPlayer player = players.get(i);
            if (i + 1 < paths.size()) {
                player.setOnPreparedListener(
                        new MediaPreparedListener(this, i + 1)
                );
            } else {
                player.setOnPreparedListener(
                        new TarsPreparedListener(this)
                );
            }
        }
    }

    /**
     * Requires at least one player. A null progress bar means no updates are ever scheduled.
     * Otherwise the bar is reset to 0 before the first update is posted.
     */
    protected void startPlayback() {
        players.get(0).start();
        progressBar = getProgressBar();
        if (progressBar != null) {
            progressBar.setProgress(0);
            scheduleProgressUpdate();
        }
        durationText = getDurationView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        releasePlayers();
    }
}
