/*
 * Feeds the number picker from fake contacts and call-log providers and checks which number each
 * list hands to the next screen. Setup registers one-row providers for both authorities, reloads
 * the app's contact repository and call-log cache, and waits until both have loaded, so the picker
 * opens with rows present. pick opens the picker for number blocking, clicks the first row of the
 * chosen list, presses add, and reads the number from the launched intent.
 */
package com.evdeto.vas.test.blocking;

import static com.evdeto.vas.test.blocking.Blocking.*;
import static org.junit.Assert.*;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.vas.model.remote.dto.BlockNumberDto;
import com.evdeto.vas.ui.service.callBlock.BlockContactActivity;
import com.galtanor.vas.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;

import app.calllog.AppRepository;
import app.calllog.CallLogCache;

/** The shared picker (BLOCKING-21) fed by the phone's contacts and call log, as used to add a blocked number. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class NumberPickerTest {
    /** A phone provider answering every query with one fixed row. */
    public static class RowProvider extends ContentProvider {
        /**
         * Column names and the single row's values, in matching order.
         */
        final String[] columns; final Object[] row;
        public RowProvider(String[] columns, Object[] row) { this.columns = columns; this.row = row; }
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, projection, selection and sort order and builds a new cursor on every
         * call, so each query sees the one row from its start.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(columns);
            c.addRow(row);
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        join("NA00000273");
        // Raw column names of the contacts data view; the number keeps its dashes, and the contact
        // test expects it back unchanged.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new RowProvider(
                new String[]{"_id", "data1", "display_name", "photo_uri"}, new Object[]{1, "02-3333-4444", "Kim", null}));
        ShadowContentResolver.registerProviderInternal(CallLog.AUTHORITY, new RowProvider(
                new String[]{CallLog.Calls._ID, CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.CACHED_PHOTO_URI, CallLog.Calls.TYPE},
                new Object[]{1, null, "0315556666", System.currentTimeMillis(), null, CallLog.Calls.INCOMING_TYPE}));
        AppRepository.getInstance().reload();
        CallLogCache.getInstance().reload();
        // Without this wait the picker could bind before the providers' rows reach the repository
        // and cache.
        assertTrue(waitFor(() -> AppRepository.getInstance().getContacts().getValue() != null && CallLogCache.getInstance().getItems() != null));
    }

    private String pick(int list) {
        BlockContactActivity picker = open(BlockContactActivity.class, intent(BlockContactActivity.class)
                .putStringArrayListExtra("addedList", new ArrayList<>()).putExtra("BlockType", BlockContactActivity.BlockType.BLOCK_NUMBER));
        RecyclerView rv = null;
        // Takes the list-th view with this id in the window's view tree. list is compared and then
        // decremented: for list = 1 the first match compares 1 and is skipped, and the second
        // compares 0 and is taken. Later matches never compare equal to 0 again. If no such view
        // exists, rv stays null and the next loop throws.
        for (android.view.View v : all(picker.getWindow().getDecorView())) if (v.getId() == R.id.contact_list && list-- == 0) rv = (RecyclerView) v;
        for (int i = 0; i < rv.getChildCount(); i++) {
            android.view.View row = rv.getChildAt(i).findViewById(R.id.clickable_layout);
            // Only the first child that has a clickable layout is clicked.
            if (row != null) { row.performClick(); break; }
        }
        idle();
        view(picker, R.id.add_btn_layout).performClick();
        idle();
        Intent setting = next(picker);
        // Null when add launched nothing; otherwise the number carried by the parcelled DTO.
        return setting == null ? null : ((BlockNumberDto) setting.getParcelableExtra("BlockNumberDto")).mdn;
    }

    @Test
    public void contactIsPicked() {
        assertEquals("02-3333-4444", pick(0));
    }

    @Test
    public void callLogEntryIsPicked() {
        // Index 1 is the call-log list; its number comes back as stored, without dashes.
        assertEquals("0315556666", pick(1));
    }
}
