/*
 * Opens CallBlockActivity with a service code and checks the host screen. For a joined service, it
 * sets the title, passes the code to its setting fragment, and opens ServiceInfoActivity with
 * visibleOption on from the info menu item. For a code missing from the service map, it finishes.
 */
package com.evdeto.vas.test.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evdeto.vas.ui.service.callBlock.CallBlockActivity;
import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoActivity;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** The host screen of a joined service (BaseServiceActivity). */
@RunWith(RobolectricTestRunner.class)
public class ServiceHostTest {

    /**
     * The service code travels in the naCode extra; setup() brings the activity to resumed.
     */
    static CallBlockActivity open(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallBlockActivity.class).putExtra("naCode", code);
        return Robolectric.buildActivity(CallBlockActivity.class, intent).setup().get();
    }

    @Test
    public void joinedServiceShowsTitleSettingsAndInfoMenu() {
        ServiceJoinTest.loadServices(ServiceJoinTest.CALL_BLOCK);
        CallBlockActivity a = open(ServiceJoinTest.CALL_BLOCK);
        assertTrue(MenuWait.until(() -> "Call block".contentEquals(a.getTitle())));
        assertEquals(ServiceJoinTest.CALL_BLOCK,
                a.getSupportFragmentManager().findFragmentByTag("settingFragment").getArguments().getString("naCode"));
        // Calls the menu handler directly with a RoboMenuItem rather than inflating and clicking
        // the menu.
        a.onOptionsItemSelected(new RoboMenuItem(R.id.service_info));
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(ServiceInfoActivity.class.getName(), info.getComponent().getClassName());
        // The default passed here is false, so true can only come from the extra.
        assertTrue(info.getBooleanExtra("visibleOption", false));
    }

    @Test
    public void unknownServiceClosesScreen() {
        ServiceJoinTest.loadServices();
        // A code that the loaded service map does not hold; the screen closes itself, which is
        // checked by polling.
        CallBlockActivity a = open("NA99999999");
        assertTrue(MenuWait.until(a::isFinishing));
    }
}
