package com.evdeto.vas.test.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.vas.model.remote.dto.TermsInfoDto;
import com.evdeto.vas.ui.service.dorletix.TermsSmsActivity;
import com.galtanor.vas.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** MENU-19: agreeing to the terms of the chosen services (TermAgreementDialog in TermsSmsActivity). */
@RunWith(RobolectricTestRunner.class)
public class TermAgreementTest {

    @Test
    public void agreeNeedsEveryServiceChecked() throws Exception {
        ServiceJoinTest.loadServices();
        TermsInfoDto terms = new TermsInfoDto(ServiceJoinTest.CALL_BLOCK);
        terms.code = "TTC07";
        terms.title = "Call block terms";
        ArrayList<TermsInfoDto> list = new ArrayList<>();
        list.add(terms);
        TermsSmsActivity a = Robolectric.buildActivity(TermsSmsActivity.class,
                TermsSmsActivity.createIntent(RuntimeEnvironment.getApplication(), list, false)).setup().get();
        MenuWait.until(() -> a.findViewById(R.id.btnRight) != null);
        a.findViewById(R.id.btnRight).performClick();
        assertEquals(a.getString(R.string.terms_mandatory_check), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        RecyclerView rows = a.findViewById(R.id.recyclerView);
        assertTrue(MenuWait.until(() -> rows.getChildCount() == 1));
        rows.getChildAt(0).findViewById(R.id.clickLayout).performClick();
        Thread.sleep(600); // the agree button ignores taps within 500 ms
        a.findViewById(R.id.btnRight).performClick();
        MenuWait.until(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }
}
