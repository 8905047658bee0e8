package com.evdeto.vas.test.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdeto.vas.TestAccount;
import com.evdeto.vas.ui.service.alvenix.AlveNixActivity;
import com.evdeto.vas.ui.service.alvenix.AutoReplyActivity;
import com.galtanor.vas.R;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import vasserver.VasServer;

@RunWith(RobolectricTestRunner.class)
public class AlveNixTest {

    /** SVC-22: the status and current reply load; flipping the switch saves the status on the server. */
    @Test
    public void statusShownAndSaved() {
        VasServer.Member m = TestAccount.login();
        m.store.remove("alvenixStatus");
        m.store.remove("alvenix");
        Svc.join(m, "NA00001509");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlveNixActivity.class).putExtra("naCode", "NA00001509");
        AlveNixActivity a = Robolectric.buildActivity(AlveNixActivity.class, intent).setup().get();
        assertTrue(Svc.until(() -> a.findViewById(R.id.reply_text) != null
                && ((TextView) a.findViewById(R.id.reply_text)).getText().toString().startsWith("I can't answer")));
        SwitchCompat sw = a.findViewById(R.id.active_switch);
        assertEquals(false, sw.isChecked());
        sw.performClick();
        assertTrue(Svc.until(() -> Svc.obj(m, "alvenixStatus").get("isActive").getAsBoolean()));
        assertTrue(Svc.until(() -> sw.isChecked() && sw.isEnabled()));
    }

    /** SVC-22: a custom reply is added, then a listed reply is chosen as the current one. */
    @Test
    public void addCustomReplyThenChooseOne() {
        VasServer.Member m = TestAccount.login();
        m.store.remove("alvenixMent");
        m.store.remove("alvenix");
        AutoReplyActivity a = Robolectric.buildActivity(AutoReplyActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        Svc.layout(a.getWindow().getDecorView());
        a.findViewById(R.id.confirm_button).performClick();
        assertEquals(a.getString(R.string.service_alvenix_reply_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edit_text)).setText("  On a train  ");
        a.findViewById(R.id.confirm_button).performClick();
        assertTrue(Svc.until(() -> Svc.list(m, "alvenixMent").size() == 1));
        JsonElement ment = Svc.list(m, "alvenixMent").get(0).getAsJsonObject().get("ment");
        assertEquals("On a train", ment.getAsString());

        AutoReplyActivity b = Robolectric.buildActivity(AutoReplyActivity.class).setup().get();
        assertTrue(Svc.until(() -> {
            RecyclerView r = Svc.recycler(b.getWindow().getDecorView(), R.id.recycler_view);
            return r != null && r.getChildCount() == 3;
        }));
        Svc.recycler(b.getWindow().getDecorView(), R.id.recycler_view).getChildAt(1).performClick();
        Svc.until(() -> true);
        b.findViewById(R.id.confirm_button).performClick();
        assertTrue(Svc.until(() -> "2".equals(Svc.obj(m, "alvenix").get("currentIdx").getAsString())));
        assertTrue(Svc.until(() -> b.isFinishing()));
    }
}
