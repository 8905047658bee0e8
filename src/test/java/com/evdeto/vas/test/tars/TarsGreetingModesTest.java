/*
 * Fills a second greeting slot on the TARS settings screen in two ways: recording from a fake
 * microphone, which must upload a WAV file, and choosing a template. openSecondSlot adds the slot
 * and sets the mode on its spinner, idling the looper in short steps in between.
 * saveSlotThenSettings saves the slot and then the settings, and waits for the activity to finish
 * before the stored greetings are read.
 */
package com.evdeto.vas.test.tars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;
import android.widget.Spinner;

import com.evdeto.vas.ui.service.tars.TarsActivity;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import vasserver.VasServer;

/** tars-5: a greeting slot recorded from the microphone or taken from a template, saved and read back. */
@RunWith(RobolectricTestRunner.class)
public class TarsGreetingModesTest {
    static TarsActivity openSecondSlot(int mode) {
        TarsActivity a = Tars.settings();
        a.findViewById(R.id.greeting_add_layout).performClick();
        // Twelve 50 ms idles let the added slot's views appear before the mode spinner is set; six
        // more let the chosen mode's views appear.
        for (int i = 0; i < 12; i++) Tars.idle(50);
        ((Spinner) a.findViewById(R.id.tars_greeting_option_type)).setSelection(mode);
        for (int i = 0; i < 6; i++) Tars.idle(50);
        return a;
    }

    static void saveSlotThenSettings(TarsActivity a) {
        a.findViewById(R.id.setting_button_layout).performClick();
        Tars.idle(300);
        a.findViewById(R.id.save_button).performClick();
        Tars.waitFor(a::isFinishing);
    }

    @Test
    public void recordsVoiceGreetingAndUploadsTheWav() {
        VasServer.Member m = TarsSettingsTest.seeded();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() { // a quiet tone at about real time
            @Override public int readInByteArray(byte[] b, int off, int size, boolean blocking) {
                try { Thread.sleep(20); } catch (InterruptedException e) { return 0; }
                // Fills each read with bytes counting 0 to 31 and repeating, so the WAV sample
                // data starts 0, 1, 2, 3.
                for (int i = 0; i < size; i++) b[off + i] = (byte) (i % 32);
                return size;
            }
        });
        TarsActivity a = openSecondSlot(1);
        a.findViewById(R.id.tars_greeting_record_button).performClick();
        Tars.idle(600);
        a.findViewById(R.id.tars_greeting_record_button).performClick(); // stop
        ((EditText) a.findViewById(R.id.edit_record_title)).setText("My voice");
        Tars.idle(100);
        saveSlotThenSettings(a);
        String greetings = Tars.stored(m, "tars:greeting:7");
        assertTrue(greetings, greetings.contains("\"greetingTypeCd\":\"GTC05\"") && greetings.contains("\"greetingName\":\"My voice\""));
        // Finds the upload by its WAV shape. It must be over 1000 bytes, with W at offset 8 of the
        // RIFF header and sample data starting at offset 44 with the tone's bytes 0, 1 and, at
        // offset 47, 3.
        byte[] wav = m.files.values().stream().filter(f -> f.length > 1000 && f[8] == 'W' && f[44] == 0 && f[45] == 1 && f[47] == 3).findAny().get();
        // Bytes 40 to 42 hold the little-endian data-chunk size, which must equal the file length
        // minus the 44-byte header. Byte 43 is not read, so the check covers sizes below 16 MiB.
        assertEquals(wav.length - 44, (wav[40] & 0xff) | (wav[41] & 0xff) << 8 | (wav[42] & 0xff) << 16); // data size in the header
    }

    @Test
    public void picksTemplateAndSavesIt() {
        VasServer.Member m = TarsSettingsTest.seeded();
        TarsActivity a = openSecondSlot(3);
        // Mode 3 shows the template list, and the Meeting row is picked by its text.
        Tars.row(a, "Meeting").performClick();
        Tars.idle(100);
        saveSlotThenSettings(a);
        String greetings = Tars.stored(m, "tars:greeting:7");
        assertTrue(greetings, greetings.contains("\"greetingTypeCd\":\"GTC02\"") && greetings.contains("\"templateId\":2")
                && greetings.contains("\"categoryId\":1") && greetings.contains("Hello, I am busy."));
    }
}
