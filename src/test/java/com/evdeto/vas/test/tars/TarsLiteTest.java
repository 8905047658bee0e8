/*
 * Tests of the lite ARS screen, RalvaRelActivity, for product NA00005146, whose data sits under
 * "ralvarel:" keys in the fake server. The seed is one ARS "9" with one text greeting and one dial
 * menu. The tests cover saving a greeting, refusing a blank greeting or an empty dial list,
 * DialSettingActivity's input checks, and its result flowing back to the list. They also cover the
 * server-spoken TTS preview cached as audio, and a text dial's picture following the dial when a
 * save gives menus new ids. Each test seeds, opens the screen, and waits for the greeting text
 * before acting.
 */
package com.evdeto.vas.test.tars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.evdeto.vas.Screens;
import com.evdeto.vas.ui.service.ralvarel.DialSettingActivity;
import com.evdeto.vas.ui.service.ralvarel.RalvaRelActivity;
import com.evdeto.vas.ui.service.ralvarel.TtsPreviewDialog;
import com.galtanor.vas.R;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import vasserver.VasServer;

@RunWith(RobolectricTestRunner.class)
public class TarsLiteTest {
    static VasServer.Member seeded() {
        VasServer.Member m = Tars.join("NA00005146");
        // Earlier ralvarel entries are cleared, so only the ARS, greeting and menu put below exist
        // for this member.
        m.store.keySet().removeIf(k -> k.startsWith("ralvarel:"));
        m.store.put("ralvarel:ars", JsonParser.parseString("[{\"arsId\":\"9\",\"arsName\":\"Lite\",\"createDate\":0,\"isAutoresponseActive\":\"1\"}]"));
        m.store.put("ralvarel:greeting:9", JsonParser.parseString("[{\"arsId\":\"9\",\"greetingId\":3,\"greetingOrder\":1,"
                + "\"greetingTypeCd\":\"GTC03\",\"greetingText\":\"Lite hello\",\"voiceTypeCd\":\"VCTC01\",\"createDate\":0}]"));
        m.store.put("ralvarel:menu:9", JsonParser.parseString("{\"arsId\":\"9\",\"voiceTypeCd\":\"VCTC01\",\"createDate\":0,\"arsMenuList\":"
                + "[{\"menuId\":5,\"menuOrder\":1,\"menuName\":\"Call me\",\"menuTypeCd\":\"AMTC04\",\"menuText\":\"\",\"voiceTypeCd\":\"VCTC01\"}]}"));
        return m;
    }

    static RalvaRelActivity open() {
        // The naCode extra selects which product the lite screen loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RalvaRelActivity.class).putExtra("naCode", "NA00005146");
        return Robolectric.buildActivity(RalvaRelActivity.class, intent).setup().get();
    }

    @Test
    public void savesLiteGreetingAndDials() {
        VasServer.Member m = seeded();
        RalvaRelActivity a = open();
        // The screen fills from the server asynchronously, so the greeting text appearing is the
        // sign it is ready for input.
        Tars.waitFor(() -> Screens.visibleTexts(a.getWindow().getDecorView()).contains("Lite hello"));
        assertTrue(Screens.visibleTexts(a.getWindow().getDecorView()).contains("Call me"));
        ((EditText) a.findViewById(R.id.edit_greetings)).setText("Lite greeting two");
        a.findViewById(R.id.save_button).performClick();
        Tars.waitFor(() -> Tars.stored(m, "ralvarel:greeting:9").contains("Lite greeting two"));
        // A greeting save also writes the menu list, and the existing AMTC04 dial must still be in
        // it.
        Tars.waitFor(() -> Tars.stored(m, "ralvarel:menu:9").contains("\"menuTypeCd\":\"AMTC04\""));
    }

    @Test
    public void emptyGreetingOrNoDialIsRefused() {
        VasServer.Member m = seeded();
        // An empty arsMenuList sets up the refusal for having no dial.
        m.store.put("ralvarel:menu:9", JsonParser.parseString("{\"arsId\":\"9\",\"voiceTypeCd\":\"VCTC01\",\"createDate\":0,\"arsMenuList\":[]}"));
        RalvaRelActivity a = open();
        Tars.waitFor(() -> Screens.visibleTexts(a.getWindow().getDecorView()).contains("Lite hello"));
        ((EditText) a.findViewById(R.id.edit_greetings)).setText("  ");
        a.findViewById(R.id.save_button).performClick();
        Tars.idle(300);
        // Blank text is checked first and refused with the minimum-text toast.
        assertEquals(a.getString(R.string.tars_greeting_min_text_error), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edit_greetings)).setText("Lite greeting two");
        a.findViewById(R.id.save_button).performClick();
        Tars.idle(300);
        // With valid text, the empty dial list is the next refusal. The stored greeting must still
        // be the original "Lite hello".
        assertEquals(a.getString(R.string.tars_condition_dial), ShadowToast.getTextOfLatestToast());
        assertTrue(Tars.stored(m, "ralvarel:greeting:9").contains("Lite hello"));
    }

    @Test
    public void liteDialNeedsMessageAndGuide() {
        seeded();
        RalvaRelActivity a = open();
        Tars.waitFor(() -> Screens.visibleTexts(a.getWindow().getDecorView()).contains("Lite hello"));
        a.findViewById(R.id.add_btn).performClick();
        // Robolectric does not launch the requested activity itself, so DialSettingActivity is
        // built from the intent the lite screen started for a result.
        DialSettingActivity d = Robolectric.buildActivity(DialSettingActivity.class, shadowOf(a).getNextStartedActivityForResult().intent).setup().get();
        ((Spinner) d.findViewById(R.id.option_type)).setSelection(0);
        Tars.idle(100);
        // The two errors in the order they should come: first the missing message, then, once a
        // message is filled in, the missing voice message.
        String[] expected = {d.getString(R.string.dialog_msg_need_message_input), d.getString(R.string.dialog_msg_need_more_input, d.getString(R.string.input_voice_message))};
        for (String text : expected) {
            // Each round confirms, checks the latest dialog's text, dismisses it, and checks the
            // activity did not finish. The message is typed at the end of the first round so that
            // the second round hits the second error.
            d.findViewById(R.id.confirm_button).performClick();
            Tars.idle(100);
            assertTrue(Screens.visibleTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
            org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
            assertFalse(d.isFinishing());
            ((EditText) d.findViewById(R.id.edit_message)).setText("Office");
        }
    }

    @Test
    public void previewsGreetingSpokenByServer() throws Exception {
        seeded();
        RalvaRelActivity a = open();
        Tars.waitFor(() -> Screens.visibleTexts(a.getWindow().getDecorView()).contains("Lite hello"));
        a.findViewById(R.id.btn_preview).performClick();
        File dir = new File(a.getCacheDir(), "tts");
        // Polls until the tts cache folder holds a file larger than 1000 bytes, so a partly
        // written download is not read.
        Tars.waitFor(() -> dir.listFiles() != null && dir.listFiles().length > 0 && dir.listFiles()[0].length() > 1000);
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(dir.listFiles()[0])) { in.read(head); }
        // The cached audio must begin with "RIFF", showing the server's spoken greeting was saved
        // as WAV.
        assertEquals("RIFF", new String(head, "US-ASCII"));
        assertTrue(a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TtsPreviewDialog));
    }

    @Test
    public void addsLiteDialThroughDialSetting() {
        VasServer.Member m = seeded();
        RalvaRelActivity a = open();
        Tars.waitFor(() -> Screens.visibleTexts(a.getWindow().getDecorView()).contains("Lite hello"));
        a.findViewById(R.id.add_btn).performClick();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        DialSettingActivity d = Robolectric.buildActivity(DialSettingActivity.class, request).setup().get();
        ((EditText) d.findViewById(R.id.edit_message)).setText("Call the office");
        ((Spinner) d.findViewById(R.id.option_type)).setSelection(3);
        Tars.idle(100);
        d.findViewById(R.id.confirm_button).performClick();
        assertTrue(d.isFinishing());
        assertEquals(2, shadowOf(d).getResultCode());
        // Robolectric does not return results by itself, so the result code and intent are handed
        // back to the lite screen by hand.
        shadowOf(a).receiveResult(request, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        Tars.idle(100);
        assertTrue(Screens.visibleTexts(a.getWindow().getDecorView()).contains("Call the office"));
        a.findViewById(R.id.save_button).performClick();
        Tars.waitFor(() -> Tars.stored(m, "ralvarel:menu:9").contains("Call the office"));
        // The new dial is added next to the existing one, not in its place.
        assertTrue(Tars.stored(m, "ralvarel:menu:9").contains("Call me"));
    }

    /** Lite menus go up with menuId 0 (new ids each save); a text dial's picture follows it by file name. */
    @Test
    public void textDialKeepsItsPictureAcrossSave() {
        // One text dial with menuId 6 replaces the seeded menu.
        VasServer.Member m = seeded();
        m.store.put("ralvarel:menu:9", JsonParser.parseString("{\"arsId\":\"9\",\"voiceTypeCd\":\"VCTC01\",\"createDate\":0,\"arsMenuList\":"
                + "[{\"menuId\":6,\"menuOrder\":1,\"menuName\":\"Map\",\"menuTypeCd\":\"AMTC02\",\"menuText\":\"We are here\",\"voiceTypeCd\":\"VCTC01\"}]}"));
        // Five arbitrary bytes that are compared byte for byte after the save.
        byte[] picture = {(byte) 0xff, (byte) 0xd8, 1, 2, 3};
        // The picture is keyed by ARS 9 and menu 6.
        m.files.put("ralvarel:image:9:6", picture);
        RalvaRelActivity a = open();
        Tars.waitFor(() -> Screens.visibleTexts(a.getWindow().getDecorView()).contains("Map"));
        File cached = new File(a.getCacheDir(), "downloads/attach6.jpg"); // the picture is fetched into the cache
        // Waits until the cached copy has all 5 bytes, so the save below can send the whole
        // picture.
        Tars.waitFor(() -> cached.length() == picture.length);
        Tars.idle(100);
        a.findViewById(R.id.save_button).performClick();
        // Once menuId 6 is gone from the stored list, the save has replaced the menus with new
        // ids.
        Tars.waitFor(() -> !Tars.stored(m, "ralvarel:menu:9").contains("\"menuId\":6"));
        // Reads the new id of the first menu; the picture must now be stored under that id.
        String id = JsonParser.parseString(Tars.stored(m, "ralvarel:menu:9")).getAsJsonObject().getAsJsonArray("arsMenuList").get(0).getAsJsonObject().get("menuId").getAsString();
        assertTrue(java.util.Arrays.equals(picture, m.files.get("ralvarel:image:9:" + id)));
    }
}
