package numberplus;

import com.evdeto.vas.ui.service.numberplus.RingtoneSettingFragment;

import io.reactivex.functions.Consumer;

/**
 * Receives the granted permission and lets the fragment show the ringtone list.
 */
public final class AudioPermissionConsumer implements Consumer<String> {
    public final RingtoneSettingFragment fragment;

    public AudioPermissionConsumer(RingtoneSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(String permission) {
        RingtoneSettingFragment.accessOnAudioPermissionResult(fragment, permission);
    }
}
