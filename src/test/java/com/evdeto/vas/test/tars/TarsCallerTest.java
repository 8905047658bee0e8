/*
 * Checks that a TARS caller list can be filled from the phone contacts. openPicker seeds the
 * member's target with one number, serves two contacts through a registered provider and opens the
 * picker from the settings screen. Picking a contact whose number has only digits and dashes adds
 * it, and saving stores both numbers on the server. A number with a plus sign and spaces is
 * refused with a toast and stays unchecked.
 */
package com.evdeto.vas.test.tars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evdeto.vas.ui.service.tars.TarsActivity;
import com.galtanor.vas.R;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import app.calllog.AppRepository;
import vasserver.VasServer;

/** tars-8: the caller numbers the ARS answers, picked from the contacts, saved and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp") // every contact row on screen at once
public class TarsCallerTest {
    /**
     * Fake contacts provider: every query returns the same two rows, whatever the URI, projection
     * or selection. The columns are named like the contacts table's id, number, name and photo.
     */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "data1", "display_name", "photo_uri"});
            c.addRow(new Object[]{1, "010-2222-3333", "Kim", null});
            c.addRow(new Object[]{2, "+82 10 4444 5555", "Lee", null});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Target "listed numbers" with one number saved; opens the picker. */
    static TarsActivity openPicker(VasServer.Member m) {
        m.store.put("tars:target:7", JsonParser.parseString("{\"arsId\":\"7\",\"targetTypeCode\":\"ATTC01\",\"caller\":[{\"callerId\":\"01099998888\"}]}"));
        // The provider is registered before AppRepository reloads, so the reload sees these two
        // contacts.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts());
        AppRepository.getInstance().reload();
        TarsActivity a = Tars.settings();
        a.findViewById(R.id.option_number_add_btn).performClick();
        return a;
    }

    @Test
    public void picksCallerAndSavesTheList() {
        VasServer.Member m = TarsSettingsTest.seeded();
        TarsActivity a = openPicker(m);
        Tars.row(a, "Kim").findViewById(R.id.clickable_layout).performClick();
        a.findViewById(R.id.addBtnLayout).performClick();
        Tars.waitFor(() -> a.findViewById(R.id.number_text) != null);
        Tars.idle(300);
        // The count line must read 2: the seeded number plus Kim's.
        assertEquals(a.getString(R.string.tars_option_number, 2), ((TextView) a.findViewById(R.id.number_text)).getText().toString());
        a.findViewById(R.id.save_button).performClick();
        // Kim's 010-2222-3333 is expected in the store as 01022223333, without the dashes. Waiting
        // on it also waits for the save to reach the server.
        Tars.waitFor(() -> Tars.stored(m, "tars:target:7").contains("01022223333"));
        String target = Tars.stored(m, "tars:target:7");
        // The save must keep the target type code and the number that was already listed.
        assertTrue(target, target.contains("\"targetTypeCode\":\"ATTC01\"") && target.contains("01099998888"));
    }

    @Test
    public void numberThatIsNotAllDigitsIsRefused() {
        TarsActivity a = openPicker(TarsSettingsTest.seeded());
        Tars.row(a, "Lee").findViewById(R.id.clickable_layout).performClick();
        assertEquals(a.getString(R.string.tars_invalid_number), ShadowToast.getTextOfLatestToast());
        assertFalse(((CheckBox) Tars.row(a, "Lee").findViewById(R.id.contact_checkbox)).isChecked());
    }
}
