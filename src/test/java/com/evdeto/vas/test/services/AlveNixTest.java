/*
 * Tests the AlveNix settings screen and the reply screen it starts, under Robolectric, against a
 * test server whose member store holds the saved state. Each test signs in and removes stored keys
 * so it starts from defaults. It then builds the settings screen through settings(), which joins
 * the service and puts its code in the intent. replies() captures the intent the settings screen
 * starts and builds that activity, so both screens stay alive together. Checks on the screen and
 * on server state are wrapped in Svc.until, and results are read both from views and from the
 * member's store.
 */
package com.evdeto.vas.test.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import com.evdeto.vas.TestAccount;
import com.evdeto.vas.ui.FinishActivity;
import com.evdeto.vas.ui.service.alvenix.AlveNixActivity;
import com.evdeto.vas.ui.service.alvenix.AutoReplyActivity;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import vasserver.VasServer;

@RunWith(RobolectricTestRunner.class)
public class AlveNixTest {

    /** The status and current reply load; flipping the switch saves the status on the server. */
    @Test
    public void statusShownAndSaved() {
        VasServer.Member m = TestAccount.login();
        // With no stored status or reply, the switch should start unchecked and the default reply
        // text should show.
        m.store.remove("alvenixStatus");
        m.store.remove("alvenix");
        AlveNixActivity a = settings(m).get();
        assertTrue(Svc.until(() -> a.findViewById(R.id.reply_text) != null
                && ((TextView) a.findViewById(R.id.reply_text)).getText().toString().startsWith("I can't answer")));
        SwitchCompat sw = a.findViewById(R.id.active_switch);
        assertEquals(false, sw.isChecked());
        // The click should save isActive on the server; the last assertion waits for the switch to
        // end up checked and enabled again.
        sw.performClick();
        assertTrue(Svc.until(() -> Svc.obj(m, "alvenixStatus").get("isActive").getAsBoolean()));
        assertTrue(Svc.until(() -> sw.isChecked() && sw.isEnabled()));
    }

    /** From the settings' "Reply message" the reply screen lists the replies, adds a custom one and chooses a listed one, the app running on. */
    @Test
    public void replyScreenFromSettingsAddsAndChoosesReplies() {
        VasServer.Member m = TestAccount.login();
        m.store.remove("alvenixMent");
        m.store.remove("alvenix");
        m.store.remove("alvenixStatus");
        ActivityController<AlveNixActivity> c = settings(m);
        AlveNixActivity s = c.get();
        assertTrue(Svc.until(() -> s.findViewById(R.id.reply_text) != null));
        // Turning the service on enables the reply row, which replies() clicks.
        s.findViewById(R.id.active_switch).performClick();
        assertTrue(Svc.until(() -> s.findViewById(R.id.reply_layout).isEnabled()));

        AutoReplyActivity a = replies(c);
        // Waits until tab 2 is the custom tab and the recycler holds three rows.
        assertTrue(Svc.until(() -> a.getString(R.string.service_alvenix_reply_custom).contentEquals(((com.google.android.material.tabs.TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(2).getText())
                && Svc.recycler(a.getWindow().getDecorView(), R.id.recycler_view).getChildCount() == 3));
        assertFalse(a.isFinishing());
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(2);
        Svc.layout(a.getWindow().getDecorView());
        // Confirming with an empty edit text should raise the empty-reply toast instead of saving.
        a.findViewById(R.id.confirm_button).performClick();
        assertEquals(a.getString(R.string.service_alvenix_reply_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edit_text)).setText("  On a train  ");
        a.findViewById(R.id.confirm_button).performClick();
        assertTrue(Svc.until(() -> a.isFinishing()));
        assertEquals("On a train", Svc.list(m, "alvenixMent").get(0).getAsJsonObject().get("ment").getAsString());
        // Resuming the paused settings controller should make it show the newly saved reply.
        c.resume();
        assertTrue(Svc.until(() -> "On a train".contentEquals(((TextView) s.findViewById(R.id.reply_text)).getText())));

        AutoReplyActivity b = replies(c);
        assertTrue(Svc.until(() -> Svc.recycler(b.getWindow().getDecorView(), R.id.recycler_view).getChildCount() == 3));
        // Child 1 is the second row; the assertion after the confirm click expects the server's
        // currentIdx to become "2".
        Svc.recycler(b.getWindow().getDecorView(), R.id.recycler_view).getChildAt(1).performClick();
        b.findViewById(R.id.confirm_button).performClick();
        assertTrue(Svc.until(() -> "2".equals(Svc.obj(m, "alvenix").get("currentIdx").getAsString()) && b.isFinishing()));
        assertFalse(s.isFinishing());
        // Drains every intent the app started and checks that none of them opened FinishActivity.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(FinishActivity.class.getName(), i.getComponent().getClassName());
        }
    }

    private static ActivityController<AlveNixActivity> settings(VasServer.Member m) {
        // The member joins the service on the server before the screen is built, so the screen
        // opens on a joined service.
        Svc.join(m, "NA00001509");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlveNixActivity.class).putExtra("naCode", "NA00001509");
        return Robolectric.buildActivity(AlveNixActivity.class, intent).setup();
    }

    /** Taps "Reply message" on the settings screen and opens the screen it starts over it. */
    private static AutoReplyActivity replies(ActivityController<AlveNixActivity> c) {
        c.get().findViewById(R.id.reply_layout).performClick();
        // Pausing the controller matches the settings screen going behind the new one, and lets a
        // later resume refresh it.
        c.pause();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(AutoReplyActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AutoReplyActivity.class, next).setup().get();
    }
}
