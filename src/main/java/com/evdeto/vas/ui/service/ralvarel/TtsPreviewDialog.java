/*
 * Plays a preview, either from a ready file path or from text sent to TtsPresenter for audio. The
 * Builder accepts one of the two, and onCreate starts the request when only text is present. Audio
 * is played through displayText, which PreviewCallback also calls after saving a response to a
 * file. The close button stays disabled while waiting and displayText enables it. On dismissal the
 * player is released and the presenter's cache folder is cleared.
 */
package com.evdeto.vas.ui.service.ralvarel;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.tars.TarsGreetingInfoListDto;

import okhttp3.ResponseBody;

import listeners.CloseClickListener;
import app.ralvarel.listeners.TtsPreviewView;

/**
 * 소리샘 -> 인사말 설정에서 미리 듣기 다이얼로그
 */

public class TtsPreviewDialog extends AudioPlayerDialog<TtsPresenter> implements TtsPreviewView {
    /**
     * Bound to this dialog at construction; getCallback hands it out so that a saved response can
     * be written back into filePath and greetingInfo.
     */
    private ReadyCallback callback = new PreviewCallback(TtsPreviewDialog.this);
    /**
     * Package-private so PreviewCallback can set it after saving audio; it is also the playback
     * path when only a file is given.
     */
    String filePath;
    View dialogView;
    private String textToRead;
    private String voiceName = null;
    private AlertDialog dialog;
    /**
     * Optional; when set, PreviewCallback copies the saved path into it.
     */
    TarsGreetingInfoListDto.TarsGreetingInfoDto greetingInfo;

    private static TtsPreviewDialog newInstance() {
        return new TtsPreviewDialog();
    }

    public interface ReadyCallback {
        void onReady(ResponseBody audioFile);
    }

    /**
     * All fields start null, so a Builder on which neither setter is called yields a dialog that
     * requests nothing and keeps its close button disabled.
     */
    public static class Builder {
        private final FragmentManager fragmentManager;
        private String textToRead;
        private String filePath;
        private String voiceName;

        public Builder(FragmentManager fm) {
            this.fragmentManager = fm;
        }

        /**
         * Copies the same fields as show but returns the dialog without showing it.
         */
        public TtsPreviewDialog build() {
            TtsPreviewDialog dialog = TtsPreviewDialog.newInstance();

            dialog.textToRead = this.textToRead;
            dialog.filePath = this.filePath;
            dialog.voiceName = this.voiceName;
            return dialog;
        }

        /**
         * Text and file exclude each other: this throws after a non-empty text, setTextToRead
         * throws after a non-empty file, and null or empty values do not count as set.
         */
        public Builder setFilePath(String filePath) {
            if (!TextUtils.isEmpty(this.textToRead)) throw new RuntimeException("textToRead already exists.");
            this.filePath = filePath;
            return this;
        }

        public Builder setTextToRead(String textToRead) {
            if (!TextUtils.isEmpty(this.filePath)) throw new RuntimeException("absolutePath already exists.");
            this.textToRead = textToRead;
            return this;
        }

        /**
         * Goes through setTextToRead, so the same exclusivity check runs before the voice is
         * stored.
         */
        public Builder withTextAndVoice(String textToRead, String voiceName) {
            this.setTextToRead(textToRead);
            this.voiceName = voiceName;
            return this;
        }

        /**
         * Builds a fresh instance on every call and shows it under the tag "TTSPreview".
         */
        public void show() {
            TtsPreviewDialog dialog = TtsPreviewDialog.newInstance();

            dialog.textToRead = this.textToRead;
            dialog.filePath = this.filePath;
            dialog.voiceName = this.voiceName;

            dialog.show(this.fragmentManager, "TTSPreview");
        }
    }

    public void onCloseClick(View v) {
        dismissDialog(v);
    }

    private void dismissDialog(View ignored) {
        // 그리고 다이얼로그를 닫는다
        dialog.dismiss();
    }

    /**
     * Also dismisses the AlertDialog built in onCreateDialog when the view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dialog.dismiss();
    }

    /**
     * Wraps the inflated layout in an AlertDialog and makes the window background transparent when
     * a window exists.
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Context context = getContext();

        dialogView = View.inflate(context, R.layout.dialog_fragment_tts_preview, null);

        dialog = new AlertDialog.Builder(context).setView(dialogView).create();
        dialogView.findViewById(R.id.close_button).setOnClickListener(new CloseClickListener(this));

        if (dialog.getWindow() != null) {
            // Background 제거
            dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        }

        // With only a file path the audio plays at once; otherwise close stays disabled until
        // displayText runs, since callback is always set in this class.
        if (TextUtils.isEmpty(textToRead) && !TextUtils.isEmpty(filePath)) {
            displayText(filePath);
        } else if (callback != null) {
            dialogView.findViewById(R.id.close_button).setEnabled(false);
        }

        return dialog;
    }

    @Override
    protected ProgressBar getProgressBar() {
        return (ProgressBar) dialogView.findViewById(R.id.popup_progress);
    }

    @Override
    protected TextView getTimeView() {
        return (TextView) dialogView.findViewById(R.id.progress_time);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Releases the player first, then deletes the presenter's temporary audio files.
        releasePlayer();

        if (presenter != null) {
            presenter.clearCache(getContext());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preparePlayer();

        // displayText가 불릴 수 있음
        if(!TextUtils.isEmpty(textToRead) && TextUtils.isEmpty(filePath)) {
            // The request starts here, before onCreateDialog has built dialogView, and only when
            // there is text and no file; a null voiceName makes the presenter use the lite
            // request.
            presenter.requestVoiceSpeech(textToRead, voiceName);
        }
    }

    @Override
    public String toString() {
        return "TTSPreview";
    }

    @Override
    protected TtsPresenter createPresenter() {
        return new TtsPresenter();
    }

    public ReadyCallback getCallback() {
        return callback;
    }

    /**
     * Re-enables close, plays the path and shows the length from getDuration as formatted by
     * formatTime.
     */
    @Override
    public void displayText(String path) {
        dialogView.findViewById(R.id.close_button).setEnabled(true);
        playAudio(path);
        TextView duration = (TextView) dialogView.findViewById(R.id.playing_time);
        duration.setText(formatTime(getDuration()));
    }

    /**
     * Once set, PreviewCallback also stores the saved audio path on this object.
     */
    public void setGreetingInfo(TarsGreetingInfoListDto.TarsGreetingInfoDto greetingInfo) {
        this.greetingInfo = greetingInfo;
    }
}
