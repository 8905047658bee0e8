/*
 * Shows the assigned number for the naCode passed in the arguments, a use on/off switch, and a
 * ringtone preview. On each resume it asks the presenter to load the number and rereads the saved
 * ringtone, but only while audio read permission is held. The presenter answers through
 * showStatus, showNumber and bindSwitch. Flipping the switch disables it and detaches its listener
 * until a later bind reattaches it. The playing flag is shared by start, stop and toggle, and
 * playback is stopped on pause and before the ringtone dialog opens.
 */
package com.evdeto.vas.ui.service.numberplus;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.mvp.BaseFragment;
import numberplus.NumberDialogListener;
import app.numberplus.NumberPlusTextPredicate;
import app.numberplus.NumberPlusTransformer;
import app.numberplus.NumberTextConsumer;
import app.numberplus.ReloadConsumer;
import numberplus.RingtoneChoice;
import app.numberplus.StateConsumer;
import numberplus.UseSwitchCheckedListener;
import app.prefs.ServicePreferences;
import app.ringtone.RingtoneSettings;
import app.util.ClipboardUtil;
import app.util.CompoundButtonUtil;
import app.util.Logger;
import app.util.PermissionUtil;
import app.util.PhoneNumbers;
import app.util.RingtoneUtil;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.NumberPlus2StatusDto;
import com.evdeto.vas.ui.widget.CircleImageView;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;

public class NumberPlusCustomFragment extends BaseFragment<NumberPlusPresenter> implements NumberPlusView {

    /**
     * Read from the arguments in onCreate; it is passed to loadNumber and is the
     * ServicePreferences key for the stored switch state.
     */
    private String naCode;
    private View copyButton;
    private ViewGroup previewLayout;
    private SwitchCompat useSwitch;
    private TextView numberView;
    private CircleImageView playPauseButton;
    private TextView ringtoneTitle;

    /**
     * Raw, unformatted number from the last successful setNumber; it stays null until then, and
     * activateNumber does nothing while it is null.
     */
    private String multiNo;
    /**
     * Stays null until initRingtone runs with permission; startPlayback and stopPlayback do
     * nothing while it is null.
     */
    private Ringtone ringtone;
    /**
     * Set true only after a successful ringtone.play in startPlayback, and set false only in
     * stopPlayback.
     */
    private boolean playing;
    /**
     * Obtained only in initRingtone after the permission check; while it is null, isVolumeAudible
     * returns false and playback shows the volume toast instead.
     */
    private AudioManager audioManager;

    /**
     * The same instance is handed to setCheckedQuietly in bindSwitch and showStatus, while
     * onUseSwitchChanged removes it from the switch.
     */
    public final CompoundButton.OnCheckedChangeListener checkedChangeListener = new UseSwitchCheckedListener(this);

    /**
     * True only for a nonzero ring-stream volume, e.g. a volume of 0 gives false.
     */
    private boolean isVolumeAudible() {
        if (audioManager == null) {
            return false;
        }
        int current = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        return current != 0;
    }

    /**
     * Disabling the switch and dropping its listener stops repeat toggles while the request is
     * pending. It sends useSwitch.isChecked() and ignores the checked argument. On the
     * missing-status path, ShowSetupFailedAction reaches bindSwitch, and applyToggleResult also
     * ends in bindSwitch.
     */
    public void onUseSwitchChanged(CompoundButton compoundButton, boolean checked) {
        useSwitch.setEnabled(false);
        useSwitch.setOnCheckedChangeListener(null);

        // 변경값만 서버 전송 및 결과에 따라 알림
        presenter.updateUseState(useSwitch.isChecked());
    }

    public void onPlayPauseClicked(Object nothing) throws Exception {
        togglePlayback();
    }

    public void onActivateClicked(Object nothing) throws Exception {
        activateNumber();
    }

    /**
     * Returns the formatted text on screen, not multiNo; it holds no number until setNumber runs.
     */
    public CharSequence getNumberText(Object nothing) throws Exception {
        return numberView.getText();
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both give false.
     */
    public static boolean isNotEmptyText(CharSequence text) throws Exception {
        return !TextUtils.isEmpty(text);
    }

    /**
     * text must be non-null because toString is called on it.
     */
    public void copyToClipboard(CharSequence text) throws Exception {
        ClipboardUtil.copyText(getContext(), text.toString());
    }

    private void togglePlayback() {
        if (playing) {
            stopPlayback();
        } else {
            startPlayback();
        }
    }

    /**
     * Swaps the title and the ringtone object, then stores the current multiNo through
     * RingtoneSettings.
     */
    public void onRingtoneChanged(RingtoneChoice item) {
        ringtoneTitle.setText(item.title);
        ringtone = RingtoneUtil.findRingtone(getContext(), item.uri);

        RingtoneSettings.setNumber(getContext(), multiNo);
    }

    /**
     * The order matters: with no ringtone it returns silently, and when muted it shows a toast and
     * leaves playing false and the icon unchanged.
     */
    private void startPlayback() {
        if (ringtone == null) {
            return;
        }
        if (!isVolumeAudible()) {
            showToastRes(R.string.service_numberplus_set_volume, 0);
            return;
        }

        ringtone.play();
        playing = true;
        playPauseButton.setImageResource(R.drawable.ui_img_thumb_default_pause);
    }

    /**
     * Needs a loaded number and an attached fragment; the preview is stopped so it does not keep
     * playing under the dialog.
     */
    private void activateNumber() {
        if (multiNo == null) {
            return;
        }
        if (isDetached()) {
            return;
        }

        stopPlayback();

        showNumberDialog();
    }

    /**
     * A null number is reported and leaves the screen, multiNo and the copy button unchanged.
     */
    private void setNumber(String number) {
        if (number == null) {
            Logger.reportError(new IllegalStateException("! 넘플 번호 정보 없음"));
            return;
        }

        multiNo = number;
        String formattedNumber = PhoneNumbers.formatPhoneNumber(getContext(), number);
        numberView.setText(formattedNumber);
        copyButton.setEnabled(true);
    }

    private void showNumberDialog() {
        // getActivity() must be non-null here; activateNumber checks isDetached before calling
        // this.
        RingtoneSettingFragment.show(getActivity().getSupportFragmentManager(), new NumberDialogListener(this));
    }

    /**
     * With a null ringtone, playing is never true, so skipping the flag reset loses nothing.
     */
    private void stopPlayback() {
        if (ringtone != null) {
            ringtone.stop();
            playing = false;
            playPauseButton.setImageResource(R.drawable.ui_img_thumb_default_play);
        }
    }

    private void loadStatus() {
        presenter.loadNumber(naCode);
    }

    /**
     * API 33 and above check READ_MEDIA_AUDIO, and older versions check READ_EXTERNAL_STORAGE.
     * Without permission it returns before showing the preview or fetching the ringtone and
     * AudioManager; it never hides the preview itself.
     */
    private void initRingtone() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionUtil.hasPermission(getContext(), Manifest.permission.READ_MEDIA_AUDIO)) {
                return;
            }
        } else {
            if (!PermissionUtil.hasPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                return;
            }
        }

        previewLayout.setVisibility(View.VISIBLE);

        Uri uri = RingtoneSettings.getRingtoneUri(getContext());
        ringtone = RingtoneUtil.findRingtone(getContext(), uri);
        String title = RingtoneUtil.getRingtoneTitle(getContext(), uri);
        ringtoneTitle.setText(title);

        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Runs on every resume, so the number and the ringtone are refetched each time the screen
     * returns.
     */
    private void setupOnResume() {
        loadStatus();
        initRingtone();
    }

    @Override
    public void bindSwitch() {
        // Uses the stored preference, which applyToggleResult writes before it calls this method.
        CompoundButtonUtil.setCheckedQuietly(useSwitch, ServicePreferences.isServiceSwitchOn(naCode), checkedChangeListener);
    }

    @Override
    public void showStatus(NumberPlus2StatusDto status) {
        // 상태 정보가 없는 경우
        if (status == null) {
            Logger.reportError(new IllegalStateException("! 넘플2 상태 정보 없음"));
            return;
        }

        // Here the server's isActivate value wins over the stored preference.
        CompoundButtonUtil.setCheckedQuietly(useSwitch, status.isActivate, checkedChangeListener);
        setNumber(status.multiNo);
    }

    @Override
    public void onPause() {
        super.onPause();

        stopPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();

        setupOnResume();
    }

    @Override
    protected NumberPlusPresenter createPresenter() {
        return new NumberPlusPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Requires non-null arguments; getString returns null if "naCode" is absent.
        naCode = args.getString("naCode");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout rootLayout = (LinearLayout) inflater.inflate(R.layout.fragment_plus_custom, container, false);

        // used in refreshing views
        numberView = (TextView) rootLayout.findViewById(R.id.number_view);
        ringtoneTitle = (TextView) rootLayout.findViewById(R.id.ringtone_title);
        useSwitch = (SwitchCompat) rootLayout.findViewById(R.id.use_switch);
        playPauseButton = (CircleImageView) rootLayout.findViewById(R.id.ringtone_play_pause);
        copyButton = rootLayout.findViewById(R.id.copy_button);
        previewLayout = (ViewGroup) rootLayout.findViewById(R.id.ringtone_preview);

        // Shows the stored state before server status arrives; no listener is attached yet, so
        // this cannot trigger onUseSwitchChanged.
        useSwitch.setChecked(ServicePreferences.isServiceSwitchOn(naCode));

        // 넘플1 사용하기만 비활성화
        if("NA00000295".equals(naCode)) {
            useSwitch.setVisibility(View.GONE);
        }

        // throttleFirst passes only the first click in each 500 ms window, e.g. clicks at 0, 200
        // and 600 ms let through 0 and 600.
        RxView.clicks(playPauseButton)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(new StateConsumer(this));

        RxView.clicks(rootLayout.findViewById(R.id.change_button))
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(new ReloadConsumer(this));

        // The click is mapped to text, filtered, then handed to the consumer, so the filter
        // decides whether anything reaches the final step.
        RxView.clicks(copyButton)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .map(new NumberPlusTransformer(this))
            .filter(NumberPlusTextPredicate.INSTANCE)
            .subscribe(new NumberTextConsumer(this));

        // Applies the same permission split as initRingtone to set the preview's initial
        // visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            previewLayout.setVisibility(PermissionUtil.hasPermission(getContext(), Manifest.permission.READ_MEDIA_AUDIO) ? View.VISIBLE : View.GONE);
        } else {
            previewLayout.setVisibility(PermissionUtil.hasPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) ? View.VISIBLE : View.GONE);
        }

        return rootLayout;
    }

    @Override
    public void showNumber(String multiNo) {
        setNumber(multiNo);
    }
}
