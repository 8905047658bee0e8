/*
 * Shows a dialog that plays one audio file named by a URL, with a progress bar and elapsed and
 * total times. Builder puts the URL into a new fragment and shows it, and onCreate asks
 * FileDownloadViewModel to download it while observing downloadedPath. onPreviewResultCallback
 * hands a path to play, which prepares a MediaPlayer and starts a main-thread runnable that
 * redraws the bar every 200 ms while playing. Dismissal releases the player, stops the runnable
 * and disposes the close-button subscription.
 */
package com.evdeto.vas.ui.service.safecall;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.galtanor.vas.R;
import com.jakewharton.rxbinding2.view.RxView;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.safecall.presenter.FileDownloadViewModel;
import app.safecall.presenter.SafeCallObjectFunction;
import app.safecall.presenter.SafeCallTextObserver;
import app.util.Logger;
import io.reactivex.disposables.Disposable;

/**
 * Plays the recording of a safe-number call: the file at the given URL is downloaded to the cache
 * (FileDownloadViewModel) and then played with a progress bar and the elapsed time.
 */
public class TtsPreviewDialogFragment extends DialogFragment {
    /**
     * Used both as the fragment tag in show and as the log tag.
     */
    private static final String TAG = "TtsPreviewDialogFragment";

    /**
     * Set only by Builder and not kept in the arguments Bundle, so an instance the system
     * recreates has null here and requests no download.
     */
    private String url;
    private View dialogView;
    private ProgressBar progressBar;
    private TextView progressTime;
    /**
     * Null whenever nothing is prepared; progressUpdater and releasePlayer both rely on that.
     */
    private MediaPlayer player;
    private Disposable closeClicks;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 200 ms only while the player is playing, so it stops by itself on
     * pause, completion or release.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                progressBar.setProgress(player.getCurrentPosition());
                progressTime.setText(formatTime(player.getCurrentPosition()));
                handler.postDelayed(this, 200L);
            }
        }
    };

    public static class Builder {
        private final FragmentManager fragmentManager;
        private String text;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        /** The URL of the recording. */
        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public void show() {
            TtsPreviewDialogFragment dialog = new TtsPreviewDialogFragment();
            // Builder's text is taken as the URL.
            dialog.url = text;
            dialog.show(fragmentManager, TAG);
        }
    }

    /**
     * Static entry that starts playback of the file at path on the given fragment.
     */
    public static void onPreviewResultCallback(TtsPreviewDialogFragment fragment, String path) {
        fragment.play(path);
    }

    /**
     * Static entry for a close click; the click value is ignored.
     */
    public static void onDismissCallback(TtsPreviewDialogFragment fragment, Object click) {
        fragment.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so it is cleared when the fragment is
        // destroyed.
        FileDownloadViewModel viewModel = ViewModelProviders.of(this, androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(FileDownloadViewModel.class);
        viewModel.downloadedPath.observe(this, new SafeCallTextObserver(this));
        if (url != null) {
            viewModel.requestDownload(getContext(), url);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialogView = View.inflate(getContext(), R.layout.dialog_fragment_tts_preview, null);
        progressBar = dialogView.findViewById(R.id.popup_progress);
        progressTime = dialogView.findViewById(R.id.progress_time);
        // throttleFirst passes the first tap and drops any further tap within the next 500 ms, so
        // a double tap dismisses once; the Disposable is kept for onDismiss.
        closeClicks = RxView.clicks(dialogView.findViewById(R.id.close_button))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new SafeCallObjectFunction(this));

        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(dialogView).create();
        if (dialog.getWindow() != null) {
            // Clears the window's own background so only the layout's drawing shows.
            dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        }
        return dialog;
    }

    private void play(String path) {
        // Releasing first means a second path stops the earlier playback and its pending redraw
        // before a new player starts.
        releasePlayer();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            // prepare is synchronous and blocks the calling thread until the file is ready; on
            // IOException the warning is logged, the player is dropped and nothing plays.
            player.prepare();
        } catch (IOException e) {
            Logger.logWarning(TAG, e.getMessage());
            releasePlayer();
            return;
        }
        // The bar's max is the duration in milliseconds, the same unit getCurrentPosition gives,
        // so progress needs no scaling.
        progressBar.setMax(player.getDuration());
        ((TextView) dialogView.findViewById(R.id.playing_time)).setText(formatTime(player.getDuration()));
        // progressUpdater stops as soon as playback ends and may have drawn up to 200 ms before
        // the end, so completion fills the bar and shows the full time.
        player.setOnCompletionListener(mp -> {
            progressBar.setProgress(progressBar.getMax());
            progressTime.setText(formatTime(mp.getDuration()));
        });
        player.start();
        handler.post(progressUpdater);
    }

    private static String formatTime(int millis) {
        // Whole seconds, truncated: 125999 ms gives 125 s, shown as 02:05; minutes are not capped
        // at 59.
        int seconds = millis / 1000;
        return String.format(Locale.KOREA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void releasePlayer() {
        // Callbacks are removed before release so no queued run touches a released player.
        handler.removeCallbacks(progressUpdater);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        releasePlayer();
        // Null if the dialog was never created.
        if (closeClicks != null) {
            closeClicks.dispose();
        }
    }
}
