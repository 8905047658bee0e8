/*
 * Tests two global-menu pages against TestServer: a terms detail page with an optional consent
 * that can be changed, and the FAQ list. The terms test stores a member choice on the server and
 * opens TermsDetailActivity through its createTermsIntent factory. It checks that the change
 * button is enabled only while the selected radio differs from the stored choice, and that
 * confirming writes the new choice back to the server.
 */
package com.evdeto.vas.test.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.RadioButton;

import com.evdeto.vas.TestAccount;
import com.evdeto.vas.ui.globalmenu.ServiceGuideActivity;
import com.evdeto.vas.ui.globalmenu.TermsDetailActivity;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Terms detail with an optional consent, FAQ. */
@RunWith(RobolectricTestRunner.class)
public class GlobalMenuTermsTest {

    @Test
    public void termsDetailChangesOptionalConsent() {
        vasserver.VasServer.Member m = TestAccount.login();
        // ATC02 is the stored choice for TTC03, which the page shows as disagree; after the change
        // the server holds ATC01.
        m.agreements.put("TTC03", "ATC02");
        // The terms page address is the server base from the vas.serverUrl system property plus
        // the TTC03 page path.
        Intent intent = TermsDetailActivity.createTermsIntent(RuntimeEnvironment.getApplication(), "Marketing", System.getProperty("vas.serverUrl") + "terms/TTC03.html", "TTC03");
        assertEquals(TermsDetailActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        TermsDetailActivity a = Robolectric.buildActivity(TermsDetailActivity.class, intent).setup().get();
        RadioButton disagree = a.findViewById(R.id.radio_btn_disagree);
        // The stored choice arrives asynchronously, so the disagree radio is polled until it is
        // checked.
        assertTrue(MenuWait.until(disagree::isChecked));
        Button change = a.findViewById(R.id.change_button);
        assertFalse(change.isEnabled()); // the stored choice: nothing to change
        ((RadioButton) a.findViewById(R.id.radio_btn_agree)).performClick();
        // Once agree differs from the stored choice there is something to change, so the button
        // enables; going back to disagree disables it again.
        assertTrue(change.isEnabled());
        disagree.performClick();
        assertFalse(change.isEnabled());
        ((RadioButton) a.findViewById(R.id.radio_btn_agree)).performClick();
        change.performClick();
        // The screen closes only after the change goes through, which is why the agreement is read
        // afterwards.
        assertTrue(MenuWait.until(a::isFinishing));
        assertEquals("ATC01", m.agreements.get("TTC03"));
    }

    @Test
    public void faqListOpensDetailPage() {
        TestAccount.login();
        ServiceGuideActivity a = Robolectric.setupActivity(ServiceGuideActivity.class);
        // The FAQ rows load from the server, so the list is polled until it has at least one
        // child.
        assertTrue(MenuWait.until(() -> ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.service_guide_view)).getChildCount() > 0));
        ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.service_guide_view)).getChildAt(0).performClick();
        assertTrue(MenuWait.until(() -> shadowOf(a).peekNextStartedActivity() != null));
        // The extras are only checked as text for faq, not read key by key.
        assertTrue(String.valueOf(shadowOf(a).getNextStartedActivity().getExtras()).contains("faq"));
    }
}
