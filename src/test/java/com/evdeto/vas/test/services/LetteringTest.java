/*
 * Robolectric tests of the lettering screens: the overview LetteringActivity, the editor
 * ContentsActivity, the personal list PersonalActivity and the contact picker
 * LetteringContactActivity. Each test starts from fresh, may seed the member's store, then drives
 * a screen and reads the store back through Svc.obj and Svc.list. The editor's mode comes from the
 * "letteringContentInfo" extra: these tests use 1 for basic, 2 for time and 3 for a picked number.
 * The overview and the picker are checked to start the editor with those values.
 */
package com.evdeto.vas.test.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evdeto.vas.TestAccount;
import com.evdeto.vas.ui.service.lettering.ContentsActivity;
import com.evdeto.vas.ui.service.lettering.LetteringActivity;
import com.galtanor.vas.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vasserver.VasServer;

@RunWith(RobolectricTestRunner.class)
public class LetteringTest {

    /**
     * Removes the lettering config, its content list and its member list from the member's store.
     * Each test therefore starts with none of the data another test left.
     */
    static VasServer.Member fresh() {
        VasServer.Member m = TestAccount.login();
        for (String k : new String[] {"lettering", "letteringContent", "letteringMembers"}) m.store.remove(k);
        return m;
    }

    /** The basic lettering shows; delete after the confirm clears it on the server; "+" opens the editor. */
    @Test
    public void overviewShowsAndDeletesBasic() {
        VasServer.Member m = fresh();
        JsonObject c = new JsonObject();
        c.addProperty("defaultContentName", "Hello there");
        c.addProperty("defaultContentCode", "LC1");
        // The seeded config supplies the name the overview must show in basic_lettering.
        m.store.put("lettering", c);
        Svc.join(m, "NA00000298");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LetteringActivity.class).putExtra("naCode", "NA00000298");
        LetteringActivity a = Robolectric.buildActivity(LetteringActivity.class, intent).setup().get();
        assertTrue(Svc.until(() -> a.findViewById(R.id.basic_lettering) != null
                && "Hello there".contentEquals(((TextView) a.findViewById(R.id.basic_lettering)).getText())));
        // The delete only takes effect after Svc.confirm. After that, the stored
        // defaultContentCode must become the empty string.
        a.findViewById(R.id.basic_delete).performClick();
        Svc.confirm();
        assertTrue(Svc.until(() -> "".equals(Svc.obj(m, "lettering").get("defaultContentCode").getAsString())));
        a.findViewById(R.id.basic_button).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ContentsActivity.class.getName(), next.getComponent().getClassName());
        // The "+" button must open the editor in mode 1. The default of 0 would fail this check if
        // the extra were missing.
        assertEquals(1, next.getIntExtra("letteringContentInfo", 0));
    }

    /** Typed text is saved as new content and set as the basic lettering. */
    @Test
    public void editorSavesNewBasicLettering() {
        VasServer.Member m = fresh();
        // This builds the editor without first joining the service.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentsActivity.class).putExtra("letteringContentInfo", 1);
        ContentsActivity a = Robolectric.buildActivity(ContentsActivity.class, intent).setup().get();
        // The result is ignored.
        Svc.until(() -> true);
        ((EditText) a.findViewById(R.id.direct_input)).setText("Call me later");
        a.findViewById(R.id.btn_confirm).performClick();
        // The typed text must appear as the stored defaultContentName, and exactly one content
        // entry must be created for it.
        assertTrue(Svc.until(() -> Svc.obj(m, "lettering") != null && Svc.obj(m, "lettering").has("defaultContentName")
                && "Call me later".equals(Svc.obj(m, "lettering").get("defaultContentName").getAsString())));
        assertEquals(1, Svc.list(m, "letteringContent").size());
    }

    /** The personal list shows the members from the config; "add" opens the contact picker. */
    @Test
    public void personalListShowsMembers() {
        VasServer.Member m = fresh();
        JsonObject member = new JsonObject();
        member.addProperty("memberMdn", "01055556666");
        member.addProperty("memberName", "Mina");
        member.addProperty("contentName", "Hi Mina");
        member.addProperty("contentCode", "LC9");
        // One member is seeded, and the list must show that member's name among the window's
        // visible texts.
        Svc.list(m, "letteringMembers").add(member);
        com.evdeto.vas.ui.service.lettering.PersonalActivity a =
                Robolectric.buildActivity(com.evdeto.vas.ui.service.lettering.PersonalActivity.class).setup().get();
        // Layout is forced on every check, so visibleTexts sees rows the RecyclerView has bound
        // since the last pass.
        assertTrue(Svc.until(() -> {
            Svc.layout(a.getWindow().getDecorView());
            return com.evdeto.vas.Screens.visibleTexts(a.getWindow().getDecorView()).toString().contains("Mina");
        }));
        // "add" must start the contact picker.
        a.findViewById(R.id.add_btn).performClick();
        assertEquals(com.evdeto.vas.ui.service.lettering.LetteringContactActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Delete: the row opens its sub row, whose delete sends LCC04 with the number
        Svc.recycler(a.getWindow().getDecorView(), R.id.recycler_view).getChildAt(0).performClick();
        // After the tap on row 0, its sub row is the child at index 1. Its delete must empty the
        // stored member list.
        Svc.recycler(a.getWindow().getDecorView(), R.id.recycler_view).getChildAt(1).findViewById(R.id.delete_btn).performClick();
        assertTrue(Svc.until(() -> Svc.list(m, "letteringMembers").size() == 0));
    }

    /** Time lettering without hours is refused before anything is sent. */
    @Test
    public void timeLetteringNeedsHours() {
        VasServer.Member m = fresh();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentsActivity.class).putExtra("letteringContentInfo", 2);
        ContentsActivity a = Robolectric.buildActivity(ContentsActivity.class, intent).setup().get();
        Svc.until(() -> true);
        ((EditText) a.findViewById(R.id.direct_input)).setText("At lunch");
        // This is mode 2 with text but no hours chosen.
        a.findViewById(R.id.btn_confirm).performClick();
        Svc.until(() -> true);
        // The time prompt must be the latest toast.
        assertEquals(a.getString(R.string.service_lettering_input_time), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // An empty letteringContent list shows that nothing was saved.
        assertEquals(0, Svc.list(m, "letteringContent").size());
    }

    /** Time mode: hours from the TimeSetDialog are saved with the text, and the overview shows them. */
    @Test
    public void timeLetteringIsSetAndShown() {
        VasServer.Member m = fresh();
        Svc.join(m, "NA00000298");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentsActivity.class).putExtra("letteringContentInfo", 2);
        ContentsActivity a = Robolectric.buildActivity(ContentsActivity.class, intent).setup().get();
        Svc.until(() -> true);
        // The time_layout tap shows the dialog tagged TimeSetDialog, whose view is read from the
        // fragment manager.
        a.findViewById(R.id.time_layout).performClick();
        Svc.until(() -> true);
        android.view.View dialog = ((androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("TimeSetDialog")).getView();
        // Three taps on to_down, then confirm, give the range that is stored below as start 0 and
        // end 3.
        for (int i = 0; i < 3; i++) dialog.findViewById(R.id.to_down).performClick();
        dialog.findViewById(R.id.confirm_button).performClick();
        ((EditText) a.findViewById(R.id.direct_input)).setText("At lunch");
        a.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Svc.until(() -> Svc.obj(m, "lettering") != null && Svc.obj(m, "lettering").has("timeContentName")
                && "At lunch".equals(Svc.obj(m, "lettering").get("timeContentName").getAsString())));
        // startTime 0 and endTime 3 join to the checked string "0-3".
        assertEquals("0-3", Svc.obj(m, "lettering").get("startTime").getAsString() + "-" + Svc.obj(m, "lettering").get("endTime").getAsString());
        // A new overview for the joined service must read the saved time lettering back. It shows
        // the text and the range formatted from "0" and "3".
        LetteringActivity o = Robolectric.buildActivity(LetteringActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LetteringActivity.class).putExtra("naCode", "NA00000298")).setup().get();
        assertTrue(Svc.until(() -> o.findViewById(R.id.time_lettering) != null
                && "At lunch".contentEquals(((TextView) o.findViewById(R.id.time_lettering)).getText())));
        assertEquals(o.getString(R.string.service_lettering_time_set, "0", "3"), ((TextView) o.findViewById(R.id.time_range)).getText().toString());
    }

    /** Add, then (resumed) mode 3: a typed number gets its own lettering on the server. */
    @Test
    public void personalLetteringIsSetForPickedNumber() {
        VasServer.Member m = fresh();
        com.evdeto.vas.ui.service.lettering.PersonalActivity list =
                Robolectric.buildActivity(com.evdeto.vas.ui.service.lettering.PersonalActivity.class).setup().get();
        Svc.until(() -> true);
        list.findViewById(R.id.add_btn).performClick();
        com.evdeto.vas.ui.service.lettering.LetteringContactActivity p = Robolectric.buildActivity(
                com.evdeto.vas.ui.service.lettering.LetteringContactActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Svc.until(() -> true);
        ((EditText) p.findViewById(R.id.editSearchText)).setText("01055556666");
        // Adding the typed number must start the editor in mode 3 and finish the picker.
        p.findViewById(R.id.add_search_text).performClick();
        Svc.until(() -> true);
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(3, next.getIntExtra("letteringContentInfo", 0));
        assertTrue(p.isFinishing());
        ContentsActivity a = Robolectric.buildActivity(ContentsActivity.class, next).setup().get();
        Svc.until(() -> true);
        ((EditText) a.findViewById(R.id.direct_input)).setText("Hi Mina");
        a.findViewById(R.id.btn_confirm).performClick();
        // Exactly one member must be stored, carrying the typed number and the entered text.
        assertTrue(Svc.until(() -> Svc.list(m, "letteringMembers").size() == 1));
        assertEquals("01055556666", Svc.list(m, "letteringMembers").get(0).getAsJsonObject().get("memberMdn").getAsString());
        assertEquals("Hi Mina", Svc.list(m, "letteringMembers").get(0).getAsJsonObject().get("contentName").getAsString());
    }

    /** A contact name over 16 bytes is refused before the editor opens. */
    @Test
    public void longContactNameIsRefused() {
        fresh();
        com.evdeto.vas.ui.service.lettering.LetteringContactActivity a =
                Robolectric.buildActivity(com.evdeto.vas.ui.service.lettering.LetteringContactActivity.class).setup().get();
        app.calllog.Contact c = new app.calllog.Contact("01055556666");
        // This name is 24 ASCII characters, so 24 bytes, past the 16-byte limit.
        c.name = "A very long contact name";
        // Given the over-long name, the picker must show the length toast and start no activity.
        com.evdeto.vas.ui.service.lettering.LetteringContactActivity.handleStartContents(a, c);
        assertEquals(a.getString(R.string.service_lettering_name_max_length), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    /** Without a loaded config the delete buttons open no dialog and send nothing. */
    @Test
    public void noDeleteDialogBeforeConfig() throws Exception {
        // The service is joined first, so the overview loads its config.
        VasServer.Member m = fresh();
        Svc.join(m, "NA00000298");
        m.store.put("lettering", new com.google.gson.JsonPrimitive("broken")); // the server can't answer the config
        // The finally block removes the broken value whether or not the assertions pass.
        try {
            LetteringActivity a = Robolectric.buildActivity(LetteringActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), LetteringActivity.class).putExtra("naCode", "NA00000298")).setup().get();
            // settle gives the failed config load about a second before the buttons are tapped.
            ColoringTest.settle();
            // The latest dialog is taken before the taps. If either delete opened a dialog, the
            // later getLatestDialog would return a different one.
            android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            a.findViewById(R.id.basic_delete).performClick();
            a.findViewById(R.id.time_delete).performClick();
            Svc.until(() -> true);
            assertEquals(before, org.robolectric.shadows.ShadowDialog.getLatestDialog());
        } finally {
            m.store.remove("lettering");
        }
    }

    /** Text past 16 bytes is cut back, and an emoji is removed with a warning. */
    @Test
    public void editorCutsLongTextAndRefusesEmoji() {
        fresh();
        ContentsActivity a = Robolectric.buildActivity(ContentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContentsActivity.class).putExtra("letteringContentInfo", 1)).setup().get();
        Svc.until(() -> true);
        EditText input = a.findViewById(R.id.direct_input);
        // "Hello" is 5 bytes. Appending 17 more would give 22, past 16, so the text must be cut
        // back to "Hello".
        input.setText("Hello");
        input.getText().append(" to everyone here");
        assertEquals("Hello", input.getText().toString());
        // The appended surrogate pair forms one emoji. It must be removed, leaving "Hello", and
        // the invalid-input toast must show.
        input.getText().append("\uD83D\uDE00");
        assertEquals("Hello", input.getText().toString());
        assertEquals(a.getString(R.string.service_lettering_alert_invalid), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
