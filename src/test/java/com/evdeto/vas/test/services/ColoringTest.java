/*
 * Robolectric tests for the coloring-style service screens. Each test logs in the test account,
 * joins a service code through Svc and builds the activity with that code as its "naCode" extra.
 * It then checks on-screen text or the preview file in the app's cache directory. The shared open
 * helper does the login, join and launch in that order. The preview tests first give
 * ShadowMediaPlayer media info so that the shadow player has a duration for any source.
 */
package com.evdeto.vas.test.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.evdeto.vas.TestAccount;
import com.evdeto.vas.ui.service.coloring.ColoringActivity;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import vasserver.VasServer;

@RunWith(RobolectricTestRunner.class)
public class ColoringTest {

    /**
     * Login and join come before the activity is built, so the screen starts for a service the
     * account already holds. The assertion fails the test unless Svc.until reports that
     * R.id.join_date exists; only then is the activity returned.
     */
    static <T extends androidx.appcompat.app.AppCompatActivity> T open(Class<T> type, String naCode) {
        VasServer.Member m = TestAccount.login();
        Svc.join(m, naCode);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("naCode", naCode);
        T a = Robolectric.buildActivity(type, intent).setup().get();
        assertTrue(Svc.until(() -> a.findViewById(R.id.join_date) != null));
        return a;
    }

    /** The song from the config shows; a tap on preview downloads the pre-listen file into the cache and plays it. */
    @Test
    public void coloringShowsSongAndPreviews() {
        // Every data source gets a 3000 ms duration and no preparation delay, so the shadow player
        // can take whatever file the preview hands it.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ColoringActivity a = open(ColoringActivity.class, "NA00000282");
        assertTrue(Svc.until(() -> "Spring".contentEquals(((TextView) a.findViewById(R.id.coloring_title)).getText())));
        assertTrue("Orchestra".contentEquals(((TextView) a.findViewById(R.id.coloring_artist)).getText()));
        android.widget.Button b = a.findViewById(R.id.preview_button);
        // a finger's tap needs these; performClick alone skips them
        assertTrue(b.isEnabled() && b.isClickable());
        b.performClick();
        // This passes only when 1.wav in the cache is non-empty and the button shows the stop
        // label, so it checks both the download and the start of playback.
        assertTrue(Svc.until(() -> new File(a.getCacheDir(), "1.wav").length() > 0
                && a.getString(R.string.my_service_stop).contentEquals(b.getText())));
    }

    /** The Sorisam screen opens under its service title with its join-date page. */
    @Test
    public void sorisamOpens() {
        com.evdeto.vas.ui.service.sorisam.SorisamActivity a = open(com.evdeto.vas.ui.service.sorisam.SorisamActivity.class, "NA00000262");
        assertTrue(Svc.until(() -> "Sorisam".contentEquals(a.getTitle())));
    }

    /** The V-Coloring screen opens under its service title. */
    @Test
    public void vColoringOpens() {
        com.evdeto.vas.ui.service.vcoloring.VColoringActivity a = open(com.evdeto.vas.ui.service.vcoloring.VColoringActivity.class, "NA00007017");
        assertTrue(Svc.until(() -> "V-Coloring".contentEquals(a.getTitle())));
    }

    /** A second preview plays the cached file without a new download. */
    @Test
    public void cachedPreviewReused() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ColoringActivity a = open(ColoringActivity.class, "NA00000282");
        android.widget.Button b = a.findViewById(R.id.preview_button);
        assertTrue(Svc.until(() -> "Spring".contentEquals(((TextView) a.findViewById(R.id.coloring_title)).getText())));
        // The first tap starts playback, shown by the stop label. The second tap stops it. The
        // cached file is then overwritten with known bytes before the third tap.
        b.performClick();
        assertTrue(Svc.until(() -> a.getString(R.string.my_service_stop).contentEquals(b.getText())));
        b.performClick();
        File cached = new File(a.getCacheDir(), "1.wav");
        java.nio.file.Files.write(cached.toPath(), "kept".getBytes());
        b.performClick();
        assertTrue(Svc.until(() -> a.getString(R.string.my_service_stop).contentEquals(b.getText())));
        // This runs settle before the read, so a download started by the third tap has time to
        // write before the check.
        settle();
        // If the third preview had downloaded the file again, 1.wav would no longer hold "kept".
        assertEquals("kept", new String(java.nio.file.Files.readAllBytes(cached.toPath())));
    }

    /**
     * Runs twenty rounds of a 50 ms sleep plus a Svc.until call with an always-true condition,
     * about one second (20 × 50 ms) in total, and ignores the result. LetteringTest also calls it.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) { Thread.sleep(50); Svc.until(() -> true); }
    }
}
