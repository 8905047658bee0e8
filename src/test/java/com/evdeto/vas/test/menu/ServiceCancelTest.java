/*
 * Cancels Lettering from the menu of its host screen, reached from its My services card.
 * cancelFromHost does the shared steps and returns the activity controller, so a test can keep
 * acting on the screen. One test checks that the card leaves My services. The other recreates the
 * activity right after the cancel and runs the looper past the delayed step, then checks that the
 * screen still finishes.
 */
package com.evdeto.vas.test.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.evdeto.vas.ui.main.MainActivity;
import com.evdeto.vas.ui.service.lettering.LetteringActivity;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import vasserver.VasServer;

/** Cancelling a joined service from its host screen's menu (ServiceSettingDialog). */
@RunWith(RobolectricTestRunner.class)
public class ServiceCancelTest {
    /**
     * Lettering's service code, joined at the start of each test.
     */
    static final String LETTERING = "NA00000298";

    @Test
    public void cancelFromHostMenuLeavesServiceAndItsCard() {
        VasServer.Member m = ServiceJoinTest.loadServices(LETTERING);
        MainActivity main = MenuWait.main();
        cancelFromHost(main, m);
        assertTrue(MenuWait.later(() -> !MenuWait.onMyServices(main, "Lettering")));
    }

    /** The screen turned (the app restarts) within the 3 s before the recommendation: the late step must not crash the app. */
    @Test
    public void turnRightAfterCancelDoesNotCrash() {
        VasServer.Member m = ServiceJoinTest.loadServices(LETTERING);
        ActivityController<LetteringActivity> host = cancelFromHost(MenuWait.main(), m);
        // recreate() replaces the activity as a configuration change would; 4 s of idle time
        // passes the 3 s delay, so the delayed step runs after the recreation.
        host.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        // host.get() now returns the recreated instance, which must still be finishing after the
        // cancel.
        assertTrue(host.get().isFinishing());
    }

    /** Cancels Lettering from its host screen's menu, opened from its card; returns once the server has left it. */
    private static ActivityController<LetteringActivity> cancelFromHost(MainActivity main, VasServer.Member m) {
        assertTrue(MenuWait.until(() -> MenuWait.onMyServices(main, "Lettering")));
        // setting_btn on My page starts the host screen; Robolectric only records the start, so
        // the intent is built into an activity here.
        MenuWait.myPage(main).findViewById(R.id.setting_btn).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        ActivityController<LetteringActivity> controller = Robolectric.buildActivity(LetteringActivity.class, next).setup();
        LetteringActivity host = controller.get();
        assertTrue(MenuWait.until(() -> host.getSupportFragmentManager().findFragmentByTag("settingFragment") != null));
        // The close item must be in the options menu before it can be clicked.
        assertNotNull(shadowOf(host).getOptionsMenu().findItem(R.id.service_close));
        shadowOf(host).clickMenuItem(R.id.service_close);
        host.getSupportFragmentManager().executePendingTransactions();
        DialogFragment d = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("ServiceCloseDialog");
        assertTrue(MenuWait.until(() -> d.getView() != null && d.getView().getVisibility() == View.VISIBLE));
        // The close dialog cannot be dismissed by back or by an outside tap.
        assertFalse(d.isCancelable());
        // negative_button confirms the cancel; the method returns once the server has removed
        // Lettering from joined.
        d.getView().findViewById(R.id.negative_button).performClick();
        assertTrue(MenuWait.until(() -> !m.joined.contains(LETTERING)));
        return controller;
    }
}
