/*
 * Tests of picking an audio file from storage as a greeting. A WAV must be uploaded as is, and an
 * MP3 must be decoded to the same WAV. wav() builds a small 16-bit mono WAV around PCM bytes, and
 * put() writes a file under external Music and registers its duration with the shadow retriever.
 * pickAndSave() drives the file browser in the second greeting slot, saves, and returns the
 * uploaded file. Both tests compare that upload with wav(PCM).
 */
package com.evdeto.vas.test.tars;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import com.evdeto.vas.ui.service.tars.TarsActivity;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import vasserver.VasServer;

/** tars-5 music mode and tars-6: a WAV, or an MP3 converted to WAV, picked from storage, saved and read back. */
@RunWith(RobolectricTestRunner.class)
public class TarsMusicFileTest {
    /**
     * Eight bytes, so the built WAV has 44 + 8 = 52 bytes and its first sample byte, at index 44,
     * is 7.
     */
    static final byte[] PCM = {7, 0, 9, 0, 7, 0, 9, 0};

    static byte[] wav(byte[] pcm) { // 16-bit mono PCM at 8000 Hz
        // A 44-byte header followed by the PCM bytes. For PCM, the chunk sizes are 36 + 8 = 44 and
        // 8.
        byte[] h = new byte[44 + pcm.length];
        System.arraycopy("RIFF....WAVEfmt ".getBytes(), 0, h, 0, 16);
        System.arraycopy("data".getBytes(), 0, h, 36, 4);
        // Each size is written as a single byte, which holds only while 36 + pcm.length stays
        // below 256.
        h[4] = (byte) (36 + pcm.length); h[5] = h[6] = h[7] = 0;
        h[16] = 16; h[20] = 1; h[22] = 1; h[24] = 0x40; h[25] = 0x1f; h[28] = (byte) 0x80; h[29] = 0x3e; h[32] = 2; h[34] = 16;
        h[40] = (byte) pcm.length;
        System.arraycopy(pcm, 0, h, 44, pcm.length);
        return h;
    }

    static File put(String name, byte[] bytes) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), "Music/" + name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), bytes);
        // The shadow retriever answers only with registered metadata, so each file is given a 1000
        // ms duration.
        ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        return f;
    }

    /** File mode of a new slot: browse to Music, tap the file, save; returns the audio the server stored. */
    static byte[] pickAndSave(VasServer.Member m, String name) {
        // Granted so the in-app browser can list audio files in storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        TarsActivity a = TarsGreetingModesTest.openSecondSlot(2);
        a.findViewById(R.id.tars_greeting_select_music).performClick();
        Tars.row(a, "Music").performClick();
        Tars.row(a, name).performClick();
        Tars.waitFor(() -> a.findViewById(R.id.setting_button_layout) != null);
        // Several short idle passes let the picked file load before the setting is confirmed.
        for (int i = 0; i < 6; i++) Tars.idle(50);
        a.findViewById(R.id.setting_button_layout).performClick();
        Tars.idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick(); // the copyright notice
        Tars.idle(300);
        a.findViewById(R.id.save_button).performClick();
        Tars.waitFor(() -> Tars.stored(m, "tars:greeting:7").contains("\"greetingTypeCd\":\"GTC04\""));
        // Finds the upload by its shape: 52 bytes with 7 at index 44, which is wav(PCM). get()
        // throws if no such file was stored.
        return m.files.values().stream().filter(f -> f.length == 52 && f[44] == 7).findAny().get();
    }

    @Test
    public void picksWavFileAndUploadsIt() throws Exception {
        VasServer.Member m = TarsSettingsTest.seeded();
        put("hello.wav", wav(PCM));
        // The picked WAV must reach the server byte for byte.
        assertArrayEquals(wav(PCM), pickAndSave(m, "hello.wav"));
    }

    @Test
    public void convertsMp3ToWavAndUploadsIt() throws Exception {
        VasServer.Member m = TarsSettingsTest.seeded();
        // The file starts with "ID3" bytes. Its real content comes from the extractor track
        // registered next.
        File mp3 = put("song.mp3", new byte[]{'I', 'D', '3', 7, 9, 7, 9, 7});
        // Robolectric's extractor and codec: one 8 kHz mono track; the "decoder" makes each byte a 16-bit sample
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(mp3.getPath()), MediaFormat.createAudioFormat("audio/mpeg", 8000, 1), new byte[]{7, 9, 7, 9});
        // The fake decoder follows each input byte with a zero: {7, 9, 7, 9} becomes {7, 0, 9, 0,
        // 7, 0, 9, 0}, which equals PCM. So the converted WAV should equal wav(PCM).
        ShadowMediaCodec.addDecoder("audio/mpeg", new ShadowMediaCodec.CodecConfig(4, 8, (in, out) -> {
            while (in.hasRemaining()) { out.put(in.get()); out.put((byte) 0); }
        }));
        assertArrayEquals(wav(PCM), pickAndSave(m, "song.mp3"));
    }
}
