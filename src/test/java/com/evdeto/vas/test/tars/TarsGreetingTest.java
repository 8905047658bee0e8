package com.evdeto.vas.test.tars;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.evdeto.vas.ui.service.tars.TarsActivity;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vasserver.VasServer;

@RunWith(RobolectricTestRunner.class)
public class TarsGreetingTest {
    @Test
    public void addsTextGreetingAndSavesIt() {
        VasServer.Member m = TarsSettingsTest.seeded();
        TarsActivity a = Tars.settings();
        a.findViewById(R.id.greeting_add_layout).performClick();
        for (int i = 0; i < 12; i++) Tars.idle(50); // the mode spinner settles first
        ((EditText) a.findViewById(R.id.tts_greetings)).setText("Please call again later.");
        Tars.idle(100);
        a.findViewById(R.id.setting_button_layout).performClick();
        Tars.idle(300);
        a.findViewById(R.id.save_button).performClick();
        Tars.waitFor(() -> Tars.stored(m, "tars:greeting:7").contains("Please call again later."));
        String greetings = Tars.stored(m, "tars:greeting:7");
        assertTrue(greetings, greetings.contains("Hello, I am busy.") && greetings.contains("\"greetingTypeCd\":\"GTC03\""));
        assertTrue(m.files.keySet().toString(), m.files.keySet().stream().filter(k -> k.startsWith("tars:greeting:7:")).count() == 2);
    }
}
