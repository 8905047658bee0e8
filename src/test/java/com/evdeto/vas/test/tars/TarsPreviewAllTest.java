/*
 * Test of the all-in-one TARS preview. Pressing the preview button downloads each spoken part into
 * the tts cache and opens a player dialog tagged "AllTTSPreview". The close button is enabled once
 * playback is ready. The executor override gives each cached file a fake duration, so the total
 * time can be checked.
 */
package com.evdeto.vas.test.tars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.media.MediaMetadataRetriever;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evdeto.vas.ui.service.tars.TarsActivity;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

/** tars-4: the whole ARS (greeting TTS plus the dial announcement) is fetched and played back to back. */
@RunWith(RobolectricTestRunner.class)
public class TarsPreviewAllTest {
    @Test
    public void downloadsEveryPartAndPlaysThem() {
        TarsSettingsTest.seeded();
        TarsActivity a = Tars.settings();
        File tts = new File(a.getCacheDir(), "tts");
        // Robolectric's retriever knows no real file: each part is given 2 s as its download starts
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            if (tts.listFiles() != null) for (File f : tts.listFiles()) ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
            new Thread(task).start();
        });
        a.findViewById(R.id.setting_preview).performClick();
        // A one-slot array carries the dialog out of the polling lambda.
        Dialog[] d = new Dialog[1];
        Tars.waitFor(() -> {
            DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("AllTTSPreview");
            d[0] = f == null ? null : f.getDialog();
            // The close button becomes enabled once all parts are ready, which is when the test
            // stops polling.
            return d[0] != null && d[0].findViewById(R.id.close_button).isEnabled();
        });
        assertEquals(2, tts.listFiles().length); // greeting text + menu announcement
        // Each part must hold audio beyond a 44-byte header.
        for (File f : tts.listFiles()) assertTrue(f + " is not the spoken audio", f.length() > 44);
        // Two parts at 2000 ms each give 4000 ms, which is shown as "00:04".
        assertEquals("00:04", ((TextView) d[0].findViewById(R.id.playing_time)).getText().toString());
    }
}
