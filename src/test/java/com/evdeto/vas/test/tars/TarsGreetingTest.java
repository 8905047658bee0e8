/*
 * Robolectric tests of the TARS greeting editor. One test adds a text greeting to the seeded ARS
 * and checks what the fake server stored. The other checks that blank text, and deleting the only
 * greeting, are both refused with a toast. Both tests seed with TarsSettingsTest.seeded() and open
 * the settings screen through Tars.settings(). They then click views by id and let the main looper
 * run with Tars.idle or Tars.waitFor before asserting.
 */
package com.evdeto.vas.test.tars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.evdeto.vas.ui.service.tars.TarsActivity;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import vasserver.VasServer;

@RunWith(RobolectricTestRunner.class)
public class TarsGreetingTest {
    @Test
    public void addsTextGreetingAndSavesIt() {
        // The member is kept so the test can read afterwards what the save put into its store and
        // files.
        VasServer.Member m = TarsSettingsTest.seeded();
        TarsActivity a = Tars.settings();
        a.findViewById(R.id.greeting_add_layout).performClick();
        for (int i = 0; i < 12; i++) Tars.idle(50); // the mode spinner settles first
        ((EditText) a.findViewById(R.id.tts_greetings)).setText("Please call again later.");
        Tars.idle(100);
        a.findViewById(R.id.setting_button_layout).performClick();
        Tars.idle(300);
        a.findViewById(R.id.save_button).performClick();
        // The save reaches the server asynchronously, so the test polls the stored greeting list,
        // read as a string, until the new text appears.
        Tars.waitFor(() -> Tars.stored(m, "tars:greeting:7").contains("Please call again later."));
        String greetings = Tars.stored(m, "tars:greeting:7");
        // The seeded greeting must survive next to the new one, and the list must hold a text
        // greeting of type GTC03.
        assertTrue(greetings, greetings.contains("Hello, I am busy.") && greetings.contains("\"greetingTypeCd\":\"GTC03\""));
        // After the save, exactly two file keys must start with the prefix of ARS 7's greetings,
        // which also catches a leftover or duplicated upload.
        assertTrue(m.files.keySet().toString(), m.files.keySet().stream().filter(k -> k.startsWith("tars:greeting:7:")).count() == 2);
    }

    @Test
    public void emptyTextAndOnlyGreetingDeleteAreRefused() {
        TarsSettingsTest.seeded();
        TarsActivity a = Tars.settings();
        // The seeded greeting is found by its visible text. Its parents are then climbed to the
        // first view with a click listener, because the text view itself may carry none.
        android.view.View v = Tars.withText(a.getWindow().getDecorView(), "Hello, I am busy.");
        while (!v.hasOnClickListeners()) v = (android.view.View) v.getParent();
        v.performClick();
        Tars.waitFor(() -> a.findViewById(R.id.tts_greetings) != null);
        for (int i = 0; i < 12; i++) Tars.idle(50); // the mode spinner settles first
        ((EditText) a.findViewById(R.id.tts_greetings)).setText("  ");
        a.findViewById(R.id.setting_button_layout).performClick();
        Tars.idle(100);
        assertEquals(a.getString(R.string.tars_greeting_min_text_error), ShadowToast.getTextOfLatestToast());
        // Deleting while only one greeting exists must be refused. The view model keeps its single
        // item and the editor stays open.
        shadowOf(a).clickMenuItem(R.id.menu_delete);
        Tars.idle(100);
        assertEquals(a.getString(R.string.tars_greeting_error_remove_last_one), ShadowToast.getTextOfLatestToast());
        assertEquals(1, Tars.vm(a).greetingList.getValue().size());
        assertTrue(a.findViewById(R.id.tts_greetings) != null);
    }
}
