package com.evdeto.vas.test.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.evdeto.vas.MainApplication;
import com.evdeto.vas.TestAccount;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.auth.StartAuthActivity;
import com.evdeto.vas.ui.main.MainActivity;
import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoActivity;
import com.galtanor.vas.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.AccountPreferences;
import app.velteto.PaidJoinFragment;
import spam.settings.SpamArsSettingFragment;
import vasserver.VasServer;

/** Service details, join (confirm and pay). */
@RunWith(RobolectricTestRunner.class)
public class ServiceJoinTest {
    static final String CALL_BLOCK = "NA00000273";
    static final String SPAM_ARS = "NA00002128", COLORING = "NA00000282", V_COLORING = "NA00007017";

    /** Signs in with the given joined services and loads the app's service map. */
    static VasServer.Member loadServices(String... joined) {
        VasServer.Member m = TestAccount.login();
        m.joined.clear();
        m.store.remove("vaspass:NA00006399"); // no Smart Call Pick pack left by an earlier test
        java.util.Collections.addAll(m.joined, joined);
        AccountPreferences.setWillUpdateServices(true);
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        app.getServiceManager().refreshServiceInfo();
        assertTrue(MenuWait.until(() -> {
            Map<String, ServiceDto> map = app.getServiceManager().getServiceMap().getValue();
            return map != null && map.containsKey(CALL_BLOCK) // and not a map left by an earlier test
                    && map.values().stream().allMatch(s -> s.isJoined() == m.joined.contains(s.naCode));
        }));
        return m;
    }

    static ServiceInfoActivity open(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceInfoActivity.class).putExtra("naCode", code);
        return Robolectric.buildActivity(ServiceInfoActivity.class, intent).setup().get();
    }

    @Test
    public void detailsThenJoinConfirmsCautionAndPaysAfterAgreement() {
        VasServer.Member m = loadServices();
        ServiceInfoActivity a = open(CALL_BLOCK);
        assertTrue(MenuWait.until(() -> MenuWait.shows(a.getWindow().getDecorView(), "Call block")));
        assertTrue(MenuWait.shows(a.getWindow().getDecorView(), "Blocks calls and messages"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottom_button_layout).getVisibility());
        a.findViewById(R.id.join_button).performClick();
        assertTrue(MenuWait.until(() -> MenuWait.dialog() != null));
        assertEquals("Blocked callers hear a notice.", MenuWait.message());
        MenuWait.press(R.id.button2);
        assertTrue(MenuWait.until(() -> current(a) instanceof PaidJoinFragment));
        View pay = a.findViewById(R.id.btn_right);
        assertFalse(pay.isEnabled());
        ((CheckBox) a.findViewById(R.id.agree_box)).performClick();
        assertTrue(pay.isEnabled());
        pay.performClick();
        assertTrue(MenuWait.until(() -> m.joined.contains(CALL_BLOCK)));
        closed(a);
    }

    /** The catalogue's free service (Spam ARS: its prefix choice first) joins with no payment tap; My services shows it. */
    @Test
    public void freeJoinNeedsNoPaymentAndShowsOnMyServices() {
        VasServer.Member m = loadServices();
        MainActivity main = MenuWait.main();
        assertTrue(MenuWait.until(() -> main.findViewById(R.id.empty_view).isShown()));
        ServiceInfoActivity a = open(SPAM_ARS);
        assertTrue(MenuWait.until(() -> MenuWait.shows(a.getWindow().getDecorView(), "Spam ARS block plus")));
        a.findViewById(R.id.join_button).performClick(); // no caution to confirm
        assertTrue(MenuWait.until(() -> current(a) instanceof SpamArsSettingFragment));
        a.findViewById(R.id.box_030).performClick();
        a.findViewById(R.id.btn_right).performClick();
        assertTrue(MenuWait.until(() -> m.joined.contains(SPAM_ARS)));
        assertEquals("030", m.store.get("spamNumbers").getAsJsonArray().get(0).getAsJsonObject().get("number").getAsString()); // kept from the join
        assertTrue(MenuWait.later(() -> MenuWait.onMyServices(main, "Spam ARS block plus")));
        closed(a);
    }

    /** Joining V-Coloring leaves Coloring: the app asks first, and on yes the server leaves it. */
    @Test
    public void joinThatLeavesAnotherAsksFirst() {
        VasServer.Member m = loadServices(COLORING);
        ServiceInfoActivity a = open(V_COLORING);
        assertTrue(MenuWait.until(() -> MenuWait.shows(a.getWindow().getDecorView(), "V-Coloring")));
        a.findViewById(R.id.join_button).performClick(); // no caution: the question comes first
        String ask = a.getString(R.string.dialog_info_join_secede, "Coloring", "V-Coloring", "Coloring");
        assertTrue(MenuWait.until(() -> MenuWait.dialog() != null && ask.equals(MenuWait.message())));
        MenuWait.press(R.id.button2);
        assertTrue(MenuWait.until(() -> current(a) instanceof PaidJoinFragment));
        a.findViewById(R.id.agree_box).performClick();
        a.findViewById(R.id.btn_right).performClick();
        assertTrue(MenuWait.until(() -> m.joined.contains(V_COLORING) && !m.joined.contains(COLORING)));
        closed(a);
    }

    /** A service that must first be left by hand only gets a message; nothing is joined. */
    @Test
    public void joinNeedingManualLeaveOnlyTellsSo() {
        VasServer.Member m = loadServices("NA00004689");
        ServiceInfoActivity a = open("NA00004805");
        assertTrue(MenuWait.until(() -> MenuWait.shows(a.getWindow().getDecorView(), "Safe call lite")));
        a.findViewById(R.id.join_button).performClick(); // no caution: the relation check tells at once
        String told = a.getString(R.string.dialog_info_join_require, "T safe call", "Safe call lite");
        assertTrue(MenuWait.until(() -> MenuWait.dialog() != null && told.equals(MenuWait.message())));
        MenuWait.press(R.id.button3);
        assertFalse(current(a) instanceof PaidJoinFragment);
        assertFalse(m.joined.contains("NA00004805"));
    }

    /** Closing the caution joins nothing; a guest who confirms it is sent to log in. */
    @Test
    public void cautionClosedDoesNothingAndAGuestIsSentToLogIn() throws Exception {
        TestAccount.phone();
        AccountPreferences.setWillUpdateServices(true);
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        app.getServiceManager().refreshServiceInfo();
        assertTrue(MenuWait.until(() -> app.getServiceManager().getServiceMap().getValue() != null
                && app.getServiceManager().getServiceMap().getValue().containsKey(CALL_BLOCK)));
        org.robolectric.android.controller.ActivityController<ServiceInfoActivity> screen = Robolectric.buildActivity(ServiceInfoActivity.class,
                new Intent(app, ServiceInfoActivity.class).putExtra("naCode", CALL_BLOCK)).setup();
        ServiceInfoActivity a = screen.get();
        assertTrue(MenuWait.until(() -> MenuWait.shows(a.getWindow().getDecorView(), "Call block")));
        a.findViewById(R.id.join_button).performClick();
        assertTrue(MenuWait.until(() -> MenuWait.dialog() != null));
        MenuWait.press(R.id.button1);
        assertNull(MenuWait.dialog());
        assertNull(org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
        Thread.sleep(600); // the join button takes one tap per 500 ms
        a.findViewById(R.id.join_button).performClick();
        assertTrue(MenuWait.until(() -> MenuWait.dialog() != null));
        MenuWait.press(R.id.button2);
        assertEquals(StartAuthActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(current(a) instanceof PaidJoinFragment);
        screen.pause().stop().destroy(); // ends its wait for a login, which would reload a later test's services
    }

    /** The payment screen closes once the app has the join's answer (so that answer is not left to the next test). */
    static void closed(ServiceInfoActivity a) {
        assertTrue(MenuWait.later(() -> a.isFinishing() || !(current(a) instanceof PaidJoinFragment)));
    }

    static Fragment current(ServiceInfoActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.service_container);
    }
}
