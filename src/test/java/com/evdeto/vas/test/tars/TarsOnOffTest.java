package com.evdeto.vas.test.tars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evdeto.vas.ui.service.tars.TarsOnOffActivity;
import com.galtanor.vas.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vasserver.VasServer;

@RunWith(RobolectricTestRunner.class)
public class TarsOnOffTest {
    @Test
    public void togglesTarsAndShowsUnreadCount() {
        VasServer.Member m = Tars.join("NA00005172");
        JsonArray history = new JsonArray();
        JsonObject h = new JsonObject();
        h.addProperty("useHistoryId", "1");
        h.addProperty("callerId", "01099998888");
        h.addProperty("isPlayed", "0");
        history.add(h);
        m.store.put("tars:history", history);
        m.store.remove("tars:user");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TarsOnOffActivity.class).putExtra("naCode", "NA00005172");
        TarsOnOffActivity a = Robolectric.buildActivity(TarsOnOffActivity.class, intent).setup().get();
        Tars.waitFor(() -> a.findViewById(R.id.toggle) != null && ((TextView) a.findViewById(R.id.number_text)).getText().toString().startsWith("1"));
        for (int i = 0; i < 10; i++) Tars.idle(50); // the user config may answer after the count
        CompoundButton toggle = a.findViewById(R.id.toggle);
        toggle.performClick();
        Tars.waitFor(() -> Tars.stored(m, "tars:user").contains("\"isAutoresponseActive\":true"));
        assertTrue(toggle.isChecked());
        Tars.waitFor(() -> a.getString(R.string.service_use_set).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        toggle.performClick(); // a second change within 30 s is refused with the time left
        Tars.idle(300);
        assertTrue(toggle.isChecked());
        assertEquals(((com.evdeto.vas.MainApplication) a.getApplication()).getTarsChangeLiteTimeLeftText(), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(Tars.stored(m, "tars:user").contains("\"isAutoresponseActive\":true"));
    }
}
