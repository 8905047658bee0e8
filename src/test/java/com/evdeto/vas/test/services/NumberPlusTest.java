/*
 * Robolectric tests for the Number Plus services: the dial prefixes built by PhoneUriUtils, the
 * dial pad, the contact screen, and the Number Plus II screen, whose status lives in the fake
 * server member's store under "numberplus2". numberPlus2 seeds that status and calls
 * numberPlus2Screen, which joins the member to NA00004073 and opens the activity. The ringtone
 * tests go through samsung, which sets up the manufacturer, a fake media provider, the ring
 * setting and the audio permission before handing the signed-in member to pickRingtone or
 * silentRing.
 */
package com.evdeto.vas.test.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.vas.TestAccount;
import com.evdeto.vas.ui.service.numberplus.NumberPlusActivity;
import com.evdeto.vas.ui.service.numberplus.NumberPlusCustomFragment;
import com.evdeto.vas.ui.service.numberplus.NumberPlusDialogFragment;
import com.evdeto.vas.ui.service.numberplus.RingtoneSettingFragment;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Consumer;

import app.calllog.AppRepository;
import com.evdeto.vas.test.blocking.NumberPickerTest;
import app.numberplus.PhoneUriUtils;
import vasserver.VasServer;

@RunWith(RobolectricTestRunner.class)
public class NumberPlusTest {

    /** The number is dialled behind the service's prefix, and codes the user typed are not doubled. */
    @Test
    public void prefixRules() {
        // Worked case: the typed "*22#01055556666" already starts with the *22# prefix, so it is
        // kept once and its '#' is percent-encoded as %23 in the URI.
        assertEquals("tel:*22%2301055556666", PhoneUriUtils.buildTelUri("NA00000295", "*22#01055556666").toString());
        // A plain number under NA00004073 gets *281 in front: "01055556666" becomes
        // "*28101055556666".
        assertEquals("sms:*28101055556666", PhoneUriUtils.buildSmsUri("NA00004073", "01055556666").toString());
        // Under NA00000001 no prefix is added, and the dashes of "010-5555-6666" are dropped from
        // the tel URI.
        assertEquals("tel:01055556666", PhoneUriUtils.buildTelUri("NA00000001", "010-5555-6666").toString());
    }

    /** The dial pad refuses an empty number, then calls the typed number behind *281. */
    @Test
    public void dialPadCallsWithPrefix() {
        TestAccount.phone();
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // No number is passed in, so the pad starts empty and the first call press must be
        // refused.
        NumberPlusDialogFragment f = NumberPlusDialogFragment.show2(a.getSupportFragmentManager(), null, "NA00004073");
        Svc.until(() -> f.getView() != null);
        // Clears earlier started activities so the null check below and the later call intent only
        // see what the call button starts.
        shadowOf(a).clearNextStartedActivities();
        f.getView().findViewById(R.id.btn_call).performClick();
        assertEquals(a.getString(R.string.service_num_plus_empty_number), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Presses 0, 1, 0, 2 in that order, so the typed number is "0102" and the expected URI is
        // "tel:*281" + "0102".
        for (int id : new int[] {R.id.btn_0, R.id.btn_1, R.id.btn_0, R.id.btn_2}) f.getView().findViewById(id).performClick();
        f.getView().findViewById(R.id.btn_call).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:*2810102", call.getDataString());
    }

    /** Opens the Number Plus II screen (its number stored on the server); its settings sit above the contact search. */
    static NumberPlusCustomFragment numberPlus2(VasServer.Member m, boolean active) {
        com.google.gson.JsonObject st = new com.google.gson.JsonObject();
        st.addProperty("multiNo", "05071234001");
        st.addProperty("multiNoId", "M1");
        st.addProperty("isActivate", active);
        // The status must be in the store before the screen opens, since the screen reads it from
        // the server when it loads.
        m.store.put("numberplus2", st);
        NumberPlusCustomFragment f = numberPlus2Screen(m);
        // The number is shown with dashes, so they are stripped before matching the stored
        // "05071234001".
        assertTrue(Svc.until(() -> ((TextView) f.getView().findViewById(R.id.number_view)).getText().toString().replace("-", "").contains("05071234001")));
        return f;
    }

    static NumberPlusCustomFragment numberPlus2Screen(VasServer.Member m) {
        Svc.join(m, "NA00004073");
        AppCompatActivity a = Robolectric.buildActivity(NumberPlusActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                NumberPlusActivity.class).putExtra("naCode", "NA00004073")).setup().get();
        // The custom fragment is nested as a child of the fragment tagged "settingFragment", not
        // in the activity's own manager.
        FragmentManager fm = a.getSupportFragmentManager().findFragmentByTag("settingFragment").getChildFragmentManager();
        // Waits until the fragment is resumed as well as attached, so its view exists and clicks
        // on it are handled.
        assertTrue(Svc.until(() -> fm.findFragmentById(R.id.number_plus_custom_layout) != null
                && fm.findFragmentById(R.id.number_plus_custom_layout).isResumed()));
        return (NumberPlusCustomFragment) fm.findFragmentById(R.id.number_plus_custom_layout);
    }

    /** Number Plus II shows its number; the use switch is saved on the server. */
    @Test
    public void numberPlus2SwitchSaved() {
        VasServer.Member m = TestAccount.login();
        NumberPlusCustomFragment f = numberPlus2(m, false);
        f.getView().findViewById(R.id.use_switch).performClick();
        assertTrue(Svc.until(() -> Svc.obj(m, "numberplus2").get("isActivate").getAsBoolean()));
    }

    /** The Number Plus screen survives pause and resume; a contact is called and texted behind *22#, the dial pad opens. */
    @Test
    public void numberPlusScreenCallsAndTextsWithPrefix() {
        // The contact screen is opened under NA00000295, whose prefix is *22#.
        Svc.join(TestAccount.login(), "NA00000295");
        // Registers a fake contacts provider with one row whose phone number is "02-3333-4444",
        // and reloads the repository so the list reads it.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new NumberPickerTest.RowProvider(
                new String[]{"_id", "data1", "display_name", "photo_uri"}, new Object[]{1, "02-3333-4444", "Kim", null}));
        AppRepository.getInstance().reload();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NumberPlusActivity.class).putExtra("naCode", "NA00000295");
        ActivityController<NumberPlusActivity> c = Robolectric.buildActivity(NumberPlusActivity.class, intent).setup();
        FragmentManager fm = c.get().getSupportFragmentManager();
        FragmentManager children = fm.findFragmentByTag("settingFragment").getChildFragmentManager();
        assertTrue(Svc.until(() -> children.findFragmentByTag("SearchContactFragment") != null && children.findFragmentByTag("SearchContactFragment").isResumed()));
        // Pausing and resuming checks that the screen keeps its join date after coming back.
        c.pause().resume();
        assertTrue(((TextView) c.get().findViewById(R.id.join_date)).getText().length() > 0);
        View root = c.get().getWindow().getDecorView();
        assertTrue(Svc.until(() -> Svc.recycler(root, R.id.contact_list) != null
                && com.evdeto.vas.Screens.visibleTexts(root).contains("Kim")));
        RecyclerView list = Svc.recycler(root, R.id.contact_list);
        // Clicks the first list child that has a clickable row layout; rows without one are
        // skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.clickable_layout);
            if (row != null) {
                assertEquals("Kim", ((TextView) row.findViewById(R.id.contact_name)).getText().toString()); // the name in the name's place
                row.performClick();
                break;
            }
        }
        // Runs the wait helper with a condition that holds at once, then lays the window out,
        // before the call and message views inside the list are looked up.
        Svc.until(() -> true);
        Svc.layout(root);
        shadowOf(c.get()).clearNextStartedActivities();
        list.findViewById(R.id.call_layout).performClick();
        // Unlike the NA00000001 case, the dashes are kept here, and the '#' of *22# is encoded as
        // %23.
        assertEquals("tel:*22%2302-3333-4444", shadowOf(c.get()).getNextStartedActivity().getDataString());
        list.findViewById(R.id.message_layout).performClick();
        Intent sms = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms:*22%2302-3333-4444", sms.getDataString());
        root.findViewById(R.id.floating_button).performClick();
        // The floating button shows the dial pad fragment in the activity's content view.
        assertTrue(Svc.until(() -> fm.findFragmentById(android.R.id.content) instanceof NumberPlusDialogFragment));
    }

    /** Stands in for the phone's media store: one ringtone, "Bell" (id 7), in the internal audio table. */
    public static class Media extends NumberPickerTest.RowProvider {
        /**
         * Columns and row are null because query below builds its own cursor from the requested
         * projection.
         */
        public Media() { super(null, null); }
        @Override public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(cols);
            // Queries on any URI without "internal" get an empty cursor with the asked columns, so
            // only the internal audio table has a ringtone.
            if (!uri.toString().contains("internal")) return c;
            Object[] row = new Object[cols.length];
            // Each requested column is filled: "_id" gets 7L, a column written in double quotes
            // gets its text without the quotes, and every other column gets "Bell"; for columns
            // {"_id", "title"} the row is {7L, "Bell"}.
            for (int i = 0; i < cols.length; i++) row[i] = "_id".equals(cols[i]) ? (Object) 7L : cols[i].startsWith("\"") ? cols[i].replace("\"", "") : "Bell";
            c.addRow(row);
            return c;
        }
    }

    /** "change" opens the ringtone picker; the picked ringtone, confirmed, goes to the phone (a broadcast on a Samsung). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ringtonePickedAndSent() throws Exception {
        samsung(NumberPlusTest::pickRingtone);
    }

    /**
     * Runs the test signed in on a Samsung whose ringtone is Bell, with the audio permission granted. RingtoneSettings
     * picks its maker's way once, when its class is first used: the tests that call this run in a sandbox of their own
     * (native graphics), where the maker is set before that.
     */
    static void samsung(Consumer<VasServer.Member> test) throws Exception {
        // The manufacturer is set first, before anything below can load the ringtone code.
        ShadowBuild.setManufacturer("samsung");
        Robolectric.buildContentProvider(Media.class).create("media");
        // Every media source reports a 3000 ms duration and no preparation delay, so playback can
        // start in the test.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The ringtone URI ends in /7, the id Media returns, so the current ringtone resolves to
        // "Bell".
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.RINGTONE, "content://media/internal/audio/media/7");
        VasServer.Member m = TestAccount.login();
        // Granted before the test runs so the screen may read the media store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO);
        test.accept(m);
    }

    static void pickRingtone(VasServer.Member m) {
        // Opens the screen with the service active, so the ringtone change button is usable.
        NumberPlusCustomFragment f = numberPlus2(m, true);
        f.getView().findViewById(R.id.change_button).performClick();
        Svc.until(() -> true);
        RingtoneSettingFragment picker = (RingtoneSettingFragment) f.requireActivity().getSupportFragmentManager().findFragmentById(android.R.id.content);
        View confirm = picker.getView().findViewById(R.id.setting_btn);
        // Confirm stays disabled until a ringtone row is picked.
        assertFalse(confirm.isEnabled());
        RecyclerView list = Svc.recycler(picker.getView(), R.id.contact_list);
        // Media returns exactly one internal row, so the picker list has one child.
        assertEquals(1, list.getChildCount());
        // The Consumer signature allows no checked exception, so the IOException of the screenshot
        // is rethrown unchecked.
        try {
            com.evdeto.vas.Screens.writePng(picker.requireActivity(), new java.io.File("target/screens/numberplus-ringtone-picker.png"));
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        list.getChildAt(0).performClick();
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        Svc.until(() -> true);
        assertEquals(f.getString(R.string.service_number_plus_ringtone_confirm), ShadowToast.getTextOfLatestToast());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The broadcast must carry the picked ringtone URI, which ends in the provider's id 7.
        assertTrue(sent.stream().anyMatch(i -> "sk.vas.intent.action.NUMBERPLUS_RINGTONE_SET".equals(i.getAction())
                && i.getStringExtra("number_plus_ringtone").endsWith("/7")));
        // The same or another broadcast must carry the Number Plus II number stored on the server.
        assertTrue(sent.stream().anyMatch(i -> "05071234001".equals(i.getStringExtra("number_plus_digits"))));
        assertTrue(((TextView) f.getView().findViewById(R.id.ringtone_title)).getText().toString().contains("Bell"));
    }

    /** A silent ring asks to raise the volume; a flip when the status failed to load says the setting failed. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void silentRingAndSwitchWithoutStatus() throws Exception {
        samsung(NumberPlusTest::silentRing);
    }

    static void silentRing(VasServer.Member m) {
        // Stores a bare string instead of a status object for the server to answer.
        m.store.put("numberplus2", new com.google.gson.JsonPrimitive("TC404")); // the server answers the status with a failure
        // The finally block removes the failing status even when an assertion throws.
        try {
            NumberPlusCustomFragment f = numberPlus2Screen(m);
            AppCompatActivity a = (AppCompatActivity) f.requireActivity();
            ((android.media.AudioManager) a.getSystemService(android.content.Context.AUDIO_SERVICE)).setStreamVolume(android.media.AudioManager.STREAM_RING, 0, 0);
            f.getView().findViewById(R.id.ringtone_play_pause).performClick();
            assertTrue(Svc.until(() -> a.getString(R.string.service_numberplus_set_volume).equals(ShadowToast.getTextOfLatestToast())));
            View sw = f.getView().findViewById(R.id.use_switch);
            // Clicks the switch again on each check until the failure toast appears.
            assertTrue(Svc.until(() -> { sw.performClick(); return a.getString(R.string.service_setting_failed).equals(ShadowToast.getTextOfLatestToast()); }));
        } finally {
            m.store.remove("numberplus2");
        }
    }
}
