/*
 * Dialog fragment that fetches and plays one voice mail from a history entry. The builder creates
 * the fragment and sets its history before showing it. onCreate then prepares the player and asks
 * the presenter for the audio, and onCreateDialog builds a non-cancelable dialog showing the
 * caller and date. onResult plays the returned file path and shows its length. Pausing or closing
 * dismisses the dialog, and onDismiss releases the player and deletes the cached audio.
 */
package com.evdeto.vas.ui.service.ralvarel;

import app.ralvarel.listeners.VoiceMailCloseClickListener;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.tars.TarsHistoryListDto.TarsHistoryDto;

import java.util.Map;

import app.calllog.AppRepository;
import app.calllog.Contact;
import app.format.AlveNixTextUtils;
import app.ralvarel.listeners.RalvaRelStringResultListener;
import app.util.DateUtil;
import app.util.PhoneNumbers;

public class VoiceMailPlayDialog extends AudioPlayerDialog<VoiceMailPresenter> implements RalvaRelStringResultListener {

    /**
     * Never changed in this class, so requests always take the presenter's autoPlay branch.
     */
    private boolean autoPlay = true;

    private AlertDialog dialog;
    private TarsHistoryDto history;
    private TextView playingTimeView;
    private View dialogView;

    private static VoiceMailPlayDialog newInstance() {
        return new VoiceMailPlayDialog();
    }

    /**
     * Leaving the screen dismisses the dialog, which runs onDismiss and frees the player and the
     * cache.
     */
    @Override
    public void onPause() {
        super.onPause();
        dialog.dismiss();
    }

    /**
     * Hands history to the new fragment by writing its field directly just before show.
     */
    public static class VoiceMailPlayDialogBuilder {

        private final FragmentManager fragmentManager;
        private TarsHistoryDto history;

        public VoiceMailPlayDialogBuilder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public VoiceMailPlayDialogBuilder setHistory(TarsHistoryDto history) {
            this.history = history;
            return this;
        }

        public VoiceMailPlayDialogBuilder setLite(boolean isLite) {
            // The flag is not stored.
            return this;
        }

        public void show() {
            VoiceMailPlayDialog fragment = VoiceMailPlayDialog.newInstance();
            fragment.history = history;
            fragment.show(fragmentManager, "\uc74c\uc131\uc0ac\uc11c\ud568");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        dialogView = View.inflate(context, R.layout.dialog_fragment_voice_mail_play, null);
        setCancelable(false); // the fragment's flag, which it copies onto the dialog
        // Not cancelable, so back presses and outside taps do not close it; only the close button
        // and onPause do.
        dialog = new AlertDialog.Builder(context)
                .setView(dialogView)
                .setCancelable(false)
                .create();

        dialogView.findViewById(R.id.close_button).setOnClickListener(new VoiceMailCloseClickListener(this));

        TextView caller = (TextView) dialogView.findViewById(R.id.caller);
        caller.setText(getCallerName(history.callerId));
        TextView responseDate = (TextView) dialogView.findViewById(R.id.response_date);
        responseDate.setText(DateUtil.format2(history.createDate, "yy.MM.dd, h:mm a"));

        playingTimeView = (TextView) dialogView.findViewById(R.id.playing_time);

        // A transparent decor background lets the layout's own background show; getWindow may
        // return null, hence the check.
        if (dialog.getWindow() != null)
            dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        return dialog;
    }

    private String getCallerName(String phoneNumber) {
        // Reads the current map once without observing it, so the name is not refreshed while the
        // dialog is open.
        Map<String, Contact> callerMap = AppRepository.getInstance().getContactMap().getValue();
        if (callerMap != null) {
            Contact caller = callerMap.get(PhoneNumbers.formatPhoneNumber(getContext(), phoneNumber));
            if (caller != null) return caller.name;
        }

        return AlveNixTextUtils.formatPhoneNumber(phoneNumber);
    }

    private void dismissDialog(View view) {
        dialog.dismiss();
    }

    @Override
    protected VoiceMailPresenter createPresenter() {
        return new VoiceMailPresenter();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        releasePlayer();

        // Removes the whole voicemail cache folder, not only this dialog's file.
        presenter.deleteCachedVoice(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before onCreateDialog, so the player is prepared and the request is sent before the
        // views exist; the builder must already have set history.
        preparePlayer();
        presenter.requestVoiceMail(autoPlay, history);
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
    public String toString() {
        return "\uc74c\uc131\uc0ac\uc11c\ud568";
    }

    @Override
    public void onResult(String path) {
        playAudio(path);
        // playingTimeView is created in onCreateDialog, so this relies on the dialog having been
        // built.
        playingTimeView.setText(formatTime(getDuration()));
    }

    /**
     * Static entry to the private dismissDialog, for outside code such as the close-button
     * listener.
     */
    public static void onCloseClicked(VoiceMailPlayDialog owner, View view) {
        owner.dismissDialog(view);
    }
}
