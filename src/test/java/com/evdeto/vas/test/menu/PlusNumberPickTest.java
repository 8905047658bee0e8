/*
 * Walks the Number Plus II join on ServiceInfoActivity. With no number stored on the server, Join
 * opens the number setting fragment before payment. There, typed digits search for numbers, a row
 * is picked, and btn_right passes the pick to the payment fragment. The test then pays and checks
 * that the server kept exactly the picked number.
 */
package com.evdeto.vas.test.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.vas.ui.service.serviceinfo.PlusNumSettingFragment;
import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoActivity;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.velteto.PaidJoinFragment;

/** Picking a Number Plus II number before joining. */
@RunWith(RobolectricTestRunner.class)
public class PlusNumberPickTest {

    @Test
    public void pickedNumberGoesToPayment() {
        vasserver.VasServer.Member m = ServiceJoinTest.loadServices();
        // Removes any number left by an earlier join, so the last check can only match this one.
        m.store.remove("numberplus2");
        ServiceInfoActivity a = ServiceJoinTest.open("NA00004073");
        assertTrue(MenuWait.until(() -> MenuWait.shows(a.getWindow().getDecorView(), "Number Plus II")));
        a.findViewById(R.id.join_button).performClick(); // no caution: the number comes first
        assertTrue(MenuWait.until(() -> ServiceJoinTest.current(a) instanceof PlusNumSettingFragment));
        EditText digits = a.findViewById(R.id.number_input);
        digits.setText("567");
        // Three digits are too few for a search, so the change button stays disabled.
        assertFalse(a.findViewById(R.id.number_change).isEnabled());
        RecyclerView numbers = a.findViewById(R.id.recycler_view);
        digits.setText("1234");
        a.findViewById(R.id.number_change).performClick();
        // Each search lists three numbers that show the typed digits.
        assertTrue(MenuWait.until(() -> numbers.getChildCount() == 3 && MenuWait.shows(numbers, "1234")));
        numbers.getChildAt(0).performClick(); // a pick that the next search drops
        digits.setText("5678");
        a.findViewById(R.id.number_change).performClick();
        assertTrue(MenuWait.until(() -> numbers.getChildCount() == 3 && MenuWait.shows(numbers, "5678")));
        // The earlier pick was dropped with its results, so btn_right stays disabled until a row
        // from the new search is picked.
        assertFalse(a.findViewById(R.id.btn_right).isEnabled());
        numbers.getChildAt(0).performClick();
        assertTrue(a.findViewById(R.id.btn_right).isEnabled());
        a.findViewById(R.id.btn_right).performClick();
        assertTrue(MenuWait.until(() -> ServiceJoinTest.current(a) instanceof PaidJoinFragment));
        // The payment fragment receives the pick as the first entry of its numberList argument,
        // and that entry ends with the searched digits.
        String picked = ServiceJoinTest.current(a).getArguments().getStringArrayList("numberList").get(0);
        assertTrue(picked, picked.endsWith("5678"));
        a.findViewById(R.id.agree_box).performClick();
        a.findViewById(R.id.btn_right).performClick();
        // the server keeps the number picked as the member's Number Plus II number
        assertTrue(MenuWait.until(() -> m.store.get("numberplus2") != null && picked.equals(m.store.get("numberplus2").getAsJsonObject().get("multiNo").getAsString())));
        ServiceJoinTest.closed(a);
    }
}
