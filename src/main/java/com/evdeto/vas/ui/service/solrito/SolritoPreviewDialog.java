/*
 * Shows the description and text of one SolritoContent in a dialog and streams its audio. Builder
 * puts the content into a new fragment, and onCreate requests the play URL for content.index. On
 * success the URL goes to play, which prepares a MediaPlayer asynchronously and starts it once
 * ready. A request failure or a bad data source shows a retry toast, and any dismissal releases
 * the player.
 */
package com.evdeto.vas.ui.service.solrito;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evdeto.vas.model.remote.api.tmemoring.TSolritoRequestFactory;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.SolritoContent;
import com.evdeto.vas.model.remote.dto.UrlDto;
import com.galtanor.vas.R;

import java.io.IOException;

import app.util.Logger;

/**
 * Plays one day's T-Memoring content: its play URL comes from
 * GET /tmemoring/v1/content/{idx}/playurl and is streamed with MediaPlayer while the text is
 * shown.
 */
public class SolritoPreviewDialog extends DialogFragment {
    private static final String TAG = "SolritoPreviewDialog";

    /**
     * Set only by Builder and not kept in a Bundle; when null the texts stay as laid out and no
     * request is made.
     */
    private SolritoContent content;
    /**
     * Null when nothing is loaded; replaced on each play.
     */
    private MediaPlayer player;

    public static class Builder {
        private final FragmentManager fragmentManager;
        private SolritoContent content;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setSolritoContent(SolritoContent content) {
            this.content = content;
            return this;
        }

        public void show() {
            SolritoPreviewDialog dialog = new SolritoPreviewDialog();
            dialog.content = content;
            dialog.show(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_solrito_preview, null);
        if (content != null) {
            ((TextView) view.findViewById(R.id.title_text)).setText(content.description);
            ((TextView) view.findViewById(R.id.content_text)).setText(content.contents);
        }
        view.findViewById(R.id.close_button).setOnClickListener(v -> dismiss());
        return new AlertDialog.Builder(requireContext()).setView(view).create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (content == null) {
            return;
        }
        // The success handler expects a CommonResultDto whose data is a UrlDto, and passes its
        // playUrl to play.
        TSolritoRequestFactory.newGetPlayUrlRequest(content.index)
                .setSuccessHandler(result -> play(((UrlDto) ((CommonResultDto) result).data).playUrl))
                .setFailureHandler(result -> showError())
                .execute();
    }

    private void play(String url) {
        // The response can arrive after the dialog is gone, so a detached fragment or a null or
        // empty URL plays nothing.
        if (!isAdded() || TextUtils.isEmpty(url)) {
            return;
        }
        releasePlayer();
        player = new MediaPlayer();
        // Marks the stream as speech for the system's audio handling.
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        try {
            player.setDataSource(url);
        } catch (IOException e) {
            Logger.logWarning(TAG, e.getMessage());
            showError();
            return;
        }
        // prepareAsync keeps network buffering off the calling thread; start runs from the
        // prepared callback, so a player released before then never starts.
        player.setOnPreparedListener(MediaPlayer::start);
        player.prepareAsync();
    }

    private void showError() {
        // getContext is null once detached, so a late failure shows no toast.
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.service_error_retry, Toast.LENGTH_SHORT).show();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Any dismissal, the close button included, ends playback.
        releasePlayer();
    }
}
