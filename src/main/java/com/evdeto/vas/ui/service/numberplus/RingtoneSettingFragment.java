/*
 * Lets the user pick a ringtone from a list, plays each pick as a preview, and on confirm stores
 * it through RingtoneSettings and tells the static listener set by show. When the view is created
 * it checks the audio-read permission, which is READ_MEDIA_AUDIO on Android 13 and later and
 * READ_EXTERNAL_STORAGE before that. Without it, the permission guide is shown; with it, the list
 * loads straight away. A permission result arrives through a ResourceLoader subscription, hides
 * the guide and reloads the list. The preview is stopped on pause, on dismiss and before every new
 * preview, and the permission subscription is disposed with the view.
 */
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.coloring.ErrorLogger;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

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
import com.evdeto.vas.ui.BaseActivity;
import com.evdeto.vas.util.ResourceLoader;

import java.util.List;

public class RingtoneSettingFragment extends DialogFragment implements RingtoneListAdapter.OnRingtoneSelectedListener {

    private View rootView;
    private RecyclerView contactList;
    private RingtoneListAdapter ringtoneAdapter;
    private Button settingButton;
    /**
     * Subscription for the permission result; null until the first request, and kept as a disposed
     * object afterwards so subscribePermission can tell that it must resubscribe.
     */
    private Disposable permissionRequest;

    /**
     * The ringtone now playing as a preview, or null when nothing plays.
     */
    private Ringtone previewRingtone;
    /**
     * The one choice whose selected flag is true; markSelected moves the flag so at most one item
     * is marked at a time.
     */
    private RingtoneChoice selectedItem;

    public interface OnRingtoneConfirmListener {
        void onConfirm(RingtoneChoice item);
    }

    /**
     * Static, so it is shared by every instance; each show call replaces it and the last caller
     * wins.
     */
    private static OnRingtoneConfirmListener listener;

    /**
     * Public static bridges to private members for the listener classes in the numberplus package;
     * the wrapped calls send any checked exception through rethrow unchanged instead of wrapping
     * it.
     */
    public static void accessOnNavigateBackClick(RingtoneSettingFragment fragment, View view) {
        fragment.onNavigateBackClick(view);
    }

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

    /**
     * Stops the preview so a ringtone does not keep playing once the fragment leaves the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopRingtone();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        // 권한
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionUtil.hasPermission(getContext(), Manifest.permission.READ_MEDIA_AUDIO)) {
                setPermissionViewsVisible(true);
            } else {
                loadRingtones();
            }
        } else {
            if (!PermissionUtil.hasPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                setPermissionViewsVisible(true);
            } else {
                loadRingtones();
            }
        }
    }

    @Override
    public void onRingtoneSelected(RingtoneChoice o) {
        markSelected(o);

        // The ringtone is looked up by the choice's URI; playPreview accepts null and then plays
        // nothing, but the choice stays selected.
        Ringtone ringtone = RingtoneUtil.findRingtone(getContext(), o.uri);
        playPreview(ringtone);

        // A selection now exists, so confirming has a URI to store.
        settingButton.setEnabled(true);
    }

    /**
     * Clearing the reference makes repeat calls, such as from onDismiss after onPause, do nothing.
     */
    private void stopRingtone() {
        if (previewRingtone != null) {
            previewRingtone.stop();
            previewRingtone = null;
        }
    }

    /**
     * Dismissal can come without a pause, so the preview is stopped here too.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        stopRingtone();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so back or an outside touch cannot cancel the dialog; leaving goes
        // through the toolbar or the confirm button.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        // Kept in a field because setPermissionViewsVisible looks up the permission guide in it
        // later.
        rootView = inflater.inflate(R.layout.fragment_rington_setting, container, false);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.service_numberplus_ring_tone_setting);
        toolbar.setNavigationOnClickListener(new NavigateBackListener(this));

        contactList = rootView.findViewById(R.id.contact_list);
        // The adapter calls back into onRingtoneSelected when a row is picked.
        ringtoneAdapter = new RingtoneListAdapter(this);
        contactList.setAdapter(ringtoneAdapter);

        settingButton = rootView.findViewById(R.id.setting_btn);
        settingButton.setOnClickListener(new ConfirmClickListener(this));

        View permissionButton = rootView.findViewById(R.id.permission_setting_btn);
        permissionButton.setOnClickListener(new PermissionButtonListener(this));

        return rootView;
    }

    /**
     * The host must be a BaseActivity, whose permission result feeds ResourceLoader. Nothing is
     * requested once this fragment is detached.
     */
    private void requestPermission() {
        if (isDetached()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ((BaseActivity) requireActivity()).requestPermissionsCompat(new String[]{Manifest.permission.READ_MEDIA_AUDIO});
        } else {
            ((BaseActivity) requireActivity()).requestPermissionsCompat(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
        }
        // subscribePermission keeps an existing request unless it is disposed, so repeated taps
        // do not stack subscriptions.
        subscribePermission();
    }

    private static RingtoneChoice createRingtoneChoice(int position, RingtoneUtil.RingtoneItem item) throws Exception {
        // A choice is marked selected when the item's position equals the current ringtone
        // position; for example, position 3 and item.position 3 give selected true, and
        // item.position 4 gives false.
        return new RingtoneChoice(item.title, item.uri, item.position == position);
    }

    /**
     * Only the item flagged by createRingtoneChoice goes to markSelected; if no item matches,
     * selectedItem keeps its earlier value.
     */
    private void selectIfCurrent(RingtoneChoice choice) throws Exception {
        if (choice.selected) {
            markSelected(choice);
        }
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    private void submitRingtones(List list) throws Exception {
        ringtoneAdapter.setItems(list);
        ringtoneAdapter.notifyDataSetChanged();
    }

    /**
     * The result string is not inspected; any result hides the guide and reloads the list.
     */
    private void onAudioPermissionResult(String s) throws Exception {
        refreshState();
    }

    private void onStoragePermissionResult(String s) throws Exception {
        refreshState();
    }

    private void onNavigateBackClick(View view) {
        requireActivity().onBackPressed();
    }

    /**
     * The selection is stored before leaving, and the screen is popped whether or not the store
     * succeeded.
     */
    private void onConfirmClick(View view) {
        applySelection();
        requireActivity().onBackPressed();
    }

    private void onPermissionSettingClick(View view) {
        requestPermission();
    }

    /**
     * Relies on selectedItem being set; this code enables the setting button only after a
     * selection, in onRingtoneSelected or when loadRingtones found the current ringtone.
     */
    private void applySelection() {
        boolean success = RingtoneSettings.setRingtone(getContext(), selectedItem.uri);

        int messageResId = success
                ? (R.string.service_number_plus_ringtone_confirm)
                : (R.string.service_numberplus_ringtone_not_supported);

        Toast.makeText(getContext(), messageResId, Toast.LENGTH_SHORT).show();

        // The listener hears only about a ringtone that was stored; on failure only the
        // not-supported toast appears.
        if (success) {
            listener.onConfirm(selectedItem);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Disposing here stops a late permission result from reaching refreshState, which touches
        // views that are now gone.
        disposePermissionRequest();
    }

    /**
     * Clears the old flag before setting the new one; selecting the same item twice sets its flag
     * false and then true again, so it stays selected.
     */
    private void markSelected(RingtoneChoice item) {
        if (selectedItem != null) {
            selectedItem.selected = false;
        }
        selectedItem = item;
        item.selected = true;
    }

    private void playPreview(Ringtone ringtone) {
        // The old preview is stopped first so two ringtones never play at once.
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
     * Sets the static listener before the fragment is added, so a later confirm reports to this
     * caller.
     */
    public static RingtoneSettingFragment show(
            FragmentManager fragmentManager, final OnRingtoneConfirmListener l) {
        Logger.logDebug("링톤설정", " >> show");
        listener = l;
        return showFragment(fragmentManager);
    }

    private static RingtoneSettingFragment showFragment(FragmentManager fragmentManager) {
        RingtoneSettingFragment fragment = newFragment();

        // The fragment is added into the activity's content view rather than shown in its own
        // dialog window, and it is put on the back stack so onBackPressed removes it.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
        return fragment;
    }

    /**
     * Only a request that is set and not yet disposed is disposed. The field itself is kept.
     */
    private void disposePermissionRequest() {
        if (permissionRequest != null && !permissionRequest.isDisposed()) {
            permissionRequest.dispose();
        }
    }

    private void loadRingtones() {
        // Index of the ringtone now set, used by RingtoneChoiceMapper to flag the matching list
        // item.
        int currentPosition = RingtoneUtil.getRingtonePosition2(getContext(), RingtoneSettings.getRingtoneUri(getContext()));

        // With no scheduler, fromIterable emits on this thread, so the list is built, the current
        // item is marked and the adapter is filled before subscribe returns; errors go to
        // ErrorLogger.
        Observable.fromIterable(RingtoneUtil.getRingtoneList(getContext()))
                .map(new RingtoneChoiceMapper(currentPosition))
                .doOnNext(new SelectedRingtoneConsumer(this))
                .toList()
                .subscribe(
                        new SubmitListConsumer(this),
                        ErrorLogger.INSTANCE
                );

        // Because the stream above runs synchronously, selectedItem is already known here: the
        // button is enabled only when the current ringtone was found in the list.
        settingButton.setEnabled(selectedItem != null);
    }

    /**
     * The Android 13 split must match the one in onViewCreated so the result answers the permission that was
     * asked for.
     */
    private void subscribePermission() {
        if (permissionRequest == null || permissionRequest.isDisposed()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The result goes to AudioPermissionConsumer, the same branch point as in
                // requestPermission.
                permissionRequest = ResourceLoader.create(getContext())
                        .load(Manifest.permission.READ_MEDIA_AUDIO)
                        .subscribe(new AudioPermissionConsumer(this));
            } else {
                permissionRequest = ResourceLoader.create(getContext())
                        .load(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new StoragePermissionConsumer(this));
            }
        }
    }

    /**
     * Order matters: the list and button must be visible again before loadRingtones sets the
     * button's enabled state.
     */
    private void refreshState() {
        setPermissionViewsVisible(false);
        loadRingtones();
    }

    /**
     * The guide and the list with its button are exclusive: true shows only the guide, false shows
     * only the list and button.
     */
    private void setPermissionViewsVisible(boolean visible) {
        rootView.findViewById(R.id.permission_guide)
                .setVisibility(visible ? View.VISIBLE : View.GONE);
        settingButton.setVisibility(visible ? View.GONE : View.VISIBLE);
        contactList.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...) to satisfy the
        // compiler.
        throw (T) thrown;
    }

}
