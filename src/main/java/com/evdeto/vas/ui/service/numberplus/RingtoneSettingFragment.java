package com.evdeto.vas.ui.service.numberplus;

import android.Manifest;
import android.content.DialogInterface;
import android.media.Ringtone;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.c_2;
import androidx.fragment.app.m_2;
import androidx.fragment.app.v_2;
import androidx.recyclerview.widget.RecyclerView;

import logging.ErrorLogConsumer;

import app.util.Logger;
import app.util.PermissionUtil;
import app.util.RingtoneUtil;
import app.ringtone.RingtoneSettings;
import numberplus.ConfirmClickListener;
import numberplus.NavigateBackListener;
import numberplus.PermissionButtonListener;
import numberplus.RingtoneChoice;
import numberplus.RingtoneChoiceMapper;
import numberplus.SelectedRingtoneConsumer;
import numberplus.StoragePermissionConsumer;
import numberplus.AudioPermissionConsumer;
import numberplus.SubmitListConsumer;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.PermissionActivity;
import com.evdeto.vas.util.PermissionRequester;

import java.util.List;

/**
 * Screen that lists ringtones, plays a preview of the tapped one and, on confirm, stores it
 * through RingtoneSettings before going back.
 */
public class RingtoneSettingFragment extends c_2 implements RingtoneListAdapter.OnRingtoneSelectedListener {

    private View rootView;
    private RecyclerView contactList;
    private RingtoneListAdapter ringtoneAdapter;
    private Button settingButton;
    private l9.b_2 permissionRequest;

    private Ringtone previewRingtone;
    private RingtoneChoice selectedItem;

    public interface OnRingtoneConfirmListener {
        void onConfirm(RingtoneChoice item);
    }

    /**
     * Static, so each call to show() replaces it for every instance, and applySelection reports to
     * whichever listener was set last.
     */
    private static OnRingtoneConfirmListener listener;

    /**
     * The listener and consumer objects hold only this fragment, so these static bridges are how
     * they reach its private handlers.
     */
    public static void accessOnNavigateBackClick(RingtoneSettingFragment fragment, View view) {
        fragment.onNavigateBackClick(view);
    }

    /**
     * Checked exceptions from the handler pass through rethrow unchanged rather than being
     * wrapped.
     */
    public static void accessOnStoragePermissionResult(RingtoneSettingFragment fragment, String s) {
        try {
            fragment.onStoragePermissionResult(s);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void accessOnConfirmClick(RingtoneSettingFragment fragment, View view) {
        fragment.onConfirmClick(view);
    }

    public static void accessSelectIfCurrent(RingtoneSettingFragment fragment, RingtoneChoice choice) {
        try {
            fragment.selectIfCurrent(choice);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void accessOnAudioPermissionResult(RingtoneSettingFragment fragment, String s) {
        try {
            fragment.onAudioPermissionResult(s);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void accessOnPermissionSettingClick(RingtoneSettingFragment fragment, View view) {
        fragment.onPermissionSettingClick(view);
    }

    public static void accessSubmitRingtones(RingtoneSettingFragment fragment, List list) {
        try {
            fragment.submitRingtones(list);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static RingtoneChoice accessCreateRingtoneChoice(int position, RingtoneUtil.RingtoneItem item) {
        try {
            return createRingtoneChoice(position, item);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void I3() {
        super.I3();
        stopRingtone();
    }

    /**
     * Until the audio permission is granted, the permission guide is shown instead of the list.
     * That permission is READ_MEDIA_AUDIO from Android 13 (TIRAMISU) on and READ_EXTERNAL_STORAGE
     * before it.
     */
    @Override
    public void R3(View v, Bundle savedInstanceState) {
        // 권한
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionUtil.hasPermission(d(), Manifest.permission.READ_MEDIA_AUDIO)) {
                setPermissionViewsVisible(true);
            } else {
                loadRingtones();
            }
        } else {
            if (!PermissionUtil.hasPermission(d(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                setPermissionViewsVisible(true);
            } else {
                loadRingtones();
            }
        }
    }

    @Override
    public void onRingtoneSelected(RingtoneChoice o) {
        markSelected(o);

        Ringtone ringtone = RingtoneUtil.findRingtone(d(), o.uri);
        playPreview(ringtone);

        settingButton.setEnabled(true);
    }

    /**
     * Clearing the reference makes repeat calls, such as from onDismiss after I3, do nothing.
     */
    private void stopRingtone() {
        if (previewRingtone != null) {
            previewRingtone.stop();
            previewRingtone = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        stopRingtone();
    }

    @Override
    public void s3(Bundle savedInstanceState) {
        super.s3(savedInstanceState);
        T4(false);
    }

    @Override
    public View w3(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_rington_setting, container, false);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.service_numberplus_ring_tone_setting);
        toolbar.setNavigationOnClickListener(new NavigateBackListener(this));

        contactList = rootView.findViewById(R.id.contact_list);
        ringtoneAdapter = new RingtoneListAdapter(this);
        contactList.setAdapter(ringtoneAdapter);

        settingButton = rootView.findViewById(R.id.setting_btn);
        settingButton.setOnClickListener(new ConfirmClickListener(this));

        View permissionButton = rootView.findViewById(R.id.permission_setting_btn);
        permissionButton.setOnClickListener(new PermissionButtonListener(this));

        return rootView;
    }

    /**
     * The host must be a PermissionActivity or the cast throws ClassCastException. Nothing is
     * requested when c3() is true.
     */
    private void requestPermission() {
        if (c3()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ((PermissionActivity) t2()).requestPermissionsIfNeeded(new String[]{Manifest.permission.READ_MEDIA_AUDIO});
        } else {
            ((PermissionActivity) t2()).requestPermissionsIfNeeded(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
        }
        // subscribePermission keeps an existing request unless its j() is true, so repeated taps
        // do not stack subscriptions.
        subscribePermission();
    }

    /**
     * Only items whose own position equals the stored ringtone's position start selected, e.g.
     * currentPosition 3 flags the item with position 3.
     */
    private static RingtoneChoice createRingtoneChoice(int position, RingtoneUtil.RingtoneItem item) throws Exception {
        return new RingtoneChoice(item.title, item.uri, item.position == position);
    }

    /**
     * Adopts the pre-selected item as selectedItem so confirm works without a tap.
     */
    private void selectIfCurrent(RingtoneChoice choice) throws Exception {
        if (choice.selected) {
            markSelected(choice);
        }
    }

    private void submitRingtones(List list) throws Exception {
        ringtoneAdapter.setItems(list);
    }

    /**
     * Both permission results take the same path and ignore the string.
     */
    private void onAudioPermissionResult(String s) throws Exception {
        refreshState();
    }

    private void onStoragePermissionResult(String s) throws Exception {
        refreshState();
    }

    private void onNavigateBackClick(View view) {
        t2().onBackPressed();
    }

    /**
     * Back is pressed after applying, whether or not the ringtone could be set.
     */
    private void onConfirmClick(View view) {
        applySelection();
        t2().onBackPressed();
    }

    private void onPermissionSettingClick(View view) {
        requestPermission();
    }

    /**
     * Expects selectedItem to be set; the confirm button is only enabled here after one is. The
     * toast shows either way, but the listener is told only on success.
     */
    private void applySelection() {
        boolean success = RingtoneSettings.setRingtone(d(), selectedItem.uri);

        int messageResId = success
                ? (R.string.service_number_plus_ringtone_confirm)
                : (R.string.service_numberplus_ringtone_not_supported);

        Toast.makeText(d(), messageResId, Toast.LENGTH_SHORT).show();

        if (success) {
            listener.onConfirm(selectedItem);
        }
    }

    @Override
    public void z3() {
        super.z3();

        disposePermissionRequest();
    }

    /**
     * Keeps a single flagged item: the previous pick is cleared first. Passing the same item again
     * leaves it selected.
     */
    private void markSelected(RingtoneChoice item) {
        if (selectedItem != null) {
            selectedItem.selected = false;
        }
        selectedItem = item;
        item.selected = true;
    }

    /**
     * Stops the old preview first so two sounds never overlap.
     */
    private void playPreview(Ringtone ringtone) {
        stopRingtone();
        previewRingtone = ringtone;
        if (previewRingtone != null) {
            previewRingtone.play();
        }
    }

    private static RingtoneSettingFragment newFragment() {
        return new RingtoneSettingFragment();
    }

    /**
     * The listener is stored before the fragment is created, so the new instance reports to l.
     */
    public static RingtoneSettingFragment show(
            m_2 fragmentManager, final OnRingtoneConfirmListener l) {
        Logger.logDebug("링톤설정", " >> show");
        listener = l;
        return showFragment(fragmentManager);
    }

    /**
     * A fresh instance each call with no arguments; the screen relies on the static listener and
     * device state only.
     */
    private static RingtoneSettingFragment showFragment(m_2 fragmentManager) {
        RingtoneSettingFragment fragment = newFragment();

        v_2 transaction = fragmentManager.j();
        transaction.w(4097);
        transaction.b(android.R.id.content, fragment)
                .g(null)
                .i();
        return fragment;
    }

    /**
     * Only a request that is set and whose j() is false is disposed. The field itself is kept.
     */
    private void disposePermissionRequest() {
        if (permissionRequest != null && !permissionRequest.j()) {
            permissionRequest.f();
        }
    }

    /**
     * Each list entry becomes a RingtoneChoice marked against the stored ringtone's position.
     * SelectedRingtoneConsumer adopts the marked one before SubmitListConsumer hands the list to
     * the adapter.
     */
    private void loadRingtones() {
        int currentPosition = RingtoneUtil.getRingtonePosition(d(), RingtoneSettings.getRingtoneUri(d()));

        h9.h_2.y(RingtoneUtil.getRingtoneList(d()))
                .F(new RingtoneChoiceMapper(currentPosition))
                .k(new SelectedRingtoneConsumer(this))
                .c0()
                .j(
                        new SubmitListConsumer(this),
                        ErrorLogConsumer.INSTANCE
                );

        // Confirm is enabled only if a choice is already set when this line runs.
        settingButton.setEnabled(selectedItem != null);
    }

    /**
     * The Android 13 split must match the one in R3 so the result answers the permission that was
     * asked for.
     */
    private void subscribePermission() {
        if (permissionRequest == null || permissionRequest.j()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionRequest = PermissionRequester.create(d())
                        .load(Manifest.permission.READ_MEDIA_AUDIO)
                        .Q(new AudioPermissionConsumer(this));
            } else {
                permissionRequest = PermissionRequester.create(d())
                        .load(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .Q(new StoragePermissionConsumer(this));
            }
        }
    }

    private void refreshState() {
        setPermissionViewsVisible(false);
        loadRingtones();
    }

    /**
     * The guide and the list with its confirm button are always shown in opposite states.
     */
    private void setPermissionViewsVisible(boolean visible) {
        rootView.findViewById(R.id.permission_guide)
                .setVisibility(visible ? View.VISIBLE : View.GONE);
        settingButton.setVisibility(visible ? View.GONE : View.VISIBLE);
        contactList.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
