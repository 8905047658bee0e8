/*
 * Checks the recommending-agency screen. A well-formed code submitted with the keyboard's Done
 * action is looked up, its agency name is shown and Confirm is enabled. A malformed code shows a
 * format error as soon as it is typed and keeps Confirm disabled.
 */
package com.evdeto.vas.test.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evdeto.vas.TestAccount;
import com.evdeto.vas.ui.globalmenu.RecommendAgencyActivity;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The recommending-agency code. */
@RunWith(RobolectricTestRunner.class)
public class RecommendAgencyTest {

    @Test
    public void validCodeLooksUpAgencyName() {
        TestAccount.login();
        RecommendAgencyActivity a = Robolectric.setupActivity(RecommendAgencyActivity.class);
        EditText code = a.findViewById(R.id.agency_editor);
        code.setText("A12345");
        // Sends the Done action the keyboard would send, which starts the lookup.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TextView name = a.findViewById(R.id.agency_name);
        // The name arrives asynchronously, so it is polled.
        assertTrue(MenuWait.until(() -> name.getText().toString().equals("Seoul Station agency")));
        assertTrue(a.findViewById(R.id.btn_confirm).isEnabled());
        a.findViewById(R.id.btn_confirm).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void wrongFormatShowsError() {
        TestAccount.login();
        RecommendAgencyActivity a = Robolectric.setupActivity(RecommendAgencyActivity.class);
        ((EditText) a.findViewById(R.id.agency_editor)).setText("AB1234");
        // No Done action is sent: the error shows from the typed text alone, and "AB1234" differs
        // from the accepted "A12345" by having two letters before the digits.
        assertEquals(a.getString(R.string.global_menu_invalid_agency_id_format), ((TextView) a.findViewById(R.id.error)).getText().toString());
        assertFalse(a.findViewById(R.id.btn_confirm).isEnabled());
    }
}
